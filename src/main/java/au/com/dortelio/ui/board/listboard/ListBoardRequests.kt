package au.com.dortelio.ui.board.listboard

import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toBoard
import app.sync.NotificationService
import au.com.dortelio.entity.BoardEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.UiState

/** The boards with [status] ("-" for all), as the screen's states: loading, then boards or the error. */
fun NotificationService.getBoards(centreId: String, userId: String, token: String, status: String): Flow<UiState> = flow {
    emit(UiState(isLoading = true))
    when (val result = api.mediaWrapper.api { s3(centreId, userId, token, status, it) }) {
        is ObjectRequest -> emit(UiState(data = ArrayList((result.payload as List<*>? ?: emptyList<Any>()).map { (it as BoardEntity).toBoard() })))
        is IdNameRequest -> emit(UiState(errorRes = result.key, errorMessage = result.label))
        else -> {}
    }
}
