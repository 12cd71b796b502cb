package app.dispatch

import app.api.BaseRequest
import state.UiState
import app.sync.SettingsLoader
import app.ui.common.emitState
import au.com.dortelio.ui.documents.list.DocumentViewModel
import com.google.android.gms.internal.ads.oi_2
import eq.h0_2
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun syncDocument(viewModel: DocumentViewModel, documentId: Int) {
    // The loading state is published before the request starts.
    viewModel.mutableState.emit(UiState(true))

    val loader = SettingsLoader(
        documentId,
        viewModel.repository,
        oi_2.J(),
        oi_2.Y(),
        oi_2.W(),
        null,
    )

    // Each BaseRequest from the loader goes through emitState into the same state the loading
    // flag was written to.
    com.bumptech.glide.c_2.H(
        com.bumptech.glide.c_2.K(
            com.bumptech.glide.c_2.y(ActionDispatcher(loader), h0_2.b),
            { value -> emitState(viewModel, viewModel.mutableState, value as BaseRequest) },
        ),
        com.bumptech.glide.e_2.U(viewModel),
    )
}

/** The document list's state, as the sync writes it (the view model's documentFlow). */
@Suppress("UNCHECKED_CAST")
val DocumentViewModel.mutableState: MutableSharedFlow<UiState> get() = documentFlow as MutableSharedFlow<UiState>
