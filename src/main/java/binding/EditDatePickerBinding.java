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
    public final ImageView btnPrevious;
    public final CustomTextView tvDate;
    public final ImageView btnNext;

    public EditDatePickerBinding(LinearLayout rootView, ImageView btnPrevious, CustomTextView tvDate, ImageView btnNext) {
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
            ImageView btnPrevious = (ImageView) ViewFinder.findChildViewById(id = R.id.btn_previous, view);
            if (btnPrevious == null) break missing;
            CustomTextView tvDate = (CustomTextView) ViewFinder.findChildViewById(id = R.id.tv_date, view);
            if (tvDate == null) break missing;
            ImageView btnNext = (ImageView) ViewFinder.findChildViewById(id = R.id.btn_next, view);
            if (btnNext == null) break missing;
            return new EditDatePickerBinding((LinearLayout) view, btnPrevious, tvDate, btnNext);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
