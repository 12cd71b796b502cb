/*
 * Centred row of coffee icons that shows either a count or a text message. Both setNumOfMeal and
 * setText clear the row first, so only the latest call's content remains.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.ub1;

import resources.AppColors;
import resources.DrawableRes;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

public final class DetailWatterView extends LinearLayout {
    public DetailWatterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /**
     * Up to three, one icon is added per unit; zero or a negative number adds nothing.
     */
    public final void setNumOfMeal(int number) {
        removeAllViews();
        // Above three, one icon is followed by a count label instead of repeated icons; for
        // example, 5 gives the icon and " x 5".
        if (number > 3) {
            ImageView imv = new ImageView(getContext());
            imv.setImageResource(DrawableRes.ic_coffee);
            addView(imv);
            Context context = getContext();
            ub1.n("getContext(...)", context);
            CustomTextView txt = new CustomTextView(context);
            // The label is a CustomTextView, so its constructor gives it the bundled font.
            txt.setTextColor(ContextCompat.getColor(getContext(), AppColors.colorPrimary));
            String format = String.format(" x %s", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            ub1.n("format(format, *args)", format);
            txt.setText(format);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 16sp.
            txt.setTextSize(2, 16.0f);
            addView(txt);
            return;
        }
        for (int i = 0; i < number; i++) {
            ImageView imv2 = new ImageView(getContext());
            imv2.setImageResource(DrawableRes.ic_coffee);
            addView(imv2);
        }
    }

    public final void setText(String text) {
        removeAllViews();
        Context context = getContext();
        ub1.n("getContext(...)", context);
        CustomTextView txt = new CustomTextView(context);
        txt.setText(text);
        txt.setTextSize(2, 16.0f);
        // Uses the item_list_content colour, while the count label uses colorPrimary.
        txt.setTextColor(ContextCompat.getColor(getContext(), AppColors.item_list_content));
        addView(txt);
    }

    public DetailWatterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public DetailWatterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }
}
