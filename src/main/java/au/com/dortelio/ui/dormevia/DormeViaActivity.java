package au.com.dortelio.ui.dormevia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import app.binding.OutcomeActivityBinding;
import app.dormevia.flow.DormeViaObserver;
import app.dormevia.flow.LoadOutcomesCoroutine;
import app.dormevia.flow.UploadTagLoad;
import app.dormevia.flow.UploadTagOutcomeLoader;
import app.lanreza.LanreZaAdapter;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.UploadTagModel;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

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
    public void setupToolbarButtons() {
        super.setupToolbarButtons();
        getToolbarBinding().toolbarBtnLeft.setImageResource(R.drawable.ic_action_back);
        getToolbarBinding().toolbarBtnRight.setImageResource(R.drawable.ic_action_check);
    }

    @Override
    public void setupViews() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(1, false));
        // Another tag group chosen in the spinner shows its outcomes.
        getBinding().reportList.spnRoom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshUi(DormeViaActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onViewReady() {
        loadOutcomes(selection, false);
        // The upload tags, with the caller's picks (in UploadTagEntity.groupData's order) marked.
        Intent intent = getIntent();
        String[] picked = new String[7];
        String[] keys = {"nqs", "learning", "theorists", "milestones", "principles", "mtop", "qld"};
        for (int i = 0; i < keys.length; i++) {
            picked[i] = intent.getStringExtra("intent_upload_tagging_" + keys[i]);
            if (picked[i] == null) {
                picked[i] = "";
            }
        }
        DormeViaViewModel vm = getViewModel();
        ub1.F(e_2.U(vm), null, 0, new UploadTagLoad(new UploadTagOutcomeLoader(vm, picked,
                (List) intent.getSerializableExtra("intent_upload_tagging_aboriginal"),
                (List) intent.getSerializableExtra("intent_upload_phoenix_cups")), null), 3);
    }

    /** Done: the picks of every tag group go back under the keys the reflection and post forms read. */
    @Override
    public void showErrorScreen() {
        if (uploadTag != null) {
            Intent data = new Intent();
            data.putExtra("intent_upload_tagging_nqs", picked(uploadTag.nqs, ","));
            data.putExtra("intent_upload_tagging_learning", picked(uploadTag.learningOutcomes, ","));
            data.putExtra("intent_upload_tagging_theorists", picked(uploadTag.theorists, ","));
            data.putExtra("intent_upload_tagging_milestones", picked(uploadTag.developmentalMilestones, ","));
            data.putExtra("intent_upload_tagging_principles", picked(uploadTag.principlesPractices, ";"));
            data.putExtra("intent_upload_tagging_mtop", picked(uploadTag.mtopOutcome, ","));
            data.putExtra("intent_upload_tagging_qld", picked(uploadTag.qldKindergartenOutcomes, ";"));
            data.putExtra("intent_upload_tagging_aboriginal", checked(uploadTag.boomerangOutcomes));
            data.putExtra("intent_upload_phoenix_cups", checked(uploadTag.cupOutcomes));
            setResult(RESULT_OK, data);
        }
        hideKeyboardAndFinish();
    }

    // The ticked outcomes of a group (header rows left out).
    private static ArrayList checked(List<OutComeModel> outcomes) {
        ArrayList list = new ArrayList();
        for (OutComeModel outcome : outcomes) {
            if (outcome.isChecked && !outcome.isHeader) {
                list.add(outcome);
            }
        }
        return list;
    }

    // The ids of the ticked outcomes, joined as the tag group's text.
    private static String picked(List<OutComeModel> outcomes, String separator) {
        List ids = new ArrayList();
        for (Object outcome : checked(outcomes)) {
            ids.add(((OutComeModel) outcome).id);
        }
        return TextUtils.join(separator, ids);
    }

    // The outcomes of the tag group the spinner shows (its name as DormeViaTagLoader gives it).
    private List groupOutcomes(Object group) {
        UploadTagModel tag = uploadTag;
        int[] names = {R.string.tagging_learning, R.string.tagging_principles, R.string.tagging_nqs, R.string.tagging_theorists,
                R.string.tagging_milestones, R.string.mtop_outcomes, R.string.qld_kindergarten_outcome, R.string.boomerang_title, R.string.phoenix_cups};
        List[] lists = {tag.learningOutcomes, tag.principlesPractices, tag.nqs, tag.theorists, tag.developmentalMilestones,
                tag.mtopOutcome, tag.qldKindergartenOutcomes, tag.boomerangOutcomes, tag.cupOutcomes};
        for (int i = 0; i < names.length; i++) {
            if (getString(names[i]).equals(group)) {
                return lists[i];
            }
        }
        return outcomeList;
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

    /**
     * Shows the screen again once the outcomes or upload tags have changed: the outcomes of the tag
     * group chosen in the spinner, else the outcomes loaded.
     */
    public static void refreshUi(DormeViaActivity activity) {
        activity.hideLoading();
        Object group = activity.getBinding().reportList.spnRoom.getSelectedItem();
        List items = activity.uploadTag != null && group != null ? activity.groupOutcomes(group) : activity.outcomeList;
        activity.getBinding().recyclerView.setAdapter(new LanreZaAdapter(activity.getIntent().getIntExtra("intent_upload_type", 0), activity, items));
    }
}
