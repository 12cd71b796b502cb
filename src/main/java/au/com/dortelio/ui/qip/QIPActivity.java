/*
 * Builds a screen of quality-area cards. createBinding inflates activity_qip and checks every
 * required view. setupViews creates the loading dialog, starts the view model's load and fetches
 * the logo, and setupObservers wires three LiveData streams from the view model to ActivityLambda
 * and QipStateRenderer. Each call to addQaItem inflates one card into llRoot, stores the card's
 * theme list container in themeLists and shows a count from the per-area lists that setListForCode
 * fills by request code. An empty stored user type, or one matching "parent" through
 * StringUtils.equals, hides each card's media section and shows the toolbar feedback button.
 */
package au.com.dortelio.ui.qip;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.QAModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.GridLayoutManagerWrapper;
import au.com.dortelio.ui.view.RectangleImageView;

import com.bumptech.glide.d_2;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.ub1;

import programdetail.ActivityLambda;

import app.qip.QipMediaClickListener;
import app.qip.QipResultHandler;
import app.qip.QipStateRenderer;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import au.com.dortelio.R;
import res.StringRes;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import app.features.PagingDefaults;

import app.binding.ActivityQipBinding;
import app.binding.ReportItemBinding;
import app.binding.ToolbarBinding;

import views.ViewFinder;

import loading.LoadingDialogFragment;

import kotlin.jvm.internal.Reflection;

import observers.FunctionObserver;

import app.convert.AppPreferences;
import app.ui.helper.UiHelper;
import app.board.RosterClickListener;
import app.ui.adapter.MultiTypeAdapter;
import app.view.ViewProvider;
import com.bumptech.glide.signature.ObjectKey;
import text.StringUtils;
import navigation.Navigator;
import synedor.ViewModelDelegate;
import injection.CreationExtrasProvider;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The base class is typed with ActivityQipBinding, which createBinding returns; getBinding() is
 * still cast to it at each use in this class.
 */
public final class QIPActivity extends Hilt_QIPActivity<ActivityQipBinding> {
    public static final int ZERO_CODE = 0;
    /**
     * ViewModelLazy resolves the QIPViewModel on the first getValue() and returns that same
     * instance afterwards; the three producers give the ViewModelStore, the factory and the
     * CreationExtras, in the order its constructor takes them.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QIPViewModel.class), new ViewModelDelegate(this, 17), new ViewModelDelegate(this, 16), new CreationExtrasProvider(this, 23));
    /**
     * Null until setupViews creates it; hideLoading reads it and takes the else branch while it is
     * null.
     */
    public LoadingDialogFragment loadingView;
    /**
     * addQaItem requires this to be set before it runs; while it is null, a call reaches only
     * ub1.c0("inflater") and adds no card.
     */
    public LayoutInflater inflater;
    /**
     * Slot i holds the theme list container of the latest card added for area i+1 (qip_qa1 goes to
     * slot 0, qip_qa7 to slot 6); slots for areas never added stay null.
     */
    public final LinearLayout[] themeLists = new LinearLayout[7];
    /**
     * Per-area lists stored by setListForCode and read through getListForQa; each stays null until
     * its code arrives, and a null list is counted as zero.
     */
    public List qa1List, qa2List, qa3List, qa4List, qa5List, qa6List, qa7List;
    public int lastIndex = -1;
    public ImageView qaIconView;
    public CustomClickTextView qaTotalView;
    public final ActivityResultLauncher resultLauncher;

    public QIPActivity() {
        super();
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registering here, during construction, meets the Activity Result API rule that a
        // launcher be registered before the activity is started; results go to a QipResultHandler
        // holding this activity.
        resultLauncher = registerForActivityResult(contract, new QipResultHandler(this));
    }

    public final QIPViewModel getViewModel() {
        // The cast is needed because ViewModelLazy is used untyped; each call returns the same
        // instance from the delegate.
        return (QIPViewModel) (this.viewModelDelegate).getValue();
    }

    // The renderer's name for hideLoading(activity).
    public static final void dismissLoading(QIPActivity activity) {
        hideLoading(activity);
    }

    // Errors while dismissing the loading dialog are ignored.
    public static final void hideLoading(QIPActivity activity) {
        // The try also covers ub1.c0, so anything it throws for a null loadingView is swallowed as
        // well.
        try {
            DialogFragment loadingFrg = activity.loadingView;
            if (loadingFrg != null) {
                loadingFrg.dismiss();
            } else ub1.c0("loadingView");
        } catch (Exception ignore) {
        }
    }

    /**
     * Adds one card for the area whose title string resource is qaType: title, strength text, a
     * count from that area's list, one detail row per history entry and, when present, a media
     * grid. The card is attached to llRoot only after everything else succeeds, so a missing view
     * throws before anything is added.
     */
    public final void addQaItem(int qaType, String qaStrength, List history, ArrayList mediaList) {
        // Skips the card only when both inputs are empty: an empty history with strength "" adds
        // nothing, while an empty history with strength "Meeting" adds a card with a title and
        // strength but no detail rows.
        if ((history == null || history.isEmpty()) && (qaStrength == null || qaStrength.length() == 0)) return;
        LayoutInflater _inflater = this.inflater;
        if (_inflater != null) {
            // llRoot is passed so the card root's layout parameters are resolved against it, but
            // attachToRoot is false; the card is added explicitly at the end.
            View itemView = _inflater.inflate(LayoutRes.item_qip_qa, ((ActivityQipBinding) this.getBinding()).llRoot, false);
            int id = IdRes.qip_btn_upload;
            // Each required view is looked up in turn, and a missing one throws
            // NullPointerException naming its resource, so the layout and these IDs must change
            // together.
            ImageView btnUpload = (ImageView) ViewFinder.findView(id, itemView);
            if (btnUpload == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_imv_qa;
            ImageView imvQa = (ImageView) ViewFinder.findView(id, itemView);
            if (imvQa == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_lb_qa_strength;
            CustomTextView lbQaStrength = (CustomTextView) ViewFinder.findView(id, itemView);
            if (lbQaStrength == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_lb_qa_title;
            CustomTextView lbQaTitle = (CustomTextView) ViewFinder.findView(id, itemView);
            if (lbQaTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_ll_media;
            LinearLayout llMedia = (LinearLayout) ViewFinder.findView(id, itemView);
            if (llMedia == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            // The card root must be a LinearLayout or this cast throws ClassCastException; it is
            // passed twice to ReportItemBinding.
            LinearLayout itemRoot = (LinearLayout) itemView;
            id = IdRes.qip_ll_qa_detail;
            LinearLayout llQaDetail = (LinearLayout) ViewFinder.findView(id, itemView);
            if (llQaDetail == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_ll_theme_list;
            LinearLayout llThemeList = (LinearLayout) ViewFinder.findView(id, itemView);
            if (llThemeList == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_rc_media;
            RecyclerView rcMedia = (RecyclerView) ViewFinder.findView(id, itemView);
            if (rcMedia == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_rl_qa_media;
            RelativeLayout rlQaMedia = (RelativeLayout) ViewFinder.findView(id, itemView);
            if (rlQaMedia == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            id = IdRes.qip_tv_qa_media;
            CustomClickTextView tvQaMedia = (CustomClickTextView) ViewFinder.findView(id, itemView);
            if (tvQaMedia == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
            }
            ReportItemBinding itemBinding = new ReportItemBinding(itemRoot, btnUpload, imvQa, lbQaStrength, lbQaTitle, llMedia,
                    itemRoot, llQaDetail, llThemeList, rcMedia, rlQaMedia, tvQaMedia);
            // qaType picks the themeLists slot; a later card for the same area overwrites the
            // slot, and a qaType matching none of the seven leaves every slot as it was while the
            // card is still added.
            if (qaType == StringRes.qip_qa1) (this.themeLists[0]) = llThemeList;
            else if (qaType == StringRes.qip_qa2) (this.themeLists[1]) = llThemeList;
            else if (qaType == StringRes.qip_qa3) (this.themeLists[2]) = llThemeList;
            else if (qaType == StringRes.qip_qa4) (this.themeLists[3]) = llThemeList;
            else if (qaType == StringRes.qip_qa5) (this.themeLists[4]) = llThemeList;
            else if (qaType == StringRes.qip_qa6) (this.themeLists[5]) = llThemeList;
            else if (qaType == StringRes.qip_qa7) (this.themeLists[6]) = llThemeList;
            // Both listeners are built with qaType and this activity, so each card's media row and
            // upload button carry the area they belong to.
            rlQaMedia.setOnClickListener(new RosterClickListener(this, qaType, itemBinding));
            btnUpload.setOnClickListener(new androidx.media3.ui.p_2(this, qaType, 4));
            // Same user-type test as setupToolbarButtons: a missing preferences store or key
            // yields "" and the media section is hidden, as it is for "parent"; another value,
            // such as "staff", keeps it shown.
            SharedPreferences preferences = AppPreferences.sharedPreferences;
            String userType = "";
            String storedType = preferences != null ? preferences.getString("pref_user_type", "") : null;
            if (storedType != null) userType = storedType;
            if (userType.length() == 0 || StringUtils.equals(userType, "parent", true))
                llMedia.setVisibility(View.GONE);

            // qaType is a string resource ID, so the int overload of setText shows that resource's
            // text as the title.
            lbQaTitle.setText(qaType);
            lbQaStrength.setText(qaStrength);
            // The count reflects only what setListForCode stored before this call; with a null or
            // empty list the text becomes the zero string and the upload button is hidden, and
            // with three items it shows "3".
            QIPActivity.updateCount(tvQaMedia, btnUpload, this.getListForQa(qaType));
            if (history != null) {
                // Elements are cast to QAModel as the loop runs, so any other element type throws
                // ClassCastException partway through, after earlier rows were already added to the
                // detached card.
                for (QAModel qaItem : (List<QAModel>) history) {
                    // The field is read again for every entry; if it is null at that point, that
                    // entry gets no row and ub1.c0 is called once for it.
                    LayoutInflater inflater = this.inflater;
                    if (inflater != null) {
                        // Inflated with no parent, so layout attributes on the row's root are not
                        // applied.
                        View detailView = inflater.inflate(LayoutRes.item_qip_qa_detail, null, false);
                        int detailId = IdRes.item_qip_lb_qa_by_when;
                        // Same lookup rule as the card: each missing row view throws with its
                        // resource name.
                        TextView lbByWhen = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbByWhen == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        detailId = IdRes.item_qip_lb_qa_identified_issue;
                        TextView lbIdentifiedIssue = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbIdentifiedIssue == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        detailId = IdRes.item_qip_lb_qa_measure;
                        TextView lbMeasure = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbMeasure == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        detailId = IdRes.item_qip_lb_qa_outcome;
                        TextView lbOutcome = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbOutcome == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        detailId = IdRes.item_qip_lb_qa_priority;
                        TextView lbPriority = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbPriority == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        detailId = IdRes.item_qip_lb_qa_progress_notes;
                        TextView lbProgressNotes = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbProgressNotes == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        detailId = IdRes.item_qip_lb_qa_standard;
                        TextView lbStandard = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbStandard == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        detailId = IdRes.item_qip_lb_qa_steps;
                        TextView lbSteps = (CustomTextView) ViewFinder.findView(detailId, detailView);
                        if (lbSteps == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(detailId)));
                        }
                        LinearLayout detailRoot = (LinearLayout) detailView;
                        // Each of the eight QAModel fields fills one label; rows are added to the
                        // detail container in the list's iteration order.
                        lbStandard.setText(qaItem.standard);
                        lbIdentifiedIssue.setText(qaItem.identifiedIssue);
                        lbOutcome.setText(qaItem.outcome);
                        lbPriority.setText(qaItem.priority);
                        lbSteps.setText(qaItem.steps);
                        lbMeasure.setText(qaItem.measure);
                        lbByWhen.setText(qaItem.byWhen);
                        lbProgressNotes.setText(qaItem.progressNotes);
                        ((LinearLayout) itemBinding.detailContainer).addView(detailRoot);
                    } else ub1.c0("inflater");
                }
            }

            // A null or empty mediaList leaves rcMedia without a layout manager or adapter;
            // otherwise a GridLayoutManagerWrapper built with 4 and a MultiTypeAdapter over the
            // same list are set, with QipMediaClickListener holding that list for clicks.
            if (mediaList != null && !mediaList.isEmpty()) {
                GridLayoutManagerWrapper wrapper = new GridLayoutManagerWrapper(4);
                RecyclerView mediaRecycler = (RecyclerView) itemBinding.mediaRecycler;
                mediaRecycler.setLayoutManager(wrapper);
                mediaRecycler.setAdapter(new MultiTypeAdapter(this, mediaList, new QipMediaClickListener(mediaList, this), 17));
            }

            ((ActivityQipBinding) this.getBinding()).llRoot.addView(itemBinding.getRoot());
        } else ub1.c0("inflater");
    }

    /**
     * Maps the seven area resource IDs to their list fields; any other value, or an area whose
     * list was never set, returns null, which updateCount treats as empty.
     */
    public final List getListForQa(int qaType) {
        if (qaType == StringRes.qip_qa1) return this.qa1List;
        else if (qaType == StringRes.qip_qa2) return this.qa2List;
        else if (qaType == StringRes.qip_qa3) return this.qa3List;
        else if (qaType == StringRes.qip_qa4) return this.qa4List;
        else if (qaType == StringRes.qip_qa5) return this.qa5List;
        else if (qaType == StringRes.qip_qa6) return this.qa6List;
        else if (qaType == StringRes.qip_qa7) return this.qa7List;
        return null;
    }

    // Codes 111 to 117 select the lists of quality areas 1 to 7.
    public final void setListForCode(int code, ArrayList data) {
        // Any other code, for example 118, changes nothing. The list reference itself is stored,
        // so later changes the caller makes to it show through the next time getListForQa is read.
        switch (code) {
            case 111:
                this.qa1List = data;
                break;
            case 112:
                this.qa2List = data;
                break;
            case 113:
                this.qa3List = data;
                break;
            case 114:
                this.qa4List = data;
                break;
            case 115:
                this.qa5List = data;
                break;
            case 116:
                this.qa6List = data;
                break;
            case 117:
                this.qa7List = data;
                break;
        }
    }

    @Override
    public final void setupObservers() {
        // Each view-model flow is passed through d_2.e, which returns LiveData, and observed with
        // this activity as lifecycle owner, so delivery follows the activity's lifecycle and stops
        // once it is destroyed. sourceFlow goes to ActivityLambda through FunctionObserver, while
        // events and status go to two QipStateRenderer instances told apart by 0 and 1.
        final LiveData sourceFlow = d_2.e(this.getViewModel().sourceFlow);
        final ActivityLambda observer = new ActivityLambda(1, this);
        sourceFlow.observe(this, new FunctionObserver(16, observer));
        final LiveData events = d_2.e(this.getViewModel().events);
        events.observe(this, new QipStateRenderer(this, 0));
        final LiveData status = d_2.e(this.getViewModel().status);
        status.observe(this, new QipStateRenderer(this, 1));
    }

    @Override
    public final void setupToolbarButtons() {
        // The base setup runs first, so the back icon, title and right button set here are applied
        // after it.
        super.setupToolbarButtons();

        ((AppCompatImageButton) this.getToolbarBinding().btnLeft).setImageResource(DrawableRes.ic_action_back);

        ((CustomTextView) this.getToolbarBinding().tvTitle).setText(StringRes.qip_title);

        // An absent store or key gives "" and, like "parent", shows the feedback icon; any other
        // user type hides the button with INVISIBLE, which, unlike GONE, keeps its space in the
        // toolbar.
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        String userType = "";
        String storedType = preferences != null ? preferences.getString("pref_user_type", "") : null;
        if (storedType != null) userType = storedType;
        boolean showFeedback = userType.length() == 0 || StringUtils.equals(userType, "parent", true);
        AppCompatImageButton rightButton = (AppCompatImageButton) this.getToolbarBinding().btnRight;
        if (showFeedback) {
            rightButton.setImageResource(DrawableRes.ic_action_feedback);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void setupViews() {
        // The dialog object is created here, before loadData, so hideLoading finds it non-null
        // whenever it runs after setupViews.
        this.loadingView = new LoadingDialogFragment();
        // loadData returns nothing; the screen hears back through the view model's flows observed
        // in setupObservers.
        this.getViewModel().loadData();

        ActivityQipBinding binding = (ActivityQipBinding) this.getBinding();
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        String url = "-";
        // A missing store or key leaves url as "-", which is still handed to the loader.
        // R.mipmap.ic_launcher is passed as the default image.
        String storedLogo = preferences != null ? preferences.getString("PREF_CONFIG_FEATURE_LOGO", "-") : null;
        if (storedLogo != null) url = storedLogo;
        // Using the URL as the Glide signature makes the cache key change whenever the stored logo
        // URL changes, so a new logo is fetched instead of a cached one.
        RequestOptions requestOptions = (RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(url))).placeholder(R.mipmap.ic_launcher);
        UiHelper.loadImage(this, binding.imvLogo, url, requestOptions, null);
    }

    /**
     * Either view may be null and is then left alone. Example: a list of 12 items sets "12" and
     * shows the icon; a null list sets the zero string resource and hides the icon with GONE.
     */
    public static void updateCount(CustomClickTextView view, ImageView iconView, List list) {
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            if (view != null) {
                view.setText(StringRes.zero);
            }
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            if (view != null) {
                view.setText(String.valueOf(list.size()));
            }
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final ViewProvider createBinding() {
        // Inflated without a parent; the checks below run in a fixed order and stop at the first
        // missing view, whose resource name goes into the thrown exception.
        View inflate = this.getLayoutInflater().inflate(LayoutRes.activity_qip, null, false);
        String missingId;

        // fragment_banner_ads and layout_toolbar must exist even though ActivityQipBinding does not
        // receive them.
        int id = IdRes.fragment_banner_ads;
        FragmentContainerView bannerAds = (FragmentContainerView) ViewFinder.findView(id, inflate);
        if (bannerAds == null) {
            missingId = inflate.getResources().getResourceName(id);
        } else {
            id = IdRes.imv_logo;
            RectangleImageView imvLogo = (RectangleImageView) ViewFinder.findView(id, inflate);
            if (imvLogo == null) {
                missingId = inflate.getResources().getResourceName(id);
            } else {
                id = IdRes.layout_toolbar;
                View toolbar = ViewFinder.findView(id, inflate);
                if (toolbar == null) {
                    missingId = inflate.getResources().getResourceName(id);
                } else {
                    ToolbarBinding.bind(toolbar);
                    id = IdRes.qip_lb_centre_name;
                    CustomTextView lbCentreName = (CustomTextView) ViewFinder.findView(id, inflate);
                    if (lbCentreName == null) {
                        missingId = inflate.getResources().getResourceName(id);
                    } else {
                        id = IdRes.qip_lb_children_grouped;
                        CustomTextView lbChildrenGrouped = (CustomTextView) ViewFinder.findView(id, inflate);
                        if (lbChildrenGrouped == null) {
                            missingId = inflate.getResources().getResourceName(id);
                        } else {
                            id = IdRes.qip_lb_information_service;
                            CustomTextView informationService = (CustomTextView) ViewFinder.findView(id, inflate);
                            if (informationService == null) {
                                missingId = inflate.getResources().getResourceName(id);
                            } else {
                                id = IdRes.qip_lb_last_updated;
                                CustomTextView lbLastUpdated = (CustomTextView) ViewFinder.findView(id, inflate);
                                if (lbLastUpdated == null) {
                                    missingId = inflate.getResources().getResourceName(id);
                                } else {
                                    id = IdRes.qip_lb_num_of_s;
                                    CustomTextView lbNumOfS = (CustomTextView) ViewFinder.findView(id, inflate);
                                    if (lbNumOfS == null) {
                                        missingId = inflate.getResources().getResourceName(id);
                                    } else {
                                        id = IdRes.qip_lb_responsible_person;
                                        CustomTextView lbResponsiblePerson = (CustomTextView) ViewFinder.findView(id, inflate);
                                        if (lbResponsiblePerson == null) {
                                            missingId = inflate.getResources().getResourceName(id);
                                        } else {
                                            id = IdRes.qip_lb_service_statement;
                                            CustomTextView lbServiceStatement = (CustomTextView) ViewFinder.findView(id, inflate);
                                            if (lbServiceStatement == null) {
                                                missingId = inflate.getResources().getResourceName(id);
                                            } else {
                                                id = IdRes.qip_ll_root;
                                                LinearLayout llRoot = (LinearLayout) ViewFinder.findView(id, inflate);
                                                if (llRoot == null) {
                                                    missingId = inflate.getResources().getResourceName(id);
                                                } else {
                                                    id = IdRes.qip_scroll_view;
                                                    ScrollView scrollView = (ScrollView) ViewFinder.findView(id, inflate);
                                                    if (scrollView == null) {
                                                        missingId = inflate.getResources().getResourceName(id);
                                                    } else {
                                                        id = IdRes.qip_view_pdf;
                                                        PDFView viewPdf = (PDFView) ViewFinder.findView(id, inflate);
                                                        if (viewPdf == null) {
                                                            missingId = inflate.getResources().getResourceName(id);
                                                        } else {
                                                            id = IdRes.qip_wv;
                                                            WebView wv = (WebView) ViewFinder.findView(id, inflate);
                                                            if (wv == null) {
                                                                missingId = inflate.getResources().getResourceName(id);
                                                            } else {
                                                                // activity_qip's root must be a LinearLayout, or
                                                                // this cast throws ClassCastException after every
                                                                // view check has passed.
                                                                return new ActivityQipBinding((LinearLayout) inflate, imvLogo, lbCentreName, lbChildrenGrouped, informationService,
                                                                        lbLastUpdated, lbNumOfS, lbResponsiblePerson, lbServiceStatement, llRoot, scrollView, viewPdf, wv);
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
        // Reached only when a lookup returned null; missingId holds that view's resource name, for
        // example the name of qip_wv if it alone is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void showErrorScreen() {
        int zero = PagingDefaults.defaultOffset;
        // Error handling is left to Navigator.navigate with this activity, an empty string and 1;
        // the loading dialog is not dismissed here.
        Navigator.navigate(this, "", 1);
    }
}
