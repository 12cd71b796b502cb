package au.com.dortelio.ui.injurylist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.ItemActionListener;
import app.ui.common.StateObserver;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.ui.symetro.InjuryDetailActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import databinding.ParentIncidentReportsBinding;

import injuryadapter.InjuryReportsAdapter;

import java.util.List;

/**
 * The centre's incident reports of every status ("-"), in the parent report list's layout without
 * its signature filter. A tap opens the report; a pull reloads the list.
 */
public final class IncidentListActivity extends Hilt_IncidentListActivity<ParentIncidentReportsBinding> implements ItemActionListener {

    public InjuryReportsAdapter adapter;

    private IncidentListViewModel viewModel;

    public final IncidentListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(IncidentListViewModel.class);
        }
        return viewModel;
    }

    @Override
    public ParentIncidentReportsBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_parent_incident_reports, null, false);
        return new ParentIncidentReportsBinding((LinearLayout) view, view.findViewById(R.id.parent_incident_reports_rv),
                view.findViewById(R.id.parent_incident_reports_srl), view.findViewById(R.id.parent_incident_reports_status_spn),
                view.findViewById(R.id.parent_incident_reports_tv_empty));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Incident list");
    }

    @Override
    public void setupViews() {
        getToolbarBinding().titleView.setText(R.string.injury_reports);
        ParentIncidentReportsBinding binding = getBinding();
        binding.parentIncidentReportsRv.setLayoutManager(new LinearLayoutManager(this));
        binding.parentIncidentReportsStatusSpn.setVisibility(View.GONE);
        binding.parentIncidentReportsSrl.setOnRefreshListener(this::loadReports);
        d_2.e(getViewModel().state).observe(this, new StateObserver(this) {
            @Override
            public void onGenericError(Object data) {
                super.onGenericError(data);
                showReports((List) data);
            }
        });
    }

    @Override
    public void onViewReady() {
        getBinding().parentIncidentReportsSrl.setRefreshing(true);
        loadReports();
    }

    public final void loadReports() {
        IncidentListViewModel model = getViewModel();
        c_2.H(c_2.K(model.repository.fetchComments(oi_2.J(), oi_2.Y(), oi_2.W(), "-"),
                new IncidentListLoadCollector(model, null)), e_2.U(model));
    }

    /** A loaded list (null: none), with the empty text when there is no report. */
    public final void showReports(List reports) {
        ParentIncidentReportsBinding binding = getBinding();
        binding.parentIncidentReportsSrl.setRefreshing(false);
        if (adapter == null) {
            adapter = new InjuryReportsAdapter(this, this, reports);
            binding.parentIncidentReportsRv.setAdapter(adapter);
        } else {
            adapter.setItems(reports);
            adapter.notifyDataSetChanged();
        }
        binding.parentIncidentReportsTvEmpty.setVisibility(reports == null || reports.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemAction(int type, View view, Object item) {
        Intent intent = new Intent(this, InjuryDetailActivity.class);
        intent.putExtra("intent_injury_detail", (InjuryModel) item);
        startActivity(intent);
    }
}
