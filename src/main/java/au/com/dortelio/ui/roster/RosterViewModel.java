/*
 * Holds the roster screen's services, its UI states and event streams, and filters roster lists.
 * Each state or event stream is stored twice, once under a Flow-suffixed name that points to the
 * same object. Every state starts from the same UiState, and every event stream comes from e_2.a
 * with the same arguments. filterRosters is static and takes the view model as an argument; it
 * rebuilds each roster with only the items that pass its match rules.
 */
package au.com.dortelio.ui.roster;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.HomePopupModel;
import au.com.dortelio.domain.model.RosterModel;
import au.com.dortelio.domain.model.UserModel;

import app.ui.common.StateViewModel;

import app.sync.AccountRequests;
import app.sync.CommunityService;
import app.sync.ProfileService;
import app.sync.RosterRequestFactory;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import state.UiState;

public final class RosterViewModel extends StateViewModel {

	public final CommunityService rosterRepository;
	// The same service, under the name the roster dialog sends through.
	public final CommunityService repository;
	public final RosterRequestFactory sessionStore;
	public final ProfileService appSettings;
	public final MutableStateFlow rosterState, rosterStateFlow, filterState, filterStateFlow, childState, childStateFlow;
	public final MutableSharedFlow rosterEvents, rosterEventsFlow, navEvents, navEventsFlow, toastEvents, toastEventsFlow,
		dialogEvents, dialogEventsFlow;
	public final AccountRequests childDao, parentDao;

	public RosterViewModel(CommunityService communityService, RosterRequestFactory socialSessionStore,
		ProfileService appSettings, AccountRequests accountRequests, AccountRequests accountRequests2) {
		super();
		rosterRepository = communityService;
		repository = communityService;
		sessionStore = socialSessionStore;
		this.appSettings = appSettings;
		childDao = accountRequests;
		parentDao = accountRequests2;
		rosterState = qa1.a(new UiState(false, true, null, null, null, 29));
		rosterStateFlow = rosterState;
		filterState = qa1.a(new UiState(false, true, null, null, null, 29));
		filterStateFlow = filterState;
		rosterEvents = e_2.a(0, null, 7);
		rosterEventsFlow = rosterEvents;
		navEvents = e_2.a(0, null, 7);
		navEventsFlow = navEvents;
		childState = qa1.a(new UiState(false, true, null, null, null, 29));
		childStateFlow = childState;
		toastEvents = e_2.a(0, null, 7);
		toastEventsFlow = toastEvents;
		dialogEvents = e_2.a(0, null, 7);
		dialogEventsFlow = dialogEvents;
	}

	/**
	 * Returns one new RosterModel per input roster, in input order, keeping each roster's date,
	 * title and id. A roster with no matches still appears, with an empty item list, and an empty
	 * input gives an empty result. Items that are neither popups nor users are dropped unless one
	 * is taken as the item just before the first matching user.
	 */
	public static ArrayList filterRosters(RosterViewModel rosterViewModel, List list,
		boolean matchPopupsByUser, boolean matchUsersByFilter, String filter) {
		String userId = oi_2.Y();
		rosterViewModel.getClass();
		ub1.o("filter", filter);
		ArrayList result = new ArrayList();
		ub1.l(list);
		Iterator it = list.iterator();
		// the item before the first matching user is added only once over all rosters
		boolean previousAdded = false;
		while (it.hasNext()) {
			RosterModel rosterModel = (RosterModel) it.next();
			ArrayList filteredItems = new ArrayList();
			int index = 0;
			for (Object obj : rosterModel.items) {
				int nextIndex = index + 1;
				// The two flags work in opposite senses: matchPopupsByUser true tests a popup's
				// userId, false its filterValue against filter; matchUsersByFilter true tests a
				// user's filterValue, false its userId.
				if (obj instanceof HomePopupModel) {
					if (matchPopupsByUser && ub1.b(((HomePopupModel) obj).userId, userId)
						|| !matchPopupsByUser && ub1.b(((HomePopupModel) obj).filterValue, filter)) {
						filteredItems.add(obj);
					}
				} else if (obj instanceof UserModel
					&& (!matchUsersByFilter && ub1.b(((UserModel) obj).userId, userId)
					|| matchUsersByFilter && ub1.b(((UserModel) obj).filterValue, filter))) {
					// previousAdded is never reset between rosters. Example: rosters [A, U1] and
					// [B, U2], where U1 and U2 match, give [A, U1] and [U2]. A first match at
					// index 0 has no predecessor, but the flag is still set, so no later roster
					// adds one.
					if (!previousAdded) {
						int previousIndex = index - 1;
						if (previousIndex >= 0) {
							filteredItems.add(rosterModel.items.get(previousIndex));
						}
						previousAdded = true;
					}
					filteredItems.add(obj);
				}
				index = nextIndex;
			}
			// The input roster is only read here, for its date, title and id, so the caller's
			// rosters keep their full item lists.
			BaseModel baseModel = RosterModel.copy(new RosterModel(), rosterModel.date,
				rosterModel.title, 536592383);
			baseModel.setItems(rosterModel.id, filteredItems);
			result.add(baseModel);
		}
		return result;
	}

}
