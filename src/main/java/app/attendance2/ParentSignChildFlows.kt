package app.attendance2

import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

// The parent sign-in view model's flows under the names this package's collectors use, in the
// screen's order: children, sign-in, sign-out, medication, the signature submit.
internal val ParentSignChildViewModel.childrenState: MutableSharedFlow<Any?> get() = childrenMutable
internal val ParentSignChildViewModel.settingsState: MutableSharedFlow<Any?> get() = signInMutable
internal val ParentSignChildViewModel.userState: MutableSharedFlow<Any?> get() = signOutMutable
internal val ParentSignChildViewModel.medicationState: MutableSharedFlow<Any?> get() = medicationMutable
internal val ParentSignChildViewModel.parentChildMutable: MutableSharedFlow<Any?> get() = submitMutable
