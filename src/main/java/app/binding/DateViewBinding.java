/*
 * Inflates or wraps view_date and keeps its four text views. Unlike most bindings here it does not
 * implement ViewProvider, so callers reach the layout through the root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;

import views.ViewFinder;

/**
 * Binding of view_date, a row of four short texts: a date box in the staff diary and meeting rows,
 * a quality area's codes in the QIP screen.
 */
public final class DateViewBinding {
    public final LinearLayout root;
    public final CustomTextView tvStandard;
    public final CustomTextView tvShaped;
    public final CustomTextView tvEmbedded;
    public final CustomTextView tvInformed;

    private DateViewBinding(LinearLayout root, CustomTextView tvStandard, CustomTextView tvShaped,
            CustomTextView tvEmbedded, CustomTextView tvInformed) {
        this.root = root;
        this.tvStandard = tvStandard;
        this.tvShaped = tvShaped;
        this.tvEmbedded = tvEmbedded;
        this.tvInformed = tvInformed;
    }

    public static DateViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is never attached here, even when parent is given; parent only shapes its layout
        // parameters, so the caller must add root to a container.
        return bind(inflater.inflate(R.layout.view_date, parent, false));
    }

    public static DateViewBinding bind(View rootView) {
        // All four children have the same CustomTextView type, so the pairing of each id with its
        // argument below is the only thing keeping each text in its slot.
        return new DateViewBinding((LinearLayout) rootView,
                (CustomTextView) ViewFinder.require(R.id.view_date_tv_standard, rootView),
                (CustomTextView) ViewFinder.require(R.id.view_date_tv_shaped, rootView),
                (CustomTextView) ViewFinder.require(R.id.view_date_tv_embedded, rootView),
                (CustomTextView) ViewFinder.require(R.id.view_date_tv_informed, rootView));
    }
}
