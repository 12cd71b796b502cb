package au.com.dortelio.ui.forms.details

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import au.com.dortelio.ui.AuthActivity

/** A form is signed by someone signed in: the sign-in screen opens, and its answer closes this one. */
fun FormDetailsActivity.navigateToLogin(launcher: ActivityResultLauncher<Intent>) =
    launcher.launch(Intent(this, AuthActivity::class.java))
