package app.childdetail

import au.com.dortelio.domain.model.ChildDetailV2Model

class ChildDetailSyncSuspend(
    private val owner: ChildDailyInfoFragment,
    private val childModel: ChildDetailV2Model,
) {
    @JvmName("invoke")
    public suspend operator fun invoke(): Unit = owner.sharedViewModel.value.run {
        mutableRefreshEvents.emit(childModel)
    }
}
