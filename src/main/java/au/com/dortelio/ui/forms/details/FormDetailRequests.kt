package au.com.dortelio.ui.forms.details

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.api.BaseRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.sync.MediaRequestFactory
import au.com.dortelio.entity.FormBuilderEntity
import au.com.dortelio.ui.AuthActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One form, as a FormBuilderModel (the first the answer holds). */
fun MediaRequestFactory.getFormDetails(centreId: String, userId: String, token: String, formId: String): Flow<BaseRequest> = flow {
    val result = host.mediaWrapper.api { L1(centreId, userId, token, formId, it) }
    val form = (result.payload as List<*>?)?.firstOrNull() as FormBuilderEntity?
    emit(if (result is ObjectRequest && form != null) ObjectRequest(EntityMapper.toFormBuilderModel(form)) else result)
}

/** A form is signed by someone signed in: the sign-in screen opens, and its answer closes this one. */
fun FormDetailsActivity.navigateToLogin(launcher: ActivityResultLauncher<Intent>) =
    launcher.launch(Intent(this, AuthActivity::class.java))
