package au.com.dortelio.ui.curriculum;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.CurriculumBinding;
import app.curriculum.CurriculumAdapter;
import app.listeners.ItemActionListener;
import app.sync.DiaryEntriesLoader;
import app.ui.adapter.TaggedObserver;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.DiaryModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import curriculum.CurriculumStateCollectorKt;

import navigation.Navigator;

/**
 * The curriculum programs (Navigator.openProgram). With "intent_program_show_check" staff can mark
 * programs; opened from public mode, posting from a program is hidden. A tapped program opens its
 * details.
 */
public final class CurriculumActivity extends Hilt_CurriculumActivity<CurriculumBinding> implements ItemActionListener {

    /** The adapter's select mode (a row tap ticks it); no starter in the code asks for it. */
    public boolean showAllItems;
    /** Staff may mark the programs' experiences complete in the program opened. */
    public boolean showCheck;
    public CurriculumAdapter adapter;

    private CurriculumViewModel viewModel;

    public final CurriculumViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CurriculumViewModel.class);
        }
        return viewModel;
    }

    @Override
    public CurriculumBinding createBinding() {
        return CurriculumBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Curriculum");
        showCheck = getIntent().getBooleanExtra("intent_program_show_check", false);
    }

    @Override
    public void setupViews() {
        getToolbarBinding().titleView.setText(R.string.curriculum_program);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        d_2.e(getViewModel().uiState).observe(this, new TaggedObserver(this));
    }

    @Override
    public void onViewReady() {
        CurriculumViewModel model = getViewModel();
        DiaryEntriesLoader loader = new DiaryEntriesLoader(model.communityService, oi_2.Y(), oi_2.W(), oi_2.J(), "-", null);
        c_2.H(c_2.K(loader.load(), CurriculumStateCollectorKt.curriculumStateCollector(model)), e_2.U(model));
    }

    @Override
    public void onItemAction(int action, View caller, Object item) {
        if (item instanceof DiaryModel) {
            Navigator.openMenuItem(this, ((DiaryModel) item).id, showCheck,
                    getIntent().getBooleanExtra("intent_program_from_public_mode", false));
        }
    }
}
