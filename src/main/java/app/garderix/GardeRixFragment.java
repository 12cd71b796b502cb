package app.garderix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentNotificationsBinding;
import app.ui.adapter.MultiTypeAdapter;
import app.view.ViewProvider;

import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.notificationstaff.GardeRixViewModel;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.ub1;

import kotlin.jvm.internal.Reflection;

import obtetor.ResultObserver;

import java.util.ArrayList;

/**
 * The staff notifications list, on the notifications layout.
 */
public class GardeRixFragment extends BaseHiltBindingFragment<FragmentNotificationsBinding> {

    /** The notifications shown and the list's adapter; ResultObserver fills both from each page. */
    public ArrayList gotNotifications;
    public MultiTypeAdapter adapter;

    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GardeRixViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    /** Loads the next page once the list is scrolled to its end while nothing is loading. */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && !((FragmentNotificationsBinding) binding).refreshLayout.isRefreshing()) {
                setToolbarVisible(true);
            }
        }
    };

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        return FragmentNotificationsBinding.inflate(inflater, container);
    }

    @Override
    public void initViews() {
        FragmentNotificationsBinding binding = (FragmentNotificationsBinding) this.binding;
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false));
        adapter = new MultiTypeAdapter(requireContext(), null, 10);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.addOnScrollListener(scrollListener);
        // Like the other tabs' screens, this one lets the bottom tabs switch again.
        ((MainActivity) getBaseActivity()).hasBackHandled = true;
    }

    @Override
    public void initObservers() {
        d_2.e(((GardeRixViewModel) viewModel.getValue()).staffNotificationsFlowReadOnly).observe(getViewLifecycleOwner(), new ResultObserver((ReportsFragment) this));
    }

    @Override
    public void initOthers() {
        // The first page starts at 0.
        setToolbarVisible(false);
    }

    /** A refresh (false) reloads from the first page; true loads the page after those shown. */
    @Override
    public void setToolbarVisible(boolean loadMore) {
        ((FragmentNotificationsBinding) binding).refreshLayout.setRefreshing(true);
        int skip = loadMore && gotNotifications != null ? gotNotifications.size() : 0;
        ((GardeRixViewModel) viewModel.getValue()).loadNotifications(skip, loadMore);
    }
}
