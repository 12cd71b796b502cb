/*
 * Holds the PostDetailRequestFactory that ContactActivity.onInitData uses for its fetch. It also
 * holds a MutableStateFlow seeded by qa1.a with a UiState built from fixed arguments. That flow is
 * reachable as both contactState and contact, the same object ContactActivity observes.
 */
package au.com.dortelio.ui.contact;

import com.google.android.gms.internal.ads.qa1;

import app.sync.PostDetailRequestFactory;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class ContactViewModel extends StateViewModel {
    public final PostDetailRequestFactory reportService;
    public final MutableStateFlow contactState;
    public final MutableStateFlow contact;

    public ContactViewModel(PostDetailRequestFactory reportService) {
        this.reportService = reportService;
        contactState = qa1.a(new UiState(false, true, null, null, null, 29));
        contact = contactState;
    }

}
