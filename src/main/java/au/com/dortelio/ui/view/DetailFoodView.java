/*
 * Centred row of food icons that shows an amount in quarter steps, or else a single status icon.
 * Each setNumOfMeal call clears the row and rebuilds it.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.ub1;

import resources.DrawableRes;

public final class DetailFoodView extends LinearLayout {
    public DetailFoodView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public DetailFoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public DetailFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /**
     * A non-zero amount, or any amount when status is null, is drawn as icons. A zero amount with
     * a non-null status shows one status icon.
     */
    public final void setNumOfMeal(double current, String status) {
        removeAllViews();
        int i = 0;
        if (!(current == 0.0d) || status == null) {
            // Truncates to whole portions, so 2.75 gives two ic_food_full icons.
            int i2 = (int) (current / 1);
            while (i < i2) {
                ImageView imv = new ImageView(getContext());
                imv.setImageResource(DrawableRes.ic_food_full);
                addView(imv);
                i++;
            }
            // 0.25, 0.5 and 0.75 are exact in binary, so 2.75 % 1 equals exactly 0.75 and picks
            // ic_food_75. Any other remainder, such as 0 for a whole number, still adds an
            // ImageView with no image.
            double percent = current % 1;
            ImageView imv2 = new ImageView(getContext());
            if (percent == 0.25d) {
                imv2.setImageResource(DrawableRes.ic_food_25);
            } else if (percent == 0.5d) {
                imv2.setImageResource(DrawableRes.ic_food_50);
            } else if (percent == 0.75d) {
                imv2.setImageResource(DrawableRes.ic_food_75);
            }
            addView(imv2);
            return;
        }
        ImageView imv3 = new ImageView(getContext());
        // When neither ub1.b check holds, the added ImageView has no image.
        if (ub1.b(status, "Refused")) {
            imv3.setImageResource(DrawableRes.ic_food_refused);
        } else if (ub1.b(status, "Not Present")) {
            imv3.setImageResource(DrawableRes.ic_food_na);
        }
        addView(imv3);
    }
}
