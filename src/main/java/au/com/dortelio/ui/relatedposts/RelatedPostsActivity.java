/*
 * Lists related posts for the screen it was launched from. If the intent_media_extend extra is
 * set, it shows only the single RelatedPostModel passed in the intent. Otherwise it builds a
 * LoadRelatedPostsFlow request from the view model's repository. The request runs on
 * IoDispatcher.IO and its results go to RelatedPostsRefresh. Updates to the view model's state
 * reach ResultObserver while this activity is the lifecycle owner. showErrorScreen returns the
 * selected person's name to the caller and finishes.
 */
package au.com.dortelio.ui.relatedposts;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import injection.CreationExtrasProvider;

import app.adapter.MultiTypeAdapter;
import app.binding.RelatedPostsBinding;
import app.binding.ToolbarBinding;
import app.dispatch.ActionDispatcher;
import app.postdetail.ViewModelSupplier;
import app.relatedposts.RelatedPostsRefresh;
import app.sync.CentreRequestFactory;
import app.sync.LoadRelatedPostsFlow;
import app.ui.common.TypedTag;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.RelatedPostModel;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import androidx.core.content.IntentCompat;


import coroutines.IoDispatcher;

import obtetor.ResultObserver;

import kotlin.jvm.internal.Reflection;

import au.com.dortelio.R;


import views.ViewFinder;

import java.util.ArrayList;

public class RelatedPostsActivity extends Hilt_RelatedPostsActivity<RelatedPostsBinding> {
    /**
     * Set to 0 in the static block and used as the start offset for any load that is not a
     * refresh.
     */
    public static final int DEFAULT_INDEX;

    public final ViewModelLazy viewModel;
    /**
     * Null until setupViews runs. Every read below checks for null and throws rather than use a
     * missing adapter.
     */
    public MultiTypeAdapter mAdapter;
    /**
     * Starts empty. Its size becomes the start offset of the next refresh.
     */
    public ArrayList relatedPosts;
    public final TypedTag scrollListener;

    public RelatedPostsActivity() {

        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 22);
        // ViewModelSupplier 23 is passed as the store producer, ViewModelSupplier 22 as the
        // factory producer and CreationExtrasProvider as the extras source. The view model is only
        // created on the first getValue.
        ViewModelLazy viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(RelatedPostViewModel.class),
                new ViewModelSupplier(this, 23),
                factoryProducer,
                new CreationExtrasProvider(this, 26));
        this.viewModel = viewModel;
        this.relatedPosts = new ArrayList();
        this.scrollListener = new TypedTag(7, this);
    }

    @Override
    public final void bindObservers() {
        // The activity is passed as lifecycle owner, so ResultObserver's delivery follows this
        // activity's lifecycle.
        com.bumptech.glide.d_2.e(((RelatedPostViewModel) viewModel.getValue()).state)
                .observe(this, new ResultObserver(this));
    }

    public final void loadPosts(boolean isRefresh) {
        int start;

        // When refreshing, continue loading after the posts already in the list
        if (isRefresh && relatedPosts != null) {
            ArrayList arrayList = relatedPosts;
            // With 12 posts already held, a refresh passes start 12. A first load, or a refresh
            // while relatedPosts is null, passes DEFAULT_INDEX, which is 0.
            start = arrayList.size();
        } else {
            start = DEFAULT_INDEX;
        }

        // The post id, link and model are read from the launching intent on every call; a missing
        // extra gives null.
        String postId = getIntent().getStringExtra("intent_tag_people");
        String link = getIntent().getStringExtra("intent_upload_link_to");
        Intent intent = getIntent();
        RelatedPostModel relatedPostModel = (RelatedPostModel) IntentCompat.getParcelableExtra(intent,
                "intent_upload_related", RelatedPostModel.class);

        RelatedPostViewModel relatedPostVm = (RelatedPostViewModel) viewModel.getValue();
        // Actor id, centre id and token are read on each call, so every page uses the current
        // values.
        String actorId = oi_2.Y();
        String centreId = oi_2.J();
        String token = oi_2.W();

        CentreRequestFactory factory = relatedPostVm.repository;
        LoadRelatedPostsFlow request = new LoadRelatedPostsFlow(factory, centreId, actorId, token,
                postId, start, relatedPostModel, link, isRefresh, null);

        RelatedPostsRefresh relatedPostsRefresh = new RelatedPostsRefresh(relatedPostVm, null);
        // The request is wrapped in an ActionDispatcher and run on IoDispatcher.IO. Its results go
        // to RelatedPostsRefresh, which holds the view model.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(request), IoDispatcher.IO), relatedPostsRefresh),
                e_2.U(relatedPostVm));
    }

    @Override
    public final void setupToolbarButtons() {
        // The superclass setup runs first, so the title and icons set below replace whatever it
        // set.
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().toolbarTitle).setText(R.string.previous_posts);
        ((AppCompatImageButton) getToolbarBinding().toolbarNavButton)
                .setImageResource(R.drawable.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().toolbarActionButton)
                .setImageResource(R.drawable.ic_action_check);
    }

    @Override
    public final void setupViews() {
        mAdapter = new MultiTypeAdapter(this);
        RelatedPostsBinding viewBinding = getBinding();

        int divider = R.color.upload_edt_hint;
        LinearLayoutManager mLayoutManager = new LinearLayoutManagerWrapper(
                1,
                false);
        RecyclerView recycler = viewBinding.relatedPostsRecyclerView;
        if (recycler != null) {
            recycler.setHasFixedSize(false);
            recycler.setLayoutManager(mLayoutManager);
            if (divider > 0) {
                MaterialDividerItemDecoration itemDivider = new MaterialDividerItemDecoration(
                        this,
                        null,
                        mLayoutManager.getOrientation());
                itemDivider.setDividerColor(ContextCompat.getColor(this, divider));
                // No divider is drawn after the last row.
                itemDivider.setLastItemDecorated(false);
                recycler.addItemDecoration(itemDivider);
            }
        }

        RelatedPostsBinding binding = getBinding();
        MultiTypeAdapter adapter = mAdapter;
        if (adapter == null) {
            ub1.c0("mAdapter");
            throw null;
        }
        binding.relatedPostsRecyclerView.setAdapter(adapter);
        RecyclerView recyclerView = getBinding().relatedPostsRecyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        // In this mode no request is sent. Only the item passed in the intent is shown, and the
        // return skips loadPosts.
        if (getIntent().getBooleanExtra("intent_media_extend", false)) {
            Intent intent = getIntent();

            RelatedPostModel relatedPostModel = (RelatedPostModel) IntentCompat.getParcelableExtra(intent,
                    "intent_upload_related", RelatedPostModel.class);
            RelatedPostModel item = relatedPostModel;
            if (item != null) {
                String taggedName = getIntent().getStringExtra("intent_upload_link_to");
                // isSelected comes from ub1.b applied to the item's personName and the
                // intent_upload_link_to extra.
                item.isSelected = ub1.b(item.personName, taggedName);
                ArrayList arrayList = this.relatedPosts;
                if (arrayList != null) {
                    arrayList.add(item);
                }
                MultiTypeAdapter currentAdapter = mAdapter;
                if (currentAdapter == null) {
                    ub1.c0("mAdapter");
                    throw null;
                }
                // The adapter is given the whole list, and notifyDataSetChanged redraws every row.
                currentAdapter.setItems(this.relatedPosts);
                currentAdapter.notifyDataSetChanged();
            }
            return;
        }
        loadPosts(false);
    }

    @Override
    public final ViewProvider createBinding() {
        View inflated = getLayoutInflater().inflate(R.layout.activity_related_posts, null,
                false);
        // As in the other layouts, id tracks the view being checked, so the exception names the
        // first missing view: the toolbar, then the recycler.
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChild(id, inflated);
        if (toolbarView != null) {
            ToolbarBinding.bind(toolbarView);
            id = R.id.related_posts_recycler_view;
            RecyclerView relatedPostsRecyclerView = (RecyclerView) ViewFinder.findChild(id, inflated);
            if (relatedPostsRecyclerView != null) {
                return new RelatedPostsBinding((LinearLayout) inflated, relatedPostsRecyclerView);
            }
        }
        String id2 = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }

    @Override
    public final void showErrorScreen() {
        // The result carries intent_tag_people, holding the payload's personName when the payload
        // exists and is selected. Otherwise it holds an empty string.
        Intent intent = new Intent();
        MultiTypeAdapter adapter = mAdapter;
        if (adapter == null) {
            ub1.c0("mAdapter");
            throw null;
        }
        Object obj = adapter.payload;

        RelatedPostModel t = (RelatedPostModel) obj;
        String str;
        if (t != null && t.isSelected) {
            RelatedPostModel selected = (RelatedPostModel) obj;
            str = selected.personName;
        } else {
            str = "";
        }

        intent.putExtra("intent_tag_people", str);

        // -1 is Activity.RESULT_OK, so the caller sees success even when nothing was selected.
        setResult(-1, intent);
        finish();
    }

    static {

        // Assigned once when the class loads, before any instance calls loadPosts.
        DEFAULT_INDEX = 0;
    }
}
