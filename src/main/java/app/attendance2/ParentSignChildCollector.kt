package app.attendance2

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel

/**
 * Each emitted result is routed into parentChildMutable on the given view model.
 */
suspend fun ParentSignChildCollector(mViewModel:ParentSignChildViewModel,it:BaseRequest){
    emitState(mViewModel,mViewModel.parentChildMutable,it)
}
