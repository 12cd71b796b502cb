package validation;

import android.widget.EditText;

import app.ui.helper.UiHelper;

/** The PIN entries' check: a field passes when it is filled, else it shows its error. */
public final class InputValidator {
    private InputValidator() {
    }

    public static boolean validate(EditText editText) {
        return UiHelper.isFieldFilled(editText);
    }
}
