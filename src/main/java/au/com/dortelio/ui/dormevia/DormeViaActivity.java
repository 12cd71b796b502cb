package au.com.dortelio.ui.dormevia;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.binding.OutcomeActivityBinding;
import app.dormevia.flow.DormeViaObserver;
import app.dormevia.flow.LoadOutcomesCoroutine;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.UploadTagModel;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

/**
 * The learning-outcome picker of a post or reflection: the tag groups fill the spinners, and the
 * outcomes of the tags are loaded with the chosen ones (selection) marked.
 */
public final class DormeViaActivity extends Hilt_DormeViaActivity<OutcomeActivityBinding> {

    public static final int STABLE = 0;

    // The centre's upload tags, once loaded.
    public UploadTagModel uploadTag;
    public List outcomeList = new ArrayList();
    // The outcomes chosen so far.
    public ArrayList selection = new ArrayList();

    private DormeViaViewModel viewModel;

    public final DormeViaViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(DormeViaViewModel.class);
        }
        return viewModel;
    }

    @Override
    public OutcomeActivityBinding createBinding() {
        return OutcomeActivityBinding.bind(getLayoutInflater().inflate(R.layout.activity_outcome, null, false));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Learning Outcomes");
    }

    @Override
    public void setupObservers() {
        DormeViaViewModel vm = getViewModel();
        d_2.e(vm.outcomeFlow).observe(this, new DormeViaObserver(this, 0));
        d_2.e(vm.searchFlow).observe(this, new DormeViaObserver(this, 0));
        d_2.e(vm.outcomesState).observe(this, new DormeViaObserver(this, 1));
        d_2.e(vm.tagFlow).observe(this, new DormeViaObserver(this, 2));
        d_2.e(vm.uploadTagState).observe(this, new DormeViaObserver(this, 3));
    }

    @Override
    public void onViewReady() {
        loadOutcomes(selection, false);
    }

    /** Loads the outcomes of the tags with selected marked; a fresh load (append false) empties the list first. */
    public final void loadOutcomes(List selected, boolean append) {
        if (!append) {
            outcomeList = new ArrayList();
        }
        DormeViaViewModel vm = getViewModel();
        ub1.F(e_2.U(vm), null, 0, new LoadOutcomesCoroutine(vm, selected, null), 3);
    }

    public final void showOutcomes(List list, boolean append) {
        if (append) {
            List all = new ArrayList(outcomeList);
            all.addAll(list);
            outcomeList = all;
        } else {
            outcomeList = list;
        }
        refreshUi(this);
    }

    /** Shows the screen again once the outcomes or upload tags have changed. */
    public static void refreshUi(DormeViaActivity activity) {
        activity.hideLoading();
    }
}
