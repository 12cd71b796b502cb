package au.com.dortelio.ui.childrencollage;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ChildCollageBinding;
import app.collage.ChildCollageObserver;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.common.TypedTag;

import au.com.dortelio.R;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import coroutines.IoDispatcher;

import app.dispatch.ActionDispatcher;
import app.sync.MediaListTask;

import java.util.ArrayList;

import loading.LoadingDialogFragment;

/**
 * The centre's collage: the photos and videos of its posts in a grid, a page at a time.
 * ChildCollageObserver applies each page; a save of the chosen media reports back through
 * onMediaSaved.
 */
public final class ChildCollageActivity extends Hilt_ChildCollageActivity<ChildCollageBinding> {

    public static final int PAGE_SIZE = 30;

    public final ArrayList mediaList = new ArrayList();
    // Entries received so far (an entry may hold several media); the next page starts here.
    public int mediaCount;
    public boolean isLoadingMore;
    public MultiTypeAdapter adapter;
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    private CollageViewModel viewModel;

    public final CollageViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CollageViewModel.class);
        }
        return viewModel;
    }

    @Override
    public ChildCollageBinding createBinding() {
        return ChildCollageBinding.bind(getLayoutInflater().inflate(R.layout.activity_child_collage, null, false));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Child collage");
    }

    @Override
    public void setupViews() {
        getToolbarBinding().titleView.setText(R.string.filter_child_collage);
        ChildCollageBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addOnScrollListener(new TypedTag(3, this));
        binding.refreshLayout.setOnRefreshListener(() -> loadCollage(false));
        d_2.e(getViewModel().collage).observe(this, new ChildCollageObserver(this, 0));
    }

    @Override
    public void onViewReady() {
        getBinding().refreshLayout.setRefreshing(true);
        loadCollage(false);
    }

    /** The first page (the grid starts again), or with loadMore the page after those shown. */
    public final void loadCollage(boolean loadMore) {
        isLoadingMore = loadMore;
        if (!loadMore) {
            mediaList.clear();
            mediaCount = 0;
        }
        CollageViewModel model = getViewModel();
        // The first commit's MediaListTask: the page after the entries received so far.
        ActionDispatcher loader = new ActionDispatcher(new MediaListTask(model.repository, oi_2.W(), oi_2.J(), oi_2.Y(), mediaCount / PAGE_SIZE, PAGE_SIZE, null));
        c_2.H(c_2.K(c_2.y(loader, IoDispatcher.IO), new CollageStateCollector(model, null)), e_2.U(model));
    }

    public final void showMessage(int resId) {
        showErrorRes(resId);
    }

    /** The chosen media are in the gallery: the grid shows them unchosen again. */
    public final void onMediaSaved() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
