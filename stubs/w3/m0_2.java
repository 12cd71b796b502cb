// Stands in for AndroidX core's ViewCompat helpers (obfuscated in the build): c asks the view for
// a new dispatch of window insets.
package w3;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class m0_2 {
    private m0_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
