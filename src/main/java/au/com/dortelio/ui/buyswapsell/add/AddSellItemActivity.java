/*
 * Screen for creating a buy/swap/sell listing, or editing one passed in the launching intent.
 * setupViews builds the form and media list; a MarketModel extra switches it to edit mode, which
 * shows the status spinner and preselects the stored values. showErrorScreen validates and
 * submits. It needs at least one media item and a filled title, description and price. It then
 * either asks the remote source to add the item or runs an update task against the local source.
 * Loading and result flows from the view model are observed as LiveData, and static helpers show
 * and dismiss one shared loading dialog.
 */
package au.com.dortelio.ui.buyswapsell.add;

import androidx.core.content.IntentCompat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.l_2;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.MarketModel;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.lanreza.LanreZaAdapter;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import callbacks.ResultCallback;

import sellitem.LoadingStateAction;
import sellitem.SellItemCallback;
import sellitem.SellItemLoadLambda;
import sellitem.SellItemSaveLambda;

import androidx.core.graphics.drawable.DrawableCompat;
import dialog.DialogHelper;

import res.AppArrays;
import h8.AppColors;
import res.DrawableRes;
import h8.IdRes;
import h8.LayoutRes;
import h8.StringRes;

import app.listeners.ItemActionListener;

import app.ui.helper.UiHelper;


import java.util.ArrayList;
import java.util.Collection;


import app.features.PagingDefaults;

import app.binding.AddSellItemBinding;
import app.binding.ToolbarBinding;

import app.sync.ChildRequestFactory;
import app.sync.UpdateMarketItemTask;


import navigation.Navigator;

import loading.LoadingDialogFragment;

import kotlin.jvm.internal.Reflection;

import observers.FunctionObserver;

public final class AddSellItemActivity extends Hilt_AddSellItemActivity<AddSellItemBinding>
        implements ItemActionListener {
    public static final int requestCode = 0;
    /**
     * Media currently shown in the list. It is seeded from the item's image string in edit mode
     * and reassigned to the adapter's own list on item actions. It must be non-empty before
     * anything is submitted.
     */
    public ArrayList<MediaModel> medias = new ArrayList<>();
    public LoadingDialogFragment loadingView;
    /**
     * Null means a new listing; non-null means editing, which decides both the form layout and
     * which submit path showErrorScreen takes.
     */
    public MarketModel marketModel;
    public LanreZaAdapter adapter;

    /**
     * Resolves AddSellItemViewModel from this activity's store and default factory the first time
     * getValue is called, then reuses the same instance.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(AddSellItemViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras()
    );

    /**
     * Must be registered as a field initialiser, before the activity is started, because
     * registerForActivityResult cannot be called later. The picker's result is delivered to
     * ResultCallback with this activity.
     */
    public final ActivityResultLauncher pickMediaLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ResultCallback(3, this)
    );


    public final AddSellItemViewModel getViewModel() {
        return (AddSellItemViewModel) this.viewModelLazy.getValue();
    }


    /**
     * Inflates the layout without a parent and looks up each required child in turn, reusing id to
     * remember which lookup is current. The first missing view stops the chain, and the exception
     * names that view's resource. The banner container and toolbar must exist, but only the listed
     * views are kept in the returned binding.
     */
    @Override
    public final app.view.ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_add_sell_item, null, false);
        int id = IdRes.add_market_item_imv_price;
        ImageView imageView = (ImageView) views.ViewFinder.findChildViewById(id, view);
        if (imageView != null) {
            id = IdRes.add_market_item_lb_status;
            CustomTextView customTextView = (CustomTextView) views.ViewFinder.findChildViewById(id, view);
            if (customTextView != null) {
                id = IdRes.add_market_item_spn_category;
                Spinner spinner = (Spinner) views.ViewFinder.findChildViewById(id, view);
                if (spinner != null) {
                    id = IdRes.add_market_item_spn_status;
                    Spinner spinner2 = (Spinner) views.ViewFinder.findChildViewById(id, view);
                    if (spinner2 != null) {
                        id = IdRes.add_market_item_tv_des;
                        CustomEditText customEditText = (CustomEditText) views.ViewFinder.findChildViewById(id, view);
                        if (customEditText != null) {
                            id = IdRes.add_market_item_tv_price;
                            CustomEditText customEditText2 = (CustomEditText) views.ViewFinder.findChildViewById(id, view);
                            if (customEditText2 != null) {
                                id = IdRes.add_market_item_tv_title;
                                CustomEditText customEditText3 = (CustomEditText) views.ViewFinder.findChildViewById(id, view);
                                if (customEditText3 != null) {
                                    id = IdRes.fragment_banner_ads;
                                    if ((FragmentContainerView) views.ViewFinder.findChildViewById(id, view) != null) {
                                        id = IdRes.item_add_sell_item_rv_media;
                                        RecyclerView recyclerView = (RecyclerView) views.ViewFinder.findChildViewById(id, view);
                                        if (recyclerView != null) {
                                            id = IdRes.layout_toolbar;
                                            View toolbarLayout = views.ViewFinder.findChildViewById(id, view);
                                            if (toolbarLayout != null) {
                                                ToolbarBinding.bind(toolbarLayout);
                                                return new AddSellItemBinding((ConstraintLayout) view, imageView, customTextView, spinner, spinner2, customEditText, customEditText2, customEditText3, recyclerView);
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
        // Reached only when a lookup above returned null, so id holds the resource that could not
        // be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void setupViews() {
        // Created here, before any observer fires, because showLoading and dismissLoading throw if
        // this field is still unset.
        this.loadingView = new LoadingDialogFragment();
        UiHelper.setupRecyclerView(this, ((AddSellItemBinding) getBinding()).itemAddSellItemRvMedia, false, false);
        // The adapter takes this activity as its listener, so taps in the media list arrive in
        // onItemAction.
        this.adapter = new LanreZaAdapter(this);
        RecyclerView recyclerView = ((AddSellItemBinding) getBinding()).itemAddSellItemRvMedia;
        LanreZaAdapter lanreZaAdapter = this.adapter;
        String str = null;
        if (lanreZaAdapter != null) {
            recyclerView.setAdapter(lanreZaAdapter);
            Spinner spinner = ((AddSellItemBinding) getBinding()).addMarketItemSpnCategory;
            ub1.n("addMarketItemSpnCategory", spinner);
            UiHelper.setupSpinner(this, spinner, LayoutRes.item_spn_input_style, AppArrays.buySwapSellCategories);
            ((AddSellItemBinding) getBinding()).addMarketItemImvPrice.setOnClickListener(new l_2(4, this));
            Intent intent = getIntent();
            ub1.n("getIntent(...)", intent);
            // The item to edit travels under the key intent_program_detail. Without it the screen
            // stays in add mode and only the toolbar title is set below.
            Parcelable x = (Parcelable) IntentCompat.getParcelableExtra(intent, "intent_program_detail", MarketModel.class);
            this.marketModel = (MarketModel) x;
            if (x != null) {
                ((AddSellItemBinding) getBinding()).addMarketItemLbStatus.setVisibility(0);
                ((AddSellItemBinding) getBinding()).addMarketItemSpnStatus.setVisibility(0);
                Spinner spinner2 = ((AddSellItemBinding) getBinding()).addMarketItemSpnStatus;
                ub1.n("addMarketItemSpnStatus", spinner2);
                // The status spinner is filled only in edit mode; showErrorScreen reads its
                // selection only when marketModel is non-null.
                spinner2.setAdapter(new ArrayAdapter(this, LayoutRes.item_spn_input_style, getResources().getStringArray(AppArrays.buySwapSellStatus)));
                Drawable background = spinner2.getBackground();
                ub1.n("getBackground(...)", background);
                DrawableCompat.setTint(background, androidx.core.content.ContextCompat.getColor(this, AppColors.colorPrimary));
                ((AddSellItemBinding) getBinding()).addMarketItemTvTitle.setText(this.marketModel != null ? this.marketModel.title : null);
                ((AddSellItemBinding) getBinding()).addMarketItemTvDes.setText(this.marketModel != null ? this.marketModel.description : null);
                ((AddSellItemBinding) getBinding()).addMarketItemTvPrice.setText(this.marketModel != null ? this.marketModel.price : null);
                // Selects the category whose text equals the stored category. The loop does not
                // stop at a match, so a later equal entry wins. For example, entries [Books, Toys]
                // with category Toys select position 1, and no match leaves the spinner unchanged.
                String[] categories = getResources().getStringArray(AppArrays.buySwapSellCategories);
                for (int i = 0; i < categories.length; i++) {
                    MarketModel marketModel = this.marketModel;
                    if (ub1.b(marketModel != null ? marketModel.category : null, categories[i])) {
                        ((AddSellItemBinding) getBinding()).addMarketItemSpnCategory.setSelection(i);
                    }
                }
                // Same matching as for categories, applied to the stored status and the status
                // array.
                String[] statuses = getResources().getStringArray(AppArrays.buySwapSellStatus);
                for (int i = 0; i < statuses.length; i++) {
                    MarketModel marketModel2 = this.marketModel;
                    if (ub1.b(marketModel2 != null ? marketModel2.status : null, statuses[i])) {
                        ((AddSellItemBinding) getBinding()).addMarketItemSpnStatus.setSelection(i);
                    }
                }
                MarketModel marketModel3 = this.marketModel;
                String str3 = marketModel3 != null ? marketModel3.images : null;
                // Skips an empty or null image string, so an item without images starts with an
                // empty list and must gain one before it can be saved.
                if (!(str3 == null || str3.length() == 0)) {
                    MarketModel marketModel4 = this.marketModel;
                    String images = marketModel4 != null ? marketModel4.images : null;
                    // Existing images are stored as a comma-separated list of URLs.
                    for (String str4 : (String[]) ((Collection) new kotlin.text.Regex(",").split(images, 0)).toArray(new String[0])) {
                        // Each URL fills two string fields of a new media entry typed image. For
                        // example, a.jpg,b.jpg adds two entries.
                        this.medias.add(MediaModel.copyWith(new MediaModel(), null, "image", null, null, str4, str4, null, 0, 0, false, 973));
                    }
                    LanreZaAdapter lanreZaAdapter2 = this.adapter;
                    if (lanreZaAdapter2 != null) {
                        // The adapter is given the same list object as medias, so later edits
                        // through either reference are seen by both.
                        lanreZaAdapter2.setItems(this.medias);
                        lanreZaAdapter2.notifyDataSetChanged();
                        ((AddSellItemBinding) getBinding()).itemAddSellItemRvMedia.postDelayed(new androidx.fragment.app.d_2(12, this), 300L);
                    } else {
                        ub1.c0("adapter");
                        throw null;
                    }
                }
                // In edit mode the toolbar shows the item's own title instead of the add-item
                // text.
                CustomTextView customTextView = (CustomTextView) getToolbarBinding().toolbarTvTitle;
                MarketModel marketModel5 = this.marketModel;
                if (marketModel5 != null) {
                    str = marketModel5.title;
                }
                customTextView.setText(str);
                return;
            }
            ((CustomTextView) getToolbarBinding().toolbarTvTitle).setText(StringRes.add_item_to_swap_shop);
            return;
        }
        // Reached only if the adapter assigned above is null, which ends the call with an
        // exception.
        ub1.c0("adapter");
        throw null;
    }

    @Override
    public final void setupObservers() {
        LiveData remoteStateData = d_2.e(getViewModel().remoteState);
        remoteStateData.observe(this, new FunctionObserver(2, new LoadingStateAction(this, 0)));
        LiveData localStateData = d_2.e(getViewModel().localState);
        localStateData.observe(this, new FunctionObserver(2, new LoadingStateAction(this, 1)));
        d_2.e(getViewModel().eventsFlow).observe(this, new SellItemCallback(this, 0));
        d_2.e(getViewModel().errorEvents).observe(this, new SellItemCallback(this, 1));
    }

    @Override
    public final void setupToolbarButtons() {
        // The base setup runs first; the left and right icons are then replaced with back and
        // send.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setImageResource(DrawableRes.ic_action_send);
    }

    @Override
    public final void showErrorScreen() {
        if (this.medias.isEmpty()) {
            showErrorRes(StringRes.require_at_least_one_image);
            return;
        }
        CustomEditText customEditText = ((AddSellItemBinding) getBinding()).addMarketItemTvTitle;
        ub1.n("addMarketItemTvTitle", customEditText);
        if (UiHelper.isFieldFilled(customEditText)) {
            CustomEditText customEditText2 = ((AddSellItemBinding) getBinding()).addMarketItemTvDes;
            ub1.n("addMarketItemTvDes", customEditText2);
            if (UiHelper.isFieldFilled(customEditText2)) {
                CustomEditText customEditText3 = ((AddSellItemBinding) getBinding()).addMarketItemTvPrice;
                ub1.n("addMarketItemTvPrice", customEditText3);
                if (UiHelper.isFieldFilled(customEditText3)) {
                    String valueOf = String.valueOf(((AddSellItemBinding) getBinding()).addMarketItemTvTitle.getText());
                    String valueOf2 = String.valueOf(((AddSellItemBinding) getBinding()).addMarketItemTvDes.getText());
                    // The selected category text, not its position, is what gets sent.
                    String obj = ((AddSellItemBinding) getBinding()).addMarketItemSpnCategory.getSelectedItem().toString();
                    String valueOf3 = String.valueOf(((AddSellItemBinding) getBinding()).addMarketItemTvPrice.getText());
                    oi_2 prefs = ub1.i;
                    // Add mode: the remote source receives the session values followed by title,
                    // price, category, description and media, in that order. The order differs
                    // from the order the fields are read above, so keep it when changing either
                    // call.
                    if (this.marketModel == null) {
                        AddSellItemViewModel viewModel = getViewModel();
                        ArrayList<MediaModel> arrayList = this.medias;
                        ub1.o("category", obj);
                        ub1.o("medias", arrayList);
                        // The add flow is paired with SellItemSaveLambda and started against this
                        // view model.
                        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(viewModel.remoteDataSource.addMarketItem(oi_2.Y(), oi_2.W(), prefs.Q(), oi_2.J(), oi_2.K(), oi_2.H(), valueOf, valueOf3, obj, valueOf2, arrayList), new SellItemSaveLambda(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
                        return;
                    }
                    // Edit mode reads the status spinner, which setupViews filled only when
                    // marketModel was set.
                    String obj2 = ((AddSellItemBinding) getBinding()).addMarketItemSpnStatus.getSelectedItem().toString();
                    AddSellItemViewModel viewModel2 = getViewModel();
                    MarketModel marketModel = this.marketModel;
                    String str = marketModel != null ? marketModel.id : null;
                    if (str == null) {
                        // An item without an id is sent with an empty string rather than null.
                        str = "";
                    }
                    ArrayList<MediaModel> arrayList2 = this.medias;
                    ub1.o("status", obj2);
                    ub1.o("category", obj);
                    String centreId = oi_2.Y();
                    String userId = oi_2.W();
                    String userName = prefs.Q();
                    String userRole = oi_2.J();
                    String token = oi_2.K();
                    String alias = oi_2.H();
                    ChildRequestFactory repository = viewModel2.localDataSource;
                    // The update runs through the local source. The task gets the media, the
                    // session values, the item id and status, then title, price, category and
                    // description, and it is wrapped in a flow paired with SellItemLoadLambda.
                    UpdateMarketItemTask task = new UpdateMarketItemTask(arrayList2, repository, alias, centreId, userId, userName, userRole, token, str, obj2, valueOf, valueOf3, obj, valueOf2, null);
                    com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(kotlinx.coroutines.flow.FlowKt.flow(task), new SellItemLoadLambda(viewModel2, null)), com.bumptech.glide.e_2.U(viewModel2));
                }
            }
        }
    }


    @Override
    public final void onInitData(Bundle bundle) {
        // Called with the restored state bundle; only dialog setup happens here.
        DialogHelper.init(this);
    }

    @Override
    public final void onItemAction(int position, View view, Object data) {
        ub1.o("view", view);
        if (data == null) {
            int defaultOffset = PagingDefaults.defaultOffset;
            Navigator.pickMedia(this, this.pickMediaLauncher, this.medias, false, false, false, 224);
            return;
        }
        LanreZaAdapter lanreZaAdapter = this.adapter;
        if (lanreZaAdapter != null) {
            this.medias = lanreZaAdapter.items;
        } else {
            ub1.c0("adapter");
            throw null;
        }
    }

    /**
     * Shows the shared dialog unless it is already added, which prevents showing the same fragment
     * twice when both loading states report at once. It throws if setupViews has not run.
     */
    public static final void showLoading(AddSellItemActivity activity) {
        Fragment loadingDialog = activity.loadingView;
        if (loadingDialog == null) {
            ub1.c0("loadingView");
            throw null;
        } else if (loadingDialog.isAdded()) {
        } else {
            LoadingDialogFragment loadingDialog2 = activity.loadingView;
            if (loadingDialog2 != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                ub1.n("getSupportFragmentManager(...)", supportFragmentManager);
                loadingDialog2.show(supportFragmentManager, "");
            } else {
                ub1.c0("loadingView");
                throw null;
            }
        }
    }

    /**
     * Any exception from dismissing, including the unset-field one, is caught and ignored, so this
     * can be called even when the dialog is not showing.
     */
    public static final void dismissLoading(AddSellItemActivity activity) {
        try {
            DialogFragment loadingDialog = activity.loadingView;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            } else {
                ub1.c0("loadingView");
                throw null;
            }
        } catch (Exception unused) {
        }
    }
}
