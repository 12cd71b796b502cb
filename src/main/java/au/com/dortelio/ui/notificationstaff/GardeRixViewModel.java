package au.com.dortelio.ui.notificationstaff;

import com.bumptech.glide.e_2;

import app.sync.ApiClientHolder;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Holds only the repository and one flow; staffNotificationsFlowReadOnly is the same object as
 * staffNotificationsFlow.
 */
public final class GardeRixViewModel extends StateViewModel {
    public final ApiClientHolder repository;
    public final MutableSharedFlow staffNotificationsFlow;
    public final MutableSharedFlow staffNotificationsFlowReadOnly;

    public GardeRixViewModel(ApiClientHolder repository) {
        this.repository = repository;
        this.staffNotificationsFlow = e_2.a(0, null, 7);
        this.staffNotificationsFlowReadOnly = this.staffNotificationsFlow;
    }
}
