/*
 * Shows the bottle report list for a room and submits a time for the selected rows. loadData turns
 * the room spinner into a room id and asks the view model's repository for reports.
 * BottlesResultObserver mode 0 turns the resulting state into a new ReportListAdapter, and mode 1
 * handles submit events. onSubmit takes the selected rows from that adapter and the trimmed time
 * text and runs a BottleRecordSubmitter on the IO dispatcher.
 */
package bottles;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.report.bottles.BottlesViewModel;
import au.com.dortelio.ui.report.reports.ReportActivity;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.listeners.ItemActionListener;
import app.sync.BottleRecordSubmitter;
import app.sync.ProfileService;

import coroutines.IoDispatcher;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.dispatch.ActionDispatcher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import producers.OwnerProducer;
import producers.FragmentReference;
import app.listing.CreationExtrasProvider;
import app.listing.ViewModelFactoryLambda;
import app.listing.ViewModelStoreProvider;

import java.util.ArrayList;

public final class BottlesFragment extends HiltBaseFragment implements ItemActionListener {
    /**
     * Created on the first getValue() call from the owner built in the constructor.
     */
    public final ViewModelLazy viewModel;

    /**
     * Replaced by BottlesResultObserver on every list state and null until the first one arrives,
     * which is why onSubmit checks it.
     */
    public ReportListAdapter adapter;

    public BottlesFragment() {
        super();
        final FragmentReference fragmentReference = new FragmentReference(4, this);
        // LazyThreadSafetyMode.NONE takes no lock, so the owner must first be read from a single
        // thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentReference, 29));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BottlesViewModel.class), new ViewModelStoreProvider(owner, 28), new CreationExtrasProvider(owner, 28), new ViewModelFactoryLambda(this, owner, 28));
    }

    @Override
    public final void onItemAction(final int position, final View view, final Object item) {
        ub1.o("view", view);
    }

    // just refresh the list
    @Override
    public final void onFilterChanged(boolean b) {
        loadData(false);
    }

    @Override
    public final void setupObservers() {
        final ViewModelLazy viewModel = this.viewModel;
        // Mode 0 of the observer handles uiStateFlow and mode 1 handles eventsFlow.
        com.bumptech.glide.d_2.e(((BottlesViewModel)viewModel.getValue()).uiStateFlow).observe(this, new BottlesResultObserver(this, 0));
        com.bumptech.glide.d_2.e(((BottlesViewModel)viewModel.getValue()).eventsFlow).observe(this, new BottlesResultObserver(this, 1));
    }

    @Override
    public final void setupViews() {
        this.getSwipeRefresh().setOnRefreshListener(this);
        // 0 is View.VISIBLE, so the submit button is always shown on this screen.
        getSubmitButton().setVisibility(0);
        // The time and the send button share the bottom row, shown with them.
        contentLayout().setVisibility(0);
        initRoomFilter(-1, ((ReportActivity)getBaseActivity()).pendingItems);
    }

    @Override
    public final void onSubmit(final String s) {
        // Nothing is sent while no list has loaded yet or no row is selected.
        if (this.adapter != null && !this.adapter.selectedItems().isEmpty()) {
            final BottlesViewModel bottlesViewModel = (BottlesViewModel)this.viewModel.getValue();
            final ReportListAdapter adapter = this.adapter;
            if (adapter == null) {
                ub1.c0("adapter");
                throw null;
            }
            final ArrayList selectedItems = adapter.selectedItems();
            final String text = this.getTimeInput().getText().toString();
            // trims leading and trailing whitespace
            int i = 0;
            int j = text.length() - 1;
            boolean b = false;
            // i moves right past leading characters the check flags. At the first unflagged one, b
            // turns true and j moves left past flagged trailing characters. For example, in " 9:30
            // " i stops at 1 and j at 4, so subSequence(1, 5) gives "9:30". If every character is
            // flagged, i passes j and the result is empty.
            while (i <= j) {
                final boolean b2 = ub1.r(text.charAt(b ? j : i), 32) <= 0;
                if (!b) {
                    if (!b2) {
                        b = true;
                    }
                    else {
                        ++i;
                    }
                    continue;
                }
                if (!b2) {
                    break;
                }
                --j;
            }
            final String string = text.subSequence(i, j + 1).toString();
            ub1.o("bottleTime", string);
            final String y = oi_2.Y();
            final ProfileService sessionManager = bottlesViewModel.sessionManager;
            // The submitter is built from the view model's sessionManager, the selected rows and
            // the trimmed time. It is wrapped in an ActionDispatcher, moved to IoDispatcher.IO,
            // and its output goes to a SubmitResultCollector for this view model.
            final BottleRecordSubmitter bottleRecordSubmitter = new BottleRecordSubmitter(sessionManager, y, selectedItems, string, null);
            com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(bottleRecordSubmitter), IoDispatcher.IO),
                    new SubmitResultCollector(bottlesViewModel, null)), com.bumptech.glide.e_2.U(bottlesViewModel));
        }
    }

    @Override
    public final void loadData(final boolean b) {
        // The swipe refresh indicator is cleared at once, before the request is made.
        this.getSwipeRefresh().setRefreshing(false);
        final int position = this.getRoomSpinner().getSelectedItemPosition();
        String s;
        // Spinner row 0 means all rooms. Any other row uses the room at the same position in
        // getRooms(), but only while the room filter is enabled. So row 2 with the filter on sends
        // that room's id, and with the filter off sends "all".
        if (position == 0) {
            s = "all";
        }
        else if (this.isRoomFilterEnabled()) {
            s = ((RoomModel)this.getRooms().get(position)).id;
        }
        else {
            s = "all";
        }
        final BottlesViewModel bottlesViewModel = (BottlesViewModel)this.viewModel.getValue();
        final String y = oi_2.J();
        final String ys = oi_2.Y();
        final String yw = oi_2.W();
        // The repository call gets the three oi_2 values, the room string and false, and its
        // results go to a ReportsCollector for this view model.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(bottlesViewModel.bottleRepository.bookRoom(y, ys, yw, s, false),
                new ReportsCollector(bottlesViewModel, null)), com.bumptech.glide.e_2.U(bottlesViewModel));
    }
}
