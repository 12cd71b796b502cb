package au.com.dortelio.ui.forms.list

import app.api.BaseRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.sync.PostDetailRequestFactory
import app.ui.common.emitState
import au.com.dortelio.entity.FormBuilderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The centre's forms, as FormBuilderModels. */
fun PostDetailRequestFactory.getForms(centreId: String, userId: String, token: String): Flow<BaseRequest> = flow {
    val result = repository.mediaWrapper.api { m1(centreId, userId, token, it) }
    emit(
        if (result is ObjectRequest)
            ObjectRequest(ArrayList((result.payload as List<*>? ?: emptyList<Any>()).map { EntityMapper.toFormBuilderModel(it as FormBuilderEntity) }))
        else result
    )
}

suspend fun FormListViewModel.showForms(result: BaseRequest) = emitState(uiState, result)
