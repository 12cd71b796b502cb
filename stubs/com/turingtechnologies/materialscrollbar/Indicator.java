// Stands in for material-scrollbar's Indicator (com.turingtechnologies.materialscrollbar, not
// served by the registry): the bubble beside the handle that names the part of the list in view.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class Indicator extends TextView {

    protected Indicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.DKGRAY);
        bubble.setCornerRadius(24 * density);
        setBackground(bubble);
        setTextColor(Color.WHITE);
        setTextSize(28);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (48 * density));
        setMinHeight((int) (48 * density));
        setVisibility(View.INVISIBLE);
    }

    /** The text for the row shown at the handle. */
    protected abstract String getTextElement(View row);
}
