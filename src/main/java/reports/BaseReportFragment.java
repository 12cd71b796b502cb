package reports;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.convert.AppPreferences;
import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the report list screens (attendances, bottles, daily info, nappy, sunscreen, temperature):
 * the room filter, the pull-to-refresh list, the empty view and the time and submit row of the
 * layout. The screens name the same hooks differently; each hook is a no-op until a screen
 * overrides it.
 */
public abstract class BaseReportFragment extends BaseFragment<ViewProvider> {
    private final ArrayList<RoomModel> roomList = new ArrayList<>();
    // The room spinner's position the list was last loaded for.
    private int shownRoom = -1;

    @Override
    public ViewProvider inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bindLayout(layoutInflater.inflate(R.layout.fragment_report_list, viewGroup, false));
    }

    /** The binding the screen reads of the report list layout; a screen with its own overrides this. */
    public ViewProvider bindLayout(View root) {
        return () -> root;
    }

    // Lifecycle: views first, then observers, then the first load; a pull reloads.
    @Override
    public void initViews() {
        getListView().setLayoutManager(new LinearLayoutManager(getContext()));
        setupViews();
        showContent();
        View submit = getBinding().getView().findViewById(R.id.report_list_btn_submit);
        if (submit != null) {
            submit.setOnClickListener(v -> onSubmit(getTimeInput().getText().toString()));
        }
    }

    @Override
    public void initObservers() {
        observeViewModel();
        setupObservers();
        onViewCreated();
        onStartLoading();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reload(true);
    }

    /** Loads the list again through whichever load hook the screen overrides. */
    public final void reload(boolean force) {
        loadData(force);
        loadAttendances(force);
        fetchData(force);
        refreshReport(force);
        loadTemperatureData(force);
    }

    public void setupViews() {
    }

    public void showContent() {
    }

    public void observeViewModel() {
    }

    public void setupObservers() {
    }

    public void onViewCreated() {
    }

    public void onStartLoading() {
    }

    public void loadData(boolean force) {
    }

    public void reloadData(boolean force) {
    }

    public void loadAttendances(boolean force) {
    }

    public void fetchData(boolean force) {
    }

    public void refreshReport(boolean force) {
    }

    public void loadTemperatureData(boolean force) {
    }

    public void onUserVisibleChanged(boolean visible) {
    }

    /** Another room was picked: the list is loaded again. */
    public void onFilterChanged(boolean changed) {
        reload(false);
    }

    public void onRoomListLoaded(boolean hasRoom) {
    }

    public void onSubmit(String time) {
    }

    public void printDailyInfo(String type) {
    }

    // The host's send button (ReportActivity.showErrorScreen) reaches the screen under this name.
    @Override
    public void onTitleSet(String type) {
        printDailyInfo(type);
    }

    public void showDatePicker(String value) {
    }

    public void onHidden(boolean hidden) {
    }

    public void onVisible(boolean visible) {
    }

    // Shown again after being hidden (another report over it), the screen reloads what it shows.
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden(true);
        } else {
            onVisible(true);
            onUserVisibleChanged(true);
        }
    }

    // The room filter: the rooms line up with the spinner's positions.
    public final List<RoomModel> getRooms() {
        return roomList;
    }

    public final List<RoomModel> rooms() {
        return roomList;
    }

    public final List<RoomModel> getListRooms() {
        return roomList;
    }

    public final boolean hasRooms() {
        return !roomList.isEmpty();
    }

    public final boolean isRoomFilterEnabled() {
        return hasRooms();
    }

    public final boolean hasRoomFilter() {
        return hasRooms();
    }

    /**
     * Fills the room spinner with the rooms (null keeps it empty), selects position, if any, and
     * loads the list of the selected room; picking another room loads again.
     */
    public final void setRoomOptions(int position, List rooms) {
        roomList.clear();
        if (rooms != null) {
            roomList.addAll(rooms);
        }
        ArrayList<String> names = new ArrayList<>();
        for (RoomModel room : roomList) {
            names.add(room.getDisplayName(getBaseActivity()));
        }
        Spinner spinner = getRoomSpinner();
        spinner.setAdapter(new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        if (position >= 0 && position < names.size()) {
            spinner.setSelection(position);
        }
        shownRoom = spinner.getSelectedItemPosition();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                if (selected != shownRoom) {
                    shownRoom = selected;
                    onFilterChanged(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        onFilterChanged(true);
    }

    public final void initRoomFilter(int position, List rooms) {
        setRoomOptions(position, rooms);
    }

    public final void showReports(int position, List rooms) {
        setRoomOptions(position, rooms);
    }

    public final void setupSpinner(int position, List rooms) {
        setRoomOptions(position, rooms);
    }

    public final void setupCalendar(int position, List rooms) {
        setRoomOptions(position, rooms);
    }

    public final void showPendingItems(int position, List rooms) {
        setRoomOptions(position, rooms);
    }

    /** Admins may pick any room; others load the rooms of their own. */
    public final boolean isAdmin() {
        return "admin".equalsIgnoreCase(AppPreferences.getString("pref_staff_type"));
    }

    // Views of the layout
    private View find(int id) {
        return ViewFinder.require(id, getBinding().getView());
    }

    public final Spinner getRoomSpinner() {
        return (Spinner) find(R.id.report_list_spn_room);
    }

    public final Spinner roomSpinner() {
        return getRoomSpinner();
    }

    public final Spinner getSpinner() {
        return getRoomSpinner();
    }

    public final Spinner getTypeSpinner() {
        return (Spinner) find(R.id.report_list_spn_filter);
    }

    public final Spinner getPortionSpinner() {
        return getTypeSpinner();
    }

    public final SwipeRefreshLayout getSwipeRefresh() {
        return (SwipeRefreshLayout) find(R.id.report_list_swipe_refresh);
    }

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        return getSwipeRefresh();
    }

    public final SwipeRefreshLayout getRefreshLayout() {
        return getSwipeRefresh();
    }

    public final SwipeRefreshLayout getPullToRefresh() {
        return getSwipeRefresh();
    }

    public final SwipeRefreshLayout swipeRefresh() {
        return getSwipeRefresh();
    }

    public final SwipeRefreshLayout swipeRefreshLayout() {
        return getSwipeRefresh();
    }

    public final SwipeListView getListView() {
        return (SwipeListView) find(R.id.report_list_recycler_view);
    }

    public final SwipeListView getRecyclerView() {
        return getListView();
    }

    public final View getEmptyView() {
        return find(R.id.report_list_tv_empty);
    }

    public final EditText getTimeInput() {
        return (EditText) find(R.id.report_list_edt_time);
    }

    // The time field under the name the nappy menu reads.
    public final EditText getInputView() {
        return getTimeInput();
    }

    public final EditText timeInput() {
        return getTimeInput();
    }

    public final EditText getTimeField() {
        return getTimeInput();
    }

    public final View getSubmitButton() {
        return find(R.id.report_list_btn_submit);
    }

    public final View getHeaderView() {
        return find(R.id.layout_spinners);
    }

    public final View filterLayout() {
        return getHeaderView();
    }

    public final View contentLayout() {
        return find(R.id.report_list_ll_btm);
    }

    public final String A(int resId) {
        return getString(resId);
    }

    public final Resources s() {
        return getResources();
    }
}
