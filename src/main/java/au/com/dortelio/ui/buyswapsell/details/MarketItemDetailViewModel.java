/*
 * Holds the three repositories and the observable state for the market item detail screen. The
 * item load and the comment load each publish into their own state flow, and one-off events go
 * through a shared flow. Each exposed state field refers to the same object as its mutable twin,
 * so the two names can be used for the same flow.
 */
package au.com.dortelio.ui.buyswapsell.details;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.PostRequestFactory;
import app.sync.ReportService;

import app.ui.common.StateViewModel;

public final class MarketItemDetailViewModel extends StateViewModel {

    public final ReportService itemRepository;

    public final ReportService userRepository;

    public final PostRequestFactory commentRepository;

    public final MutableStateFlow mutableItemState;

    public final MutableStateFlow itemState;

    public final MutableStateFlow mutableCommentState;

    public final MutableStateFlow commentState;

    public final MutableSharedFlow eventChannel;

    public final MutableSharedFlow eventFlow;

    public MarketItemDetailViewModel(
            ReportService itemRepository,
            ReportService userRepository,
            PostRequestFactory commentRepository) {
        this.itemRepository = itemRepository;
        this.userRepository = userRepository;
        this.commentRepository = commentRepository;
        // Both states start from a UiState built with identical arguments. The item and comment
        // loads therefore begin in matching states and change independently afterwards.
        this.mutableItemState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.itemState = mutableItemState;
        this.mutableCommentState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.commentState = mutableCommentState;
        // A MutableSharedFlow rather than a state flow, so it needs no initial value. eventFlow
        // names this same object.
        this.eventChannel = com.bumptech.glide.e_2.a(0, null, 7);
        this.eventFlow = eventChannel;
    }
}
