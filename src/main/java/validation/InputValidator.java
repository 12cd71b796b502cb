package validation;

import android.widget.EditText;

import app.ui.helper.UiHelper;

/**
 * The PIN dialogs' name for UiHelper.isFieldFilled: a field passes when it holds text.
 */
public final class InputValidator {

    public static boolean validate(EditText editText) {
        return UiHelper.isFieldFilled(editText);
    }

    private InputValidator() {
    }
}
