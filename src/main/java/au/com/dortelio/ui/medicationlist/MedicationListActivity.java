package au.com.dortelio.ui.medicationlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.MedicationListBinding;
import app.listeners.ItemActionListener;
import app.ui.adapter.TaggedObserver;
import app.ui.common.TypedTag;
import app.ui.recycler.MultiTypeAdapter;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.MedicationModel;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import java.util.ArrayList;

/**
 * The medication forms, a page at a time, of the centre or (opened from a child) of one child.
 * TaggedObserver applies each page: offset grows by the page's size, and a further page is
 * appended to medications. A tapped row opens its child's medication records.
 */
public final class MedicationListActivity extends Hilt_MedicationListActivity<MedicationListBinding> implements ItemActionListener {

    public static final int PAGE_SIZE = 20;

    public int offset;
    public ArrayList<MedicationModel> medications = new ArrayList<>();
    public MultiTypeAdapter adapter;
    // The child the list is for; "" for the whole centre.
    public String childId = "";

    private MedicationListViewModel viewModel;

    public final MedicationListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(MedicationListViewModel.class);
        }
        return viewModel;
    }

    @Override
    public MedicationListBinding createBinding() {
        return MedicationListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Medication list");
        String child = getIntent().getStringExtra("intent_injury_child");
        childId = child == null ? "" : child;
    }

    @Override
    public void setupViews() {
        getToolbarBinding().titleView.setText(R.string.medication_reports);
        MedicationListBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addOnScrollListener(new TypedTag(5, this));
        binding.swipeContainer.setOnRefreshListener(() -> loadMedications(false));
        d_2.e(getViewModel().events).observe(this, new TaggedObserver(this));
    }

    @Override
    public void onViewReady() {
        getBinding().swipeContainer.setRefreshing(true);
        loadMedications(false);
    }

    /** The first page, or with loadMore the page after those shown. */
    public final void loadMedications(boolean loadMore) {
        if (!loadMore) {
            offset = 0;
        }
        MedicationListViewModel model = getViewModel();
        c_2.H(c_2.K(model.repository.fetchNotifications(offset, PAGE_SIZE, oi_2.J(), oi_2.Y(), oi_2.W(), childId, loadMore),
                new MedicationListLoadCollector(model, null)), e_2.U(model));
    }

    @Override
    public void onItemAction(int position, View view, Object item) {
        startActivity(new Intent(this, MedicationDetailActivity.class)
                .putExtra("intent_injury_child", ((MedicationModel) item).childId));
    }
}
