/*
 * Binds an existing LinearLayout row holding two ImageView fields and a CustomTextView. bind looks
 * the three children up by id and throws NullPointerException with a resource name when one is
 * absent. There is no inflate here, so it only wraps a view that already exists;
 * AttendanceDetailBinding holds one as a field.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Date row shared by screens that step through days: previous and next buttons around the date.
 */
public final class EditDatePickerBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * btnPrevious and btnNext are both ImageView, so swapping them at the constructor compiles
     * silently; bind avoids this by finding each by its own id.
     */
    public final ImageView btnPrevious;
    public final CustomTextView tvDate;
    public final ImageView btnNext;

    public EditDatePickerBinding(LinearLayout rootView, ImageView btnPrevious, CustomTextView tvDate,
            ImageView btnNext) {
        this.rootView = rootView;
        this.btnPrevious = btnPrevious;
        this.tvDate = tvDate;
        this.btnNext = btnNext;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static EditDatePickerBinding bind(View view) {
        int id;
        missing: {
            id = R.id.btn_previous;
            ImageView btnPrevious = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnPrevious == null) break missing;
            id = R.id.tv_date;
            CustomTextView tvDate = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (tvDate == null) break missing;
            id = R.id.btn_next;
            ImageView btnNext = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnNext == null) break missing;
            return new EditDatePickerBinding((LinearLayout) view, btnPrevious, tvDate, btnNext);
        }
        // Reached only through break missing; getResourceName turns the numeric id into the
        // package:type/name form used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
