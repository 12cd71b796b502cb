// Stands in for material-scrollbar's AlphabetIndicator (com.turingtechnologies.materialscrollbar,
// not served by the registry): shows the first letter of the row at the handle.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AlphabetIndicator extends Indicator {

    public AlphabetIndicator(Context context) {
        super(context);
    }

    @Override
    protected String getTextElement(View row) {
        CharSequence text = firstText(row);
        return text == null || text.length() == 0 ? "" : text.subSequence(0, 1).toString().toUpperCase();
    }

    /** The text of the first non-empty TextView in the row, depth first. */
    private static CharSequence firstText(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            return ((TextView) view).getText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
