/*
 * Holds the ApiContext passed to its constructor in a public final field and adds no other state
 * or behavior beyond StateViewModel.
 */
package au.com.dortelio.ui.branotor.details;

import app.api.ApiContext;

import app.ui.common.StateViewModel;

public final class DevelopmentSummaryDetailViewModel extends StateViewModel {

    public final ApiContext apiContext;

    public DevelopmentSummaryDetailViewModel(ApiContext apiContext) {
        this.apiContext = apiContext;
    }
}
