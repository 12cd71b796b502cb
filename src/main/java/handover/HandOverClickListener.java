package handover;

import android.view.View;
import android.widget.EditText;

import app.binding.HandOverBinding;
import app.ui.helper.UiHelper;
import au.com.dortelio.ui.handover.HandOverActivity;

/**
 * Clicks of the handover form. Types 0 to 3 clear the time of the last bottle, the wake-up, the
 * breakfast and the nappy change; 4 to 7 pick those times.
 */
public final class HandOverClickListener implements View.OnClickListener {
    public final HandOverActivity activity;
    public final int type;

    public HandOverClickListener(HandOverActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        HandOverBinding binding = (HandOverBinding) activity.getBinding();
        switch (type) {
            case 0:
                binding.handoverEdtTimeBottle.setText("");
                return;
            case 1:
                binding.handoverEdtTimeWoke.setText("");
                return;
            case 2:
                binding.handoverEdtTimeBreakfast.setText("");
                return;
            case 3:
                binding.handoverEdtTimeNappy.setText("");
                return;
            default:
                UiHelper.showDatePicker(activity, (EditText) view, null, null, false, true, false, null, "yyyy-MM-dd");
        }
    }
}
