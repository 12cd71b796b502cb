/*
 * Holds the state and the requests for the tag-people screen. The constructor keeps the repository
 * and the data source, and creates two MutableStateFlow pairs that both start from the same
 * UiState. Within each pair, the field the activity observes and the mutable field refer to the
 * same object. fetchTagPeople builds a FetchTagPeopleRequest and routes its result to
 * TagRoomGroupFetch. The static helpers test a user's outcome ids against a list of ids.
 */
package au.com.dortelio.ui.tagpeople;

import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.UserModel;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import app.dispatch.ActionDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import people.TagRoomGroupFetch;

import state.UiState;

import sync.FetchTagPeopleRequest;
import app.sync.NotificationService;
import app.sync.PostRequestFactory;

public final class TagPeopleViewModel extends StateViewModel {

    public final NotificationService repository;

    public final PostRequestFactory dataSource;

    public final MutableStateFlow mutableFocusGroups;
    public final MutableStateFlow focusGroups;

    public final MutableStateFlow mutableTagPeople;
    public final MutableStateFlow tagPeople;

    public TagPeopleViewModel(NotificationService userRepository, PostRequestFactory userService) {
        repository = userRepository;
        dataSource = userService;

        mutableFocusGroups = qa1.a(new UiState(false, true, null, null, null, 29));
        focusGroups = mutableFocusGroups;

        mutableTagPeople = qa1.a(new UiState(false, true, null, null, null, 29));
        tagPeople = mutableTagPeople;
    }

    /**
     * Returns true at the first outcome whose id is in ids. For example, outcome ids 3 and 7
     * checked against [7] give true, and a user with no outcomes gives false. contains uses
     * equals, so ids must hold the same boxed type as outcome.id.
     */
    public static boolean hasMatchingOutcome(UserModel user, ArrayList ids) {
        if (user.parentOutcome.isEmpty()) {
            return false;
        }
        for (OutComeModel outcome : (List<OutComeModel>) user.parentOutcome) {
            if (ids.contains(outcome.id)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user carries any of the given tag ids (its outcome ids). */
    public static boolean hasAnyTag(UserModel user, ArrayList ids) {
        return hasMatchingOutcome(user, ids);
    }

    public final void fetchTagPeople(String title,String fg,List focusGroups, List tagPeopleList) {
        String userId = oi_2.J();
        String token = oi_2.Y();
        String systemId = oi_2.W();
        // Besides the dataSource and the userId, token and systemId values, the request receives
        // the label strings, the focus groups and the incoming selection exactly as the activity
        // passed them, including any nulls.
        FetchTagPeopleRequest request = new FetchTagPeopleRequest(dataSource, userId, token, systemId, title,focusGroups,fg,tagPeopleList,null);
        c_2.H(c_2.K(new ActionDispatcher(request), new TagRoomGroupFetch(this, null)), com.bumptech.glide.e_2.U(this));
    }
}
