// Stands in for material-scrollbar's Handle (com.turingtechnologies.materialscrollbar, not served
// by the registry): the thumb that shows where the list is and that is dragged.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class Handle extends View {

    public Handle(Context context) {
        super(context);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setColor(Color.GRAY);
        thumb.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        setBackground(thumb);
    }
}
