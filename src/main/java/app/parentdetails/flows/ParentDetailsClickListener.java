package app.parentdetails.flows;

import android.view.View;
import android.widget.EditText;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import java.util.Date;

import app.ui.helper.UiHelper;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;

/**
 * Taps on the parent details form: type 0 the date of birth (a date picker, no later than today),
 * any other type the photo (picks and crops a new one).
 */
public final class ParentDetailsClickListener implements View.OnClickListener {
    public final ParentDetailsActivity activity;
    public final int type;

    public ParentDetailsClickListener(ParentDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            UiHelper.showDatePicker(activity, (EditText) view, null, new Date(), true, false, false, null, "yyyy-MM-dd");
            return;
        }
        activity.imagePickerLauncher.launch(new CropImageContractOptions(null, new CropImageOptions()));
    }
}
