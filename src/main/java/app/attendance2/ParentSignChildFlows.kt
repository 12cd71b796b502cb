package app.attendance2

import android.graphics.Bitmap
import app.imageupload.MediaRepository
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel
import config.ApiConfig
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow

// The parent sign-in view model's flows under the names this package's collectors use, in the
// screen's order: children, sign-in, sign-out, medication, the signature submit.
internal val ParentSignChildViewModel.childrenState: MutableSharedFlow<Any?> get() = childrenMutable
internal val ParentSignChildViewModel.settingsState: MutableSharedFlow<Any?> get() = signInMutable
internal val ParentSignChildViewModel.userState: MutableSharedFlow<Any?> get() = signOutMutable
internal val ParentSignChildViewModel.medicationState: MutableSharedFlow<Any?> get() = medicationMutable
internal val ParentSignChildViewModel.parentChildMutable: MutableSharedFlow<Any?> get() = submitMutable

// What the sign screen's submit uses: its state, the signature upload and the check-in requests.
internal val ParentSignChildViewModel.submitState: MutableSharedFlow<Any?> get() = submitMutable

internal val ParentSignChildViewModel.uploadRepository: MediaRepository get() = preferences

internal val ParentSignChildViewModel.repository: ApiConfig get() = childRepository

/** Stores the signature in the centre's folder; its address, or "" when the upload failed. */
internal suspend fun MediaRepository.uploadImage(bitmap: Bitmap?, folder: String): String =
    (suspendCoroutineUninterceptedOrReturn<Any?> { uploadBitmap(bitmap, folder, it) } as String?).orEmpty()
