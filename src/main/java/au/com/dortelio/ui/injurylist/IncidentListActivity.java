/*
 * The screen loads the reports on its own. onViewReady starts the refresh indicator and calls
 * loadReports, which collects fetchComments through IncidentListLoadCollector into the view
 * model's state. The StateObserver's onGenericError stores that data in reports and shows it
 * filtered by the spinner's current position. Changing the spinner refilters the stored list
 * without asking the server again.
 */
package au.com.dortelio.ui.injurylist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.ItemActionListener;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.ui.symetro.InjuryDetailActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import databinding.ParentIncidentReportsBinding;

import injuryadapter.InjuryReportsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The centre's incident reports of every status ("-"), in the parent report list's layout with its
 * status spinner (all, signed by the parent, not signed). A tap opens the report; a pull reloads the list.
 */
public final class IncidentListActivity extends Hilt_IncidentListActivity<ParentIncidentReportsBinding>
        implements ItemActionListener, AdapterView.OnItemSelectedListener {

    /**
     * Created by the first showReports and reused on every later one.
     */
    public InjuryReportsAdapter adapter;

    /** The reports loaded, before the spinner's filter. */
    public List<InjuryModel> reports;

    /**
     * Built on the first getViewModel call and cached after that.
     */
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
        // The binding is built by hand: the inflated root is cast to LinearLayout, and the four
        // views are found by id and passed in the order the constructor takes them.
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
        UiHelper.setupSpinner(this, binding.parentIncidentReportsStatusSpn, R.layout.item_spn_reflection, R.array.parentIncidentReportType);
        binding.parentIncidentReportsStatusSpn.setOnItemSelectedListener(this);
        // A pull calls loadReports again; showReports turns the indicator off when the new data
        // arrives.
        binding.parentIncidentReportsSrl.setOnRefreshListener(this::loadReports);
        d_2.e(getViewModel().state).observe(this, new StateObserver(this) {
            @Override
            public void onGenericError(Object data) {
                super.onGenericError(data);
                // The data replaces the stored list, and the filter is read from the spinner now,
                // so a reload keeps the status the user chose.
                reports = (List<InjuryModel>) data;
                showReports(filtered(binding.parentIncidentReportsStatusSpn.getSelectedItemPosition()));
            }
        });
    }

    @Override
    public void onViewReady() {
        // Refreshing is set before the first load, and showReports clears it.
        getBinding().parentIncidentReportsSrl.setRefreshing(true);
        loadReports();
    }

    public final void loadReports() {
        IncidentListViewModel model = getViewModel();
        // Runs on every call, from onViewReady and from each pull, and each run feeds the same
        // state that the observer above watches.
        c_2.H(c_2.K(model.repository.fetchComments(oi_2.J(), oi_2.Y(), oi_2.W(), "-"),
                new IncidentListLoadCollector(model, null)), e_2.U(model));
    }

    /** A loaded list (null: none), with the empty text when there is no report. */
    public final void showReports(List reports) {
        ParentIncidentReportsBinding binding = getBinding();
        binding.parentIncidentReportsSrl.setRefreshing(false);
        // The first list creates and attaches the adapter. Later lists replace its items, and
        // notifyDataSetChanged redraws every row.
        if (adapter == null) {
            adapter = new InjuryReportsAdapter(this, this, reports);
            binding.parentIncidentReportsRv.setAdapter(adapter);
        } else {
            adapter.setItems(reports);
            adapter.notifyDataSetChanged();
        }
        // Null and empty both show the text. For example, the "not signed" filter returns an empty
        // list when every report has a parent signature.
        binding.parentIncidentReportsTvEmpty.setVisibility(reports == null || reports.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The loaded reports the spinner's position keeps: 1 those the parent signed, 2 those not signed, else all. */
    public final List<InjuryModel> filtered(int position) {
        // Position 0, or any negative position, returns the loaded list itself rather than a copy,
        // and so does a list not loaded yet.
        if (reports == null || position <= 0) return reports;
        List<InjuryModel> kept = new ArrayList<>();
        for (InjuryModel report : reports) {
            // Take report A with parentSignature "" and report B with "x". At position 1 the test
            // needs isEmpty() to be false, so B is kept. At position 2 it needs true, so A is
            // kept.
            if (report.parentSignature.isEmpty() == (position == 2)) kept.add(report);
        }
        return kept;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any selection made before the first load does nothing here; the data observer applies
        // the current position once the list arrives.
        if (reports != null) showReports(filtered(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemAction(int type, View view, Object item) {
        // The tapped item goes in as an InjuryModel extra; the cast relies on the adapter handing
        // back InjuryModel items.
        Intent intent = new Intent(this, InjuryDetailActivity.class);
        intent.putExtra("intent_injury_detail", (InjuryModel) item);
        startActivity(intent);
    }
}
