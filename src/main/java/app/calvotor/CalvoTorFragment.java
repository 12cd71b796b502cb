/*
 * Shows users in a report screen, filtered by the room picked in a spinner, and sends a
 * CalvoTorRequest when a row's action fires. setupViews builds the adapter and starts a
 * UserListRequest. setupObservers wires two CalvoTorObserver instances, and the state one stores
 * the returned list in users and calls applyFilter. applyFilter rebuilds the adapter's items from
 * users on each call, including when the fragment is hidden or shown.
 */
package app.calvotor;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import coroutines.IoDispatcher;
import app.dispatch.ActionDispatcher;
import app.listeners.ItemActionListener;
import app.listing.CreationExtrasProvider;
import app.listing.ViewModelFactoryLambda;
import app.listing.ViewModelStoreProvider;
import app.publicmode.FragmentSupplier;
import kotlin.jvm.internal.Reflection;
import app.report.daily.StoreSupplier;
import app.sync.CalvoTorRequest;
import app.sync.UserListRequest;
import app.util.LazyFactory;
import app.util.ContextUtils;

import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CalvoTorFragment extends BaseHiltFragment implements ItemActionListener {
    public final ViewModelLazy viewModel;
    /**
     * Created only in setupViews; applyFilter and CalvoTorObserver use it without a null check, so
     * setupViews must run before either.
     */
    public CalvoTorReportAdapter adapter;
    /**
     * Stays null until the type 0 observer assigns it; while it is null, applyFilter hands null to
     * the adapter instead of a list.
     */
    public List<UserModel> users;

    public CalvoTorFragment() {
        super();

        // One viewModelLazy is shared by the store, extras and factory providers below, so all
        // three resolve from the same source.
        final var viewModelLazy = LazyFactory.create(new StoreSupplier(new FragmentSupplier(8, this), 3));

        // ViewModelLazy creates the view model on the first getValue and returns that same
        // instance on later calls, so each getValue in this class sees one view model.
        this.viewModel = ContextUtils.viewModels(
                this,
                Reflection.getOrCreateKotlinClass(CalvoTorViewModel.class),
                new ViewModelStoreProvider(viewModelLazy, 2),
                new CreationExtrasProvider(viewModelLazy, 2),
                new ViewModelFactoryLambda(this, viewModelLazy, 2)
        );
    }

    @Override
    public final void setupViews() {
        getSwipeRefresh().setEnabled(true);
        adapter = new CalvoTorReportAdapter(this.requireBaseActivity(), this, getTimeField());
        getListView().setAdapter(adapter);
        getEmptyView().setVisibility(View.VISIBLE);
        getSwipeRefresh().setOnRefreshListener(this);
        // The cast requires the hosting activity to be a ReportActivity; any other host throws
        // ClassCastException here.
        showPendingItems(-1, ((ReportActivity) requireActivity()).pendingItems);

        final var viewModel = ((CalvoTorViewModel) this.viewModel.getValue());
        String session = oi_2.J();
        String centreId = oi_2.Y();
        String staffId = oi_2.W();
        // The room argument is the literal "all"; the room picked in the spinner is applied
        // afterwards, locally, in applyFilter.
        UserListRequest request = new UserListRequest(viewModel.settings, session, centreId, staffId, "all", null);
        // The request is wrapped in an ActionDispatcher and passed through the c_2 helpers
        // together with IoDispatcher.IO and a UserListResultHandler for this view model.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(request), IoDispatcher.IO),
                new UserListResultHandler(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
    }

    @Override
    public final void setupObservers() {
        // Type 0 handles the state stream (user list) and type 1 handles the events stream (record
        // status), matching the switch in CalvoTorObserver.
        com.bumptech.glide.d_2.e(((CalvoTorViewModel) this.viewModel.getValue()).state).observe(this, new CalvoTorObserver(this, 0));
        com.bumptech.glide.d_2.e(((CalvoTorViewModel) this.viewModel.getValue()).events).observe(this, new CalvoTorObserver(this, 1));
    }


    @Override
    public final void onHidden(boolean z) {
        // Both visibility callbacks ignore the flag and re-run the filter, so the list is rebuilt
        // from users on every change.
        applyFilter();
    }

    @Override
    public final void onVisible(boolean z) {
        applyFilter();
    }

    /**
     * Example: users [A in r1, B in r2, A in r1 again] with r1 selected gives roomUsers [A, A] and
     * then [A]; with position 0 it gives [A, B], keeping order of first appearance.
     */
    public final void applyFilter() {
        int selectedItemPosition = getSpinner().getSelectedItemPosition();

        String roomId = "all";
        // Spinner position 0 means all rooms; any position k above it reads getRooms().get(k), so
        // the rooms list must line up index for index with the spinner entries.
        if (selectedItemPosition > 0 && this.hasRooms()) {
            roomId = ((RoomModel) getRooms().get(selectedItemPosition)).roomId;
        }

        List<UserModel> filteredUsers;

        if (ub1.b(roomId, "all")) {
            if (users == null) {
                filteredUsers = null;
            } else {
                // Keep only the first entry of each user
                HashSet<Object> userIds = new HashSet<>();
                filteredUsers = new ArrayList<>();
                for (UserModel user : users) {
                    // HashSet.add returns false for a userId already seen, which drops every later
                    // copy of that user.
                    if (userIds.add(user.userId)) {
                        filteredUsers.add(user);
                    }
                }
            }
        } else {
            List<UserModel> users = this.users;
            if (users == null) {
                filteredUsers = null;
            } else {
                ArrayList<UserModel> roomUsers = new ArrayList<>();
                for (UserModel user : users) {
                    if (ub1.b(user.roomId, roomId)) {
                        roomUsers.add(user);
                    }
                }
                // Keep only the first entry of each user
                HashSet<Object> userIds = new HashSet<>();
                filteredUsers = new ArrayList<>();
                for (UserModel user : roomUsers) {
                    if (userIds.add(user.userId)) {
                        filteredUsers.add(user);
                    }
                }
            }
        }

        // Items are replaced in full and the whole list is redrawn.
        adapter.setItems(filteredUsers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemAction(int i, View view, Object obj) {
        if (obj == null) return;

        final var viewModel = ((CalvoTorViewModel) this.viewModel.getValue());
        UserModel model = (UserModel) obj;
        // The time is read from the shared time field when the action fires, not when the list was
        // built.
        final var time = getTimeField().getText().toString();

        oi_2 preferences = ub1.i;
        String session = oi_2.J();
        String centreId = oi_2.Y();
        String staffId = oi_2.W();
        String accountId = oi_2.K();
        String username = preferences.a0();
        // The request carries the view model's repository, the chosen user and that time text; its
        // outcome is passed to a CalvoTorResultHandler for the same view model.
        CalvoTorRequest request = new CalvoTorRequest(viewModel.repository, session, centreId, staffId,
                accountId, username, model, time, null);
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(request), IoDispatcher.IO),
                new CalvoTorResultHandler(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
    }
}
