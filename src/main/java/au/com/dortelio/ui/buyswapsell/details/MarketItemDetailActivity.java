/*
 * Detail screen for one buy, swap and sell item. It reads the item id from the launching intent
 * and asks the view model to load both the item and its comments. It then hands the view model's
 * item state, comment state and event stream to three observers. The same intent extra drives the
 * first load in onInitData and every swipe-to-refresh. A missing or empty id closes the screen
 * before any request is made. Views come from a binding that createBinding builds by hand, and
 * comments are shown through one multi-type adapter.
 */
package au.com.dortelio.ui.buyswapsell.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.domain.model.MarketModel;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.ObservableScrollView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;

import binding.MarketItemDetailBinding;
import app.binding.ToolbarBinding;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import producers.ActivityProducer;
import injection.CreationExtrasProvider;

import coroutines.IoDispatcher;

import app.dispatch.ActionDispatcher;

import java.util.ArrayList;
import java.util.List;

import recycler.CommentsResultHandler;
import recycler.ItemResultHandler;
import app.ui.recycler.MarketDetailObserver;
import app.ui.recycler.MultiTypeAdapter;

import kotlin.jvm.internal.Reflection;


import resources.AppColors;
import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;

import app.sync.CommentListLoader;
import app.sync.PostRequestFactory;


import app.view.ViewProvider;

import views.ViewFinder;

public final class MarketItemDetailActivity extends Hilt_MarketItemDetailActivity<MarketItemDetailBinding> {

    public static final int DEFAULT_STATE;

    /**
     * Starts as null. getItem returns it and showErrorScreen puts it into a launch intent, so both
     * pass null along until an item is stored here.
     */
    public MarketModel item;

    public List comments = new ArrayList<>();

    /**
     * Created once in the constructor and attached to the recycler view in setupViews.
     * getCommentAdapter returns this same instance, so changes made through it reach the list that
     * is on screen.
     */
    public final MultiTypeAdapter adapter;

    /**
     * Holds only the producers. The view model is created on the first getValue call and cached
     * after that.
     */
    public final ViewModelLazy viewModelLazy$delegate;

    static {
        DEFAULT_STATE = 0;
    }

    public MarketItemDetailActivity() {
        this.adapter = new MultiTypeAdapter();
        ActivityProducer activityProducer = new ActivityProducer(this, 18);
        // By ViewModelLazy's argument order, ActivityProducer 19 supplies the store,
        // ActivityProducer 18 supplies the factory and CreationExtrasProvider supplies the
        // creation extras. Nothing is created here.
        ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MarketItemDetailViewModel.class), new ActivityProducer(this, 19), activityProducer, new CreationExtrasProvider(this, 9));
        this.viewModelLazy$delegate = viewModel;
    }

    /**
     * Starts two independent requests for the same item id, the item and its comments. Each
     * request gets its own result handler bound to the view model, so the two can finish in either
     * order. Both requests use the same pair of strings from oi_2 together with the id.
     * getViewModel returns the cached instance, so both handlers target the same view model.
     */
    public final void loadItem(String itemId) {
        MarketItemDetailViewModel viewModel = getViewModel();
        String classCode = oi_2.Y();
        String orgCode = oi_2.W();
        // Item request: the repository call built from the two strings and the id is passed to an
        // ItemResultHandler holding the view model, then started with the value e_2.U gives for
        // that view model.
        c_2.H(c_2.K(viewModel.itemRepository.submit(classCode, orgCode, itemId), new ItemResultHandler(viewModel, null)), e_2.U(viewModel));
        MarketItemDetailViewModel commentsViewModel = getViewModel();
        String commentsClassCode = oi_2.Y();
        String commentsOrgCode = oi_2.W();
        PostRequestFactory commentRepository = commentsViewModel.commentRepository;
        // Comments go through a separate path. A CommentListLoader over the comment repository is
        // wrapped in an ActionDispatcher and paired with IoDispatcher.IO before its results reach
        // a CommentsResultHandler.
        CommentListLoader loader = new CommentListLoader(commentRepository, itemId, commentsClassCode, commentsOrgCode, 100, 0, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(loader), IoDispatcher.IO), new CommentsResultHandler(commentsViewModel, null)), e_2.U(commentsViewModel));
    }

    public final MarketModel getItem() {
        return this.item;
    }

    public final MultiTypeAdapter getCommentAdapter() {
        return this.adapter;
    }

    /** Opens the item's media in the preview screen at the tapped page. */
    public final void previewDocument(String media, int position) {
        // Both values travel under plain string keys, so renaming a key here needs the same change
        // wherever the preview screen reads it.
        Intent intent = new Intent(this, au.com.dortelio.ui.preview.PreviewActivity.class);
        intent.putExtra("intent_preview_media", media);
        intent.putExtra("intent_preview_media_post", position);
        startActivity(intent);
    }

    /** Scrolls the page down to the newest comment. */
    public final void scrollToEnd() {
        ((MarketItemDetailBinding) getBinding()).marketDetailScrollView.fullScroll(View.FOCUS_DOWN);
    }

    public final MarketItemDetailViewModel getViewModel() {
        // The first call creates the view model through the lazy, and later calls return that same
        // instance.
        return (MarketItemDetailViewModel) this.viewModelLazy$delegate.getValue();
    }

    @Override
    public final void setupObservers() {
        // Three MarketDetailObserver instances on this activity, numbered 0, 1 and 2, are paired
        // with item state, comment state and the event stream in that order. The activity is
        // passed as the owner each time.
        com.bumptech.glide.d_2.e(getViewModel().itemState).observe(this, new MarketDetailObserver(this, 0));
        com.bumptech.glide.d_2.e(getViewModel().commentState).observe(this, new MarketDetailObserver(this, 1));
        com.bumptech.glide.d_2.e(getViewModel().eventFlow).observe(this, new MarketDetailObserver(this, 2));
    }

    @Override
    public final void setupToolbarButtons() {
        // The base toolbar setup runs first and the icons are replaced afterwards. The right edit
        // button is set to 4, which is View.INVISIBLE: it keeps its place in the toolbar but is
        // not drawn.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().btnLeft).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().btnRight).setImageResource(DrawableRes.ic_action_edit);
        ((AppCompatImageButton) getToolbarBinding().btnRight).setVisibility(4);
    }

    /**
     * Configures the comment list and attaches the shared adapter. It then wires pull-to-refresh
     * to call loadItem with the same intent extra as onInitData, sets a click listener on the send
     * button and turns the refresh indicator on at the end.
     */
    @Override
    public final void setupViews() {
        // A colour resource id. The divider is added only when the id is positive, because
        // ContextCompat.getColor cannot resolve an id of zero.
        int _colorSecondaryRes2 = AppColors.screen_bg;
        // Its orientation is read back for the divider, so the divider runs the same way as the
        // list.
        LinearLayoutManager manager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView mDetailRecyclerView = ((MarketItemDetailBinding) getBinding()).detailsRecyclerView;
        // The recycler view is only configured when the binding holds one.
        if (mDetailRecyclerView != null) {
            mDetailRecyclerView.setHasFixedSize(false);
            mDetailRecyclerView.setLayoutManager(manager);
            if (_colorSecondaryRes2 > 0) {
                MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, null, manager.getOrientation());
                itemDecoration.setDividerColor(ContextCompat.getColor(this, _colorSecondaryRes2));
                // No divider is drawn after the last row.
                itemDecoration.setLastItemDecorated(false);
                mDetailRecyclerView.addItemDecoration(itemDecoration);
            }
        }
        ((MarketItemDetailBinding) getBinding()).detailsRecyclerView.setAdapter(this.adapter);
        ((MarketItemDetailBinding) getBinding()).marketDetailRefreshLayout.setOnRefreshListener(() -> loadItem(getIntent().getStringExtra("intent_curriculum_program_id")));
        ((MarketItemDetailBinding) getBinding()).marketDetailBtnSend.setOnClickListener(new androidx.media3.ui.l_2(6, this));
        ((MarketItemDetailBinding) getBinding()).marketDetailRefreshLayout.setRefreshing(true);
    }

    /**
     * Inflates the layout without a parent, then looks up each required child one at a time.
     * Before every lookup, i is set to the id being looked up. When a lookup returns null, the
     * nested ifs fall through to the exception with i still set to that id. Some views are only
     * checked to exist and are not stored in the binding. The toolbar view is passed to
     * ToolbarBinding.bind.
     */
    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_market_item_detail, null, false);
        int i = IdRes.details_imv_picture;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, view);
        if (imageView != null) {
            i = IdRes.details_ll_input;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
            if (linearLayout != null) {
                i = IdRes.details_ll_media;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                if (linearLayout2 != null) {
                    i = IdRes.details_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, view);
                    if (recyclerView != null) {
                        i = IdRes.details_tv_pic;
                        CustomClickTextView multilineTextView = (CustomClickTextView) ViewFinder.findChildViewById(i, view);
                        if (multilineTextView != null) {
                            i = IdRes.fragment_banner_ads;
                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(i, view);
                            if (fragmentContainerView != null) {
                                i = IdRes.layout_toolbar;
                                View p = ViewFinder.findChildViewById(i, view);
                                if (p != null) {
                                    ToolbarBinding.bind(p);
                                    i = IdRes.market_detail_btn_send;
                                    ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(i, view);
                                    if (imageButton != null) {
                                        i = IdRes.market_detail_edt_message;
                                        CustomEditText edtMessage = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                        if (edtMessage != null) {
                                            i = IdRes.market_detail_imv;
                                            PagerMediaView imageViewPages = (PagerMediaView) ViewFinder.findChildViewById(i, view);
                                            if (imageViewPages != null) {
                                                i = IdRes.market_detail_lb_comments;
                                                CustomTextView lbCommentCount = (CustomTextView) ViewFinder.findChildViewById(i, view);
                                                if (lbCommentCount != null) {
                                                    i = IdRes.market_detail_refresh_layout;
                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(i, view);
                                                    if (refreshLayout != null) {
                                                        i = IdRes.market_detail_scroll_view;
                                                        ObservableScrollView scrollView = (ObservableScrollView) ViewFinder.findChildViewById(i, view);
                                                        if (scrollView != null) {
                                                            i = IdRes.market_detail_tv_description;
                                                            CustomTextView description = (CustomTextView) ViewFinder.findChildViewById(i, view);
                                                            if (description != null) {
                                                                i = IdRes.market_detail_tv_price;
                                                                CustomTextView price = (CustomTextView) ViewFinder.findChildViewById(i, view);
                                                                if (price != null) {
                                                                    i = IdRes.market_detail_tv_seller;
                                                                    CustomTextView seller = (CustomTextView) ViewFinder.findChildViewById(i, view);
                                                                    if (seller != null) {
                                                                        i = IdRes.market_detail_tv_title;
                                                                        CustomTextView title = (CustomTextView) ViewFinder.findChildViewById(i, view);
                                                                        if (title != null) {
                                                                            i = IdRes.market_detail_tv_viewed;
                                                                            CustomTextView txtViewed = (CustomTextView) ViewFinder.findChildViewById(i, view);
                                                                            if (txtViewed != null) {
                                                                                // Reached only when every lookup found its view. The
                                                                                // root is cast to RelativeLayout, so the layout's
                                                                                // root must be one.
                                                                                return new MarketItemDetailBinding((RelativeLayout) view, recyclerView, imageButton, edtMessage, imageViewPages, refreshLayout, scrollView, description, price, seller, title, txtViewed);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first lookup that failed. For example, if only
        // market_detail_tv_price is absent, the message names that resource.
        String resourceId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        // The refresh listener in setupViews reads this same extra key on every pull.
        String itemId = getIntent().getStringExtra("intent_curriculum_program_id");
        // A null or zero-length id ends the screen at once, so no load is ever started with a
        // blank id.
        if (itemId == null || itemId.length() == 0) {
            finish();
        } else {
            loadItem(itemId);
        }
    }

    /**
     * Static accessor that returns the activity's binding already cast to its concrete type.
     */
    public static final MarketItemDetailBinding bindingOf(MarketItemDetailActivity activity) {
        return (MarketItemDetailBinding) activity.getBinding();
    }

    @Override
    public final void showErrorScreen() {
        // Opens AddSellItemActivity with the current item under intent_program_detail. The item
        // may still be null if none has been stored.
        Intent _result = new Intent(this, AddSellItemActivity.class);
        _result.putExtra("intent_program_detail", getItem());
        startActivity(_result);
    }
}
