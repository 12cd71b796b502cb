/*
 * Shows one child's record for a single day, taken from the fragment arguments: notes, health
 * alerts, meals, bottles, sleep, nappies, sunscreen, temperatures, attendance and the day's menu.
 * loadDetails starts the data requests through ChildDetailViewModel using the date and child id
 * arguments, and it runs again on every swipe refresh. initObservers subscribes to four streams
 * from the two view models, and bindDetail takes a ChildDetailV2Model and fills the views.
 * inflateBinding must succeed first, since every later step reaches views through the binding.
 * initOthers shows or hides whole sections from stored preference flags, and bindDetail then
 * reveals further views per record, so several sections depend on both.
 */
package app.childdetail;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import producers.ExtrasProducer;
import producers.StoreProducer;
import producers.ViewModelExtrasLambda;
import app.binding.BarHorizontalBinding;
import app.binding.ChildDailyInfoBinding;
import app.binding.ChildDetailContentBinding;
import app.binding.FragmentChildDailyInfoBinding;
import app.binding.ToolbarBinding;
import app.board.MultiClickListener;
import android.text.style.TypefaceSpan;
import app.compose.runtime.ComparatorFactory;
import app.convert.AppPreferences;
import coroutines.IoDispatcher;
import dates.DateFormatter;
import app.dispatch.ActionDispatcher;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import res.DimenRes;
import resources.FontRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.shimmer.wrap.JsonBuilderUtil;
import app.sync.CommunityService;
import app.sync.InfoLambda;
import app.text.Patterns2;
import text.StringHelper;
import text.StringUtils;
import kotlin.text.Regex;
import app.ui.helper.UiHelper;
import app.util.CollectionHelper;
import app.util.ContextUtils;
import views.ViewFinder;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.ChildDetailV2Model;
import au.com.dortelio.domain.model.MealModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel;
import au.com.dortelio.ui.childdetail.ChildDetailViewModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DetailFoodView;
import au.com.dortelio.ui.view.DetailWatterView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Overrides the base hooks inflateBinding, initViews, initObservers and initOthers, and also
 * serves as the SwipeRefreshLayout listener, since initOthers registers this fragment and
 * onRefresh is implemented here.
 */
public final class ChildDailyInfoFragment extends HiltBaseFragmentTwo<FragmentChildDailyInfoBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the last non-null child seen by bindDetail. It stays null until a detail carrying a
     * child has been bound, and a later detail without a child leaves the previous value in place.
     */
    public UserModel child;
    /**
     * Lazy holder for ChildDetailViewModel whose owner comes from the lazy built around () -> this
     * in the constructor; callers read it through getViewModel rather than calling getValue and
     * casting themselves.
     */
    public final ViewModelLazy viewModel;
    /**
     * Lazy holder for ChildDetailSharedViewModel; its store, creation extras and factory all come
     * from requireActivity(), so it is the activity-scoped instance that other fragments of the
     * same activity also receive.
     */
    public final ViewModelLazy sharedViewModel;

    /**
     * Neither view model is created here: ViewModelLazy runs its producers only on the first
     * getValue, so the requireActivity() calls in the lambdas don't run while the fragment is
     * being constructed and has no activity yet.
     */
    public ChildDailyInfoFragment() {
        Function0 factoryProducer = () -> this;
        // The owner producer returns this fragment, and the Lazy that createLazy returns is shared
        // by the StoreProducer, ExtrasProducer and ViewModelExtrasLambda on the next line, so all
        // three work from the same owner.
        Lazy lazyOwner = JsonBuilderUtil.createLazy(factoryProducer, 5);
        this.viewModel = ContextUtils.viewModels(this, Reflection.getOrCreateKotlinClass(ChildDetailViewModel.class), new StoreProducer(lazyOwner, 4), new ExtrasProducer(lazyOwner, 4), new ViewModelExtrasLambda(this, lazyOwner, 4));
        // All three lambdas go through requireActivity(), so reading sharedViewModel before the
        // fragment is attached would throw; the first read happens in initObservers.
        this.sharedViewModel = ContextUtils.viewModels(this, Reflection.getOrCreateKotlinClass(ChildDetailSharedViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    /**
     * Every call goes through the lazy holder, so the first call creates the ChildDetailViewModel
     * and later calls return the same instance.
     */
    // Another name the observers use for showMessage.
    public final void showText(String text) {
        showMessage(text);
    }

    /**
     * Used by initObservers, bindDetail and loadDetails; unlike sharedViewModel, this model's
     * store comes through the fragment-based owner, so it isn't the instance other fragments of
     * the activity see.
     */
    public final ChildDetailViewModel getViewModel() {
        return (ChildDetailViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // Inflates without attaching to the parent (false), leaving the container to add the root
        // itself; the root must be a RelativeLayout, as the cast in the binding constructor call
        // requires.
        View view = inflater.inflate(LayoutRes.fragment_child_daily_info, group, false);
        // id always holds the id currently being looked up. When any lookup returns null, control
        // drops out of the nested ifs with id still naming that view, and the code after the nest
        // turns it into the exception message.
        int id = IdRes.check_detail_imv_add;
        ImageButton imageButton = (ImageButton) ViewFinder.find(id, view);
        if (imageButton != null) {
            id = IdRes.child_detail_imv_afternoon_tea;
            ImageView imageView = (ImageView) ViewFinder.find(id, view);
            if (imageView != null) {
                id = IdRes.child_detail_imv_breakfast;
                ImageView imageView2 = (ImageView) ViewFinder.find(id, view);
                if (imageView2 != null) {
                    id = IdRes.child_detail_imv_dinner;
                    ImageView imageView3 = (ImageView) ViewFinder.find(id, view);
                    if (imageView3 != null) {
                        id = IdRes.child_detail_imv_insect;
                        // This image, like the afternoon, breakfast, dinner, late snack, lunch 2
                        // and morning tea labels and the daily title further down, is only tested
                        // for presence: the layout must contain it, but the binding constructor
                        // never receives it.
                        if ((ImageView) ViewFinder.find(id, view) != null) {
                            id = IdRes.child_detail_imv_late_snake;
                            ImageView imageView5 = (ImageView) ViewFinder.find(id, view);
                            if (imageView5 != null) {
                                id = IdRes.child_detail_imv_lunch1;
                                ImageView imageView6 = (ImageView) ViewFinder.find(id, view);
                                if (imageView6 != null) {
                                    id = IdRes.child_detail_imv_lunch2;
                                    ImageView imageView7 = (ImageView) ViewFinder.find(id, view);
                                    if (imageView7 != null) {
                                        id = IdRes.child_detail_imv_morning_tea;
                                        ImageView imageView8 = (ImageView) ViewFinder.find(id, view);
                                        if (imageView8 != null) {
                                            id = IdRes.child_detail_imv_sun_am;
                                            ImageView imageView9 = (ImageView) ViewFinder.find(id, view);
                                            if (imageView9 != null) {
                                                id = IdRes.child_detail_imv_sun_pm;
                                                ImageView imageView10 = (ImageView) ViewFinder.find(id, view);
                                                if (imageView10 != null) {
                                                    id = IdRes.child_detail_lb_afternoon;
                                                    if ((CustomTextView) ViewFinder.find(id, view) != null) {
                                                        id = IdRes.child_detail_lb_breakfast;
                                                        if ((CustomTextView) ViewFinder.find(id, view) != null) {
                                                            id = IdRes.child_detail_lb_dinner;
                                                            if ((CustomTextView) ViewFinder.find(id, view) != null) {
                                                                id = IdRes.child_detail_lb_late_snake;
                                                                if ((CustomTextView) ViewFinder.find(id, view) != null) {
                                                                    id = IdRes.child_detail_lb_lunch1;
                                                                    // Of the meal labels only lunch 1 is kept in the
                                                                    // binding, because initOthers renames it when the
                                                                    // second lunch is turned off.
                                                                    CustomTextView customTextView5 = (CustomTextView) ViewFinder.find(id, view);
                                                                    if (customTextView5 != null) {
                                                                        id = IdRes.child_detail_lb_lunch2;
                                                                        if ((CustomTextView) ViewFinder.find(id, view) != null) {
                                                                            id = IdRes.child_detail_lb_morning_tea;
                                                                            if ((CustomTextView) ViewFinder.find(id, view) != null) {
                                                                                id = IdRes.child_detail_ll_afternoon_tea;
                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(id, view);
                                                                                if (relativeLayout != null) {
                                                                                    id = IdRes.child_detail_ll_allergy;
                                                                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.find(id, view);
                                                                                    if (linearLayout != null) {
                                                                                        id = IdRes.child_detail_ll_attendances;
                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(id, view);
                                                                                        if (linearLayout2 != null) {
                                                                                            id = IdRes.child_detail_ll_bottle;
                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(id, view);
                                                                                            if (linearLayout3 != null) {
                                                                                                id = IdRes.child_detail_ll_bottles;
                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout4 != null) {
                                                                                                id = IdRes.child_detail_ll_bottles_list;
                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout5 != null) {
                                                                                                id = IdRes.child_detail_ll_breakfast;
                                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.find(id, view);
                                                                                                if (relativeLayout2 != null) {
                                                                                                id = IdRes.child_detail_ll_daily;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout6 != null) {
                                                                                                id = IdRes.child_detail_ll_dinner;
                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.find(id, view);
                                                                                                if (relativeLayout3 != null) {
                                                                                                id = IdRes.child_detail_ll_insect;
                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout7 != null) {
                                                                                                id = IdRes.child_detail_ll_late_snake;
                                                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.find(id, view);
                                                                                                if (relativeLayout4 != null) {
                                                                                                id = IdRes.child_detail_ll_lunch2;
                                                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.find(id, view);
                                                                                                if (relativeLayout5 != null) {
                                                                                                id = IdRes.child_detail_ll_medication;
                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout8 != null) {
                                                                                                id = IdRes.child_detail_ll_menu;
                                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout9 != null) {
                                                                                                id = IdRes.child_detail_ll_milk;
                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout10 != null) {
                                                                                                id = IdRes.child_detail_ll_morning_tea;
                                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.find(id, view);
                                                                                                if (relativeLayout6 != null) {
                                                                                                id = IdRes.child_detail_ll_nappy;
                                                                                                LinearLayout linearLayout11 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout11 != null) {
                                                                                                id = IdRes.child_detail_ll_nappy_list;
                                                                                                LinearLayout linearLayout12 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout12 != null) {
                                                                                                id = IdRes.child_detail_ll_note;
                                                                                                LinearLayout linearLayout13 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout13 != null) {
                                                                                                id = IdRes.child_detail_ll_note_list;
                                                                                                LinearLayout linearLayout14 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout14 != null) {
                                                                                                id = IdRes.child_detail_ll_severe;
                                                                                                LinearLayout linearLayout15 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout15 != null) {
                                                                                                id = IdRes.child_detail_ll_sign_in_out;
                                                                                                LinearLayout linearLayout16 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout16 != null) {
                                                                                                id = IdRes.child_detail_ll_sleep;
                                                                                                LinearLayout linearLayout17 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout17 != null) {
                                                                                                id = IdRes.child_detail_ll_sleep_list;
                                                                                                LinearLayout linearLayout18 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout18 != null) {
                                                                                                id = IdRes.child_detail_ll_sun_am;
                                                                                                LinearLayout linearLayout19 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout19 != null) {
                                                                                                id = IdRes.child_detail_ll_sun_pm;
                                                                                                LinearLayout linearLayout20 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout20 != null) {
                                                                                                id = IdRes.child_detail_ll_sunscreen;
                                                                                                LinearLayout linearLayout21 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout21 != null) {
                                                                                                id = IdRes.child_detail_ll_sunscreen_list;
                                                                                                LinearLayout linearLayout22 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout22 != null) {
                                                                                                id = IdRes.child_detail_ll_temperature;
                                                                                                LinearLayout linearLayout23 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout23 != null) {
                                                                                                id = IdRes.child_detail_ll_temperature_list;
                                                                                                LinearLayout linearLayout24 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout24 != null) {
                                                                                                id = IdRes.child_detail_ll_uv_alert;
                                                                                                LinearLayout linearLayout25 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout25 != null) {
                                                                                                id = IdRes.child_detail_ll_water;
                                                                                                LinearLayout linearLayout26 = (LinearLayout) ViewFinder.find(id, view);
                                                                                                if (linearLayout26 != null) {
                                                                                                id = IdRes.child_detail_media_menu;
                                                                                                MediaView mediaView = (MediaView) ViewFinder.find(id, view);
                                                                                                if (mediaView != null) {
                                                                                                id = IdRes.child_detail_progress;
                                                                                                RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.find(id, view);
                                                                                                if (relativeLayout7 != null) {
                                                                                                id = IdRes.child_detail_refresh_layout;
                                                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.find(id, view);
                                                                                                if (swipeRefreshLayout != null) {
                                                                                                id = IdRes.child_detail_tv_afternoon_note;
                                                                                                CustomTextView customTextView8 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView8 != null) {
                                                                                                id = IdRes.child_detail_tv_afternoon_tea;
                                                                                                DetailFoodView detailFoodView = (DetailFoodView) ViewFinder.find(id, view);
                                                                                                if (detailFoodView != null) {
                                                                                                id = IdRes.child_detail_tv_allergy;
                                                                                                CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.find(id, view);
                                                                                                if (customClickTextView != null) {
                                                                                                id = IdRes.child_detail_tv_bottle_value;
                                                                                                DetailWatterView detailWatterView = (DetailWatterView) ViewFinder.find(id, view);
                                                                                                if (detailWatterView != null) {
                                                                                                id = IdRes.child_detail_tv_breakfast;
                                                                                                DetailFoodView detailFoodView2 = (DetailFoodView) ViewFinder.find(id, view);
                                                                                                if (detailFoodView2 != null) {
                                                                                                id = IdRes.child_detail_tv_breakfast_note;
                                                                                                CustomTextView customTextView9 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView9 != null) {
                                                                                                id = IdRes.child_detail_tv_dinner;
                                                                                                DetailFoodView detailFoodView3 = (DetailFoodView) ViewFinder.find(id, view);
                                                                                                if (detailFoodView3 != null) {
                                                                                                id = IdRes.child_detail_tv_dinner_note;
                                                                                                CustomTextView customTextView10 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView10 != null) {
                                                                                                id = IdRes.child_detail_tv_late_note;
                                                                                                CustomTextView customTextView11 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView11 != null) {
                                                                                                id = IdRes.child_detail_tv_late_snake;
                                                                                                DetailFoodView detailFoodView4 = (DetailFoodView) ViewFinder.find(id, view);
                                                                                                if (detailFoodView4 != null) {
                                                                                                id = IdRes.child_detail_tv_lunch_1;
                                                                                                DetailFoodView detailFoodView5 = (DetailFoodView) ViewFinder.find(id, view);
                                                                                                if (detailFoodView5 != null) {
                                                                                                id = IdRes.child_detail_tv_lunch1_note;
                                                                                                CustomTextView customTextView12 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView12 != null) {
                                                                                                id = IdRes.child_detail_tv_lunch_2;
                                                                                                DetailFoodView detailFoodView6 = (DetailFoodView) ViewFinder.find(id, view);
                                                                                                if (detailFoodView6 != null) {
                                                                                                id = IdRes.child_detail_tv_lunch2_note;
                                                                                                CustomTextView customTextView13 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView13 != null) {
                                                                                                id = IdRes.child_detail_tv_menu;
                                                                                                CustomTextView customTextView14 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView14 != null) {
                                                                                                id = IdRes.child_detail_tv_milk_value;
                                                                                                DetailWatterView detailWatterView2 = (DetailWatterView) ViewFinder.find(id, view);
                                                                                                if (detailWatterView2 != null) {
                                                                                                id = IdRes.child_detail_tv_morning_note;
                                                                                                CustomTextView customTextView15 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView15 != null) {
                                                                                                id = IdRes.child_detail_tv_morning_tea;
                                                                                                DetailFoodView detailFoodView7 = (DetailFoodView) ViewFinder.find(id, view);
                                                                                                if (detailFoodView7 != null) {
                                                                                                id = IdRes.child_detail_tv_severe;
                                                                                                CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.find(id, view);
                                                                                                if (customClickTextView2 != null) {
                                                                                                id = IdRes.child_detail_tv_title_attendance;
                                                                                                CustomTextView customTextView16 = (CustomTextView) ViewFinder.find(id, view);
                                                                                                if (customTextView16 != null) {
                                                                                                id = IdRes.child_detail_tv_title_daily;
                                                                                                if ((CustomTextView) ViewFinder.find(id, view) != null) {
                                                                                                id = IdRes.child_detail_tv_uv_alert;
                                                                                                CustomClickTextView customClickTextView3 = (CustomClickTextView) ViewFinder.find(id, view);
                                                                                                if (customClickTextView3 != null) {
                                                                                                id = IdRes.child_detail_tv_water_value;
                                                                                                DetailWatterView detailWatterView3 = (DetailWatterView) ViewFinder.find(id, view);
                                                                                                if (detailWatterView3 != null) {
                                                                                                id = IdRes.layout_toolbar;
                                                                                                View viewFind = ViewFinder.find(id, view);
                                                                                                if (viewFind != null) {
                                                                                                // The toolbar only has to exist and bind; the
                                                                                                // binding object returned by ToolbarBinding.bind
                                                                                                // isn't stored anywhere.
                                                                                                ToolbarBinding.bind(viewFind);
                                                                                                // Argument order must match the
                                                                                                // FragmentChildDailyInfoBinding constructor exactly.
                                                                                                // Many arguments share a type, so swapping two
                                                                                                // LinearLayouts or two DetailFoodViews would still
                                                                                                // compile while wiring the wrong section.
                                                                                                return new FragmentChildDailyInfoBinding((RelativeLayout) view, imageButton, imageView, imageView2, imageView3, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, customTextView5, relativeLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout2, linearLayout6, relativeLayout3, linearLayout7, relativeLayout4, relativeLayout5, linearLayout8, linearLayout9, linearLayout10, relativeLayout6, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22, linearLayout23, linearLayout24, linearLayout25, linearLayout26, mediaView, relativeLayout7, swipeRefreshLayout, customTextView8, detailFoodView, customClickTextView, detailWatterView, detailFoodView2, customTextView9, detailFoodView3, customTextView10, customTextView11, detailFoodView4, detailFoodView5, customTextView12, detailFoodView6, customTextView13, customTextView14, detailWatterView2, customTextView15, detailFoodView7, customClickTextView2, customTextView16, customClickTextView3, detailWatterView3);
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed. getResourceName turns the saved id into its
        // resource name, so the NullPointerException says which view the layout lacks; a missing
        // water row, for example, would name the child_detail_ll_water id.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final void initViews() {
        // The first load goes through loadDetails, the same method onRefresh calls, so an initial
        // load and a swipe refresh follow one path.
        loadDetails();
    }

    @Override
    public final void initObservers() {
        // Each stream gets a ChildDetailObserver built with a distinct integer from 0 to 3, and
        // passing this as the lifecycle owner ties every subscription to the fragment's lifecycle.
        // The first stream comes from the activity-scoped shared model, the other three from this
        // fragment's own model.
        com.bumptech.glide.d_2.e(((ChildDetailSharedViewModel) this.sharedViewModel.getValue()).selectionEvents).observe(this, new ChildDetailObserver(this, 0));
        com.bumptech.glide.d_2.e(getViewModel().uiState).observe(this, new ChildDetailObserver(this, 1));
        com.bumptech.glide.d_2.e(getViewModel().errorEvents).observe(this, new ChildDetailObserver(this, 2));
        com.bumptech.glide.d_2.e(getViewModel().toastEvents).observe(this, new ChildDetailObserver(this, 3));
    }

    /**
     * The progress overlay is made visible here and hidden again only at the top of bindDetail, so
     * it stays up until a result, even a null one, is bound.
     */
    @Override
    public final void initOthers() {
        ((FragmentChildDailyInfoBinding) this.binding).progressLayout.setVisibility(0);
        ((FragmentChildDailyInfoBinding) this.binding).refreshLayout.setOnRefreshListener(this);
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // Each section flag falls back to false both when the preferences object is null and when
        // the key is absent, so without stored settings every optional section keeps the
        // visibility its layout gives it.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).bottleLayout.setVisibility(0);
        }
        SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
        if (sharedPreferences2 != null ? sharedPreferences2.getBoolean("PREF_CONFIG_DAILY_SHOW_MILK", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).milkLayout.setVisibility(0);
        }
        SharedPreferences sharedPreferences3 = AppPreferences.sharedPreferences;
        if (sharedPreferences3 != null ? sharedPreferences3.getBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).breakfastLayout.setVisibility(0);
        }
        SharedPreferences sharedPreferences4 = AppPreferences.sharedPreferences;
        if (sharedPreferences4 != null ? sharedPreferences4.getBoolean("PREF_CONFIG_DAILY_SHOW_WATER", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).waterLayout.setVisibility(0);
        }
        SharedPreferences sharedPreferences5 = AppPreferences.sharedPreferences;
        // With the second lunch turned off there is only one lunch to show, so the first lunch
        // label is switched to the plain lunch string; with it turned on, the second lunch row
        // appears and the first label keeps its layout text.
        if (sharedPreferences5 != null ? sharedPreferences5.getBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).lunch2Layout.setVisibility(0);
        } else {
            ((FragmentChildDailyInfoBinding) this.binding).lunch1Label.setText(StringRes.lunch);
        }
        SharedPreferences sharedPreferences6 = AppPreferences.sharedPreferences;
        if (sharedPreferences6 != null ? sharedPreferences6.getBoolean("PREF_CONFIG_SHOW_LATE_SNACK", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).lateSnakeLayout.setVisibility(0);
        }
        SharedPreferences sharedPreferences7 = AppPreferences.sharedPreferences;
        if (sharedPreferences7 != null ? sharedPreferences7.getBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).morningTeaLayout.setVisibility(0);
        }
        SharedPreferences sharedPreferences8 = AppPreferences.sharedPreferences;
        if (sharedPreferences8 != null ? sharedPreferences8.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).afternoonTeaLayout.setVisibility(0);
        }
        SharedPreferences sharedPreferences9 = AppPreferences.sharedPreferences;
        if (sharedPreferences9 != null ? sharedPreferences9.getBoolean("PREF_CONFIG_SHOW_DINNER", false) : false) {
            ((FragmentChildDailyInfoBinding) this.binding).dinnerLayout.setVisibility(0);
        }
        FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding11 = (FragmentChildDailyInfoBinding) this.binding;
        // The add button only gets its click listener here; whether it is visible is decided later
        // in bindDetail from the first attendance record.
        fragmentChildDailyInfoBinding11.detailAddButton.setOnClickListener(new androidx.media3.ui.l_2(10, this));
    }

    /**
     * Adds one titled block to the menu text built in bindDetail: the title, a colon and a newline
     * in bold, then the value in the normal face. Null or empty values add nothing, so a skipped
     * meal leaves no empty heading. For example, with titles resolving to Breakfast and Lunch and
     * values Toast and Pasta, two calls give Breakfast:\nToast\n\nLunch:\nPasta, with only the two
     * title lines bold.
     */
    public final void appendSection(SpannableStringBuilder sb, int titleRes, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        // The blank-line separator is inserted only when the builder already holds text, so the
        // first block starts at offset 0 with no leading newlines.
        if (sb.length() > 0) {
            sb.append("\n\n");
        }
        BaseActivity activity = getBaseActivity();
        Typeface boldTypeface;
        // Loading the bundled bold font can fail by exception or return null; in both cases the
        // platform's default bold typeface (style 1) is used so the title still stands out.
        try {
            boldTypeface = ResourcesCompat.getFont(activity, FontRes.robotobold);
            if (boldTypeface == null) {
                boldTypeface = Typeface.defaultFromStyle(1);
            }
        } catch (RuntimeException unused) {
            boldTypeface = Typeface.defaultFromStyle(1);
        }
        // start is taken after any separator, so the span covers just the title with its colon and
        // newline: for a builder already 12 characters long and a 9-character title, the span runs
        // from 12 to 23.
        int start = sb.length();
        sb.append(getString(titleRes)).append(":\n");
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the value appended right after the span
        // doesn't inherit the bold face.
        sb.setSpan(new TypefaceSpan(boldTypeface), start, sb.length(), 33);
        sb.append(value);
    }

    /**
     * Fills every section from one ChildDetailV2Model in this order: notes, child alerts and the
     * daily report, sleep, nappies, sunscreen, temperatures, attendance, then the menu. Each list
     * section clears its container before adding rows, so binding again replaces those rows
     * instead of stacking them. Most single views are only switched to visible here, while the
     * insect, medication and daily layouts are set either way and the bottle row can be hidden
     * again.
     */
    public final void bindDetail(ChildDetailV2Model detail) {
        ((FragmentChildDailyInfoBinding) requireBinding()).progressLayout.setVisibility(8);
        ((FragmentChildDailyInfoBinding) requireBinding()).refreshLayout.setRefreshing(false);
        // The spinner and the refresh indicator are stopped before the null check, so a null
        // result still ends the loading state while the views keep whatever was bound before.
        if (detail == null) {
            return;
        }
        // The date argument defaults to an empty string, so the qa1 checks, the date parse and the
        // later comparisons always receive a non-null string.
        String string = requireArguments().getString("detail_child_date", "");
        // isDateSet is reused much later: besides gating the ChildDetailSyncSuspend call here, it
        // is one of the conditions for showing the add button with the first attendance record.
        boolean isDateSet = qa1.B(string);
        if (isDateSet) {
            ub1.F(com.bumptech.glide.d_2.J(getViewLifecycleOwner()), null, 0, new ChildDetailSyncSuspend(this, detail, null), 3);
        }
        List<ReportModel> noteReports = detail.getNotes();
        UiHelper uiHelper = UiHelper.instance;
        if (!noteReports.isEmpty()) {
            ((FragmentChildDailyInfoBinding) requireBinding()).noteLayout.setVisibility(0);
            ((FragmentChildDailyInfoBinding) requireBinding()).noteListLayout.removeAllViews();
            // Each note becomes a row inflated through BarHorizontalBinding: the title and the
            // note date in MMM dd, yyyy form joined by a dash, the note body in the detail view,
            // and an image only when the note has an image URL.
            Iterator<ReportModel> it = noteReports.iterator();
            while (it.hasNext()) {
                ReportModel next = it.next();
                BarHorizontalBinding barBinding = BarHorizontalBinding.inflateNote(getLayoutInflater());
                TextView customTextView = (CustomTextView) barBinding.contentView;
                Locale US = Locale.US;
                String title = next.getTitle();
                Date noteDate = next.getDate();
                String noteTime = noteDate != null ? DateFormatter.format(noteDate, "MMM dd, yyyy") : null;
                Object[] objArr = {title, noteTime};
                String str = String.format(US, "%s - %s", Arrays.copyOf(objArr, 2));
                customTextView.setText(str);
                ((CustomTextView) barBinding.detailView).setText(next.getNote());
                ScalingImageView imageView = (ScalingImageView) barBinding.imageView;
                // An empty URL hides the image; otherwise it loads with ic_image_holder as the
                // placeholder and gets a click listener built with this note, so the tap handler
                // receives the report whose image was pressed.
                if (next.getImageUrl().length() == 0) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setVisibility(0);
                    uiHelper.loadImageWithPlaceholder(getBaseActivity(), imageView, next.getImageUrl(), au.com.dortelio.R.drawable.ic_image_holder, 0);
                    imageView.setOnClickListener(new MultiClickListener(9, this, next));
                }
                ((FragmentChildDailyInfoBinding) requireBinding()).noteListLayout.addView(barBinding.getRoot());
            }
        }
        UserModel userModel = detail.getChild();
        if (userModel != null) {
            this.child = userModel;
            String severe = userModel.getSevereCondition();
            // showMedication becomes true when the severe condition or a non-empty allergy is
            // shown, and the medication layout is then set visible or gone from it, so that block
            // appears only with at least one of the two.
            boolean showMedication = false;
            if (severe.length() > 0) {
                ((FragmentChildDailyInfoBinding) requireBinding()).severeLayout.setVisibility(0);
                ((FragmentChildDailyInfoBinding) requireBinding()).severeText.setText(severe);
                showMedication = true;
            }
            // hasAllergy alone isn't enough; the allergy text must also be non-empty before the
            // allergy row is filled and the medication block counts it.
            if (this.child.hasAllergy()) {
                if (this.child.getAllergy().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).allergyLayout.setVisibility(0);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding5 = (FragmentChildDailyInfoBinding) requireBinding();
                    String allergy = this.child.getAllergy();
                    fragmentChildDailyInfoBinding5.allergyText.setText(allergy);
                    showMedication = true;
                }
            }
            ((FragmentChildDailyInfoBinding) requireBinding()).medicationLayout.setVisibility(showMedication ? 0 : 8);
            // The attendance title becomes the attendance string followed by the date argument
            // reparsed from yyyy-MM-dd and rendered as MMM dd, yyyy in parentheses. An empty or
            // malformed date makes parse throw ParseException, which is caught, so the title
            // simply keeps its earlier text.
            try {
                Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(string);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                TextView attendanceTitle = ((FragmentChildDailyInfoBinding) requireBinding()).attendanceTitle;
                String string2 = getString(StringRes.attendance);
                String str2 = simpleDateFormat.format(Long.valueOf(parse.getTime()));
                Object[] objArr2 = {string2, str2};
                String str3 = String.format("%s (%s)", Arrays.copyOf(objArr2, 2));
                attendanceTitle.setText(str3);
            } catch (ParseException unused) {
            }
            ReportModel dailyReport = detail.getDailyReport();
            // The daily report section is hidden when qa1.A accepts the date string; otherwise it
            // shows only if the detail carries a daily report, and everything from here to the
            // milk and water values reads that report.
            if (qa1.A(string)) {
                ((FragmentChildDailyInfoBinding) requireBinding()).dailyLayout.setVisibility(8);
            } else if (dailyReport != null) {
                ((FragmentChildDailyInfoBinding) requireBinding()).dailyLayout.setVisibility(0);
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                // Without the portions flag each meal only gets a tick image; with it, the seven
                // food views become visible and display portions and notes instead, so the two
                // display modes never both run for one bind.
                if (!(sharedPreferences != null ? sharedPreferences.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false) : false)) {
                    // A meal's image shows when ub1.b matches its status against yes, or when its
                    // portion parses to a non-zero number; for example, a portion of 0.5 shows the
                    // image whatever the status is, while a portion of 0 depends on the status
                    // alone.
                    if (ub1.b(dailyReport.getLunch2Status(), "yes") || ViewFinder.toDouble(dailyReport.lunch2Portion) != 0.0d) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).lunch2Image.setVisibility(0);
                    }
                    if (ub1.b(dailyReport.getLunch1Status(), "yes") || ViewFinder.toDouble(dailyReport.lunch1Portion) != 0.0d) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).lunch1Image.setVisibility(0);
                    }
                    if (ub1.b(dailyReport.getBreakfastStatus(), "yes") || ViewFinder.toDouble(dailyReport.breakfastPortion) != 0.0d) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).breakfastImage.setVisibility(0);
                    }
                    if (ub1.b(dailyReport.getAfternoonTeaStatus(), "yes") || ViewFinder.toDouble(dailyReport.afternoonTeaPortion) != 0.0d) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).afternoonTeaImage.setVisibility(0);
                    }
                    if (ub1.b(dailyReport.getMorningTeaStatus(), "yes") || ViewFinder.toDouble(dailyReport.morningTeaPortion) != 0.0d) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).morningTeaImage.setVisibility(0);
                    }
                    if (ub1.b(dailyReport.getLateSnackStatus(), "yes") || ViewFinder.toDouble(dailyReport.lateSnackPortion) != 0.0d) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).lateSnakeImage.setVisibility(0);
                    }
                    if (ub1.b(dailyReport.getDinnerStatus(), "yes") || ViewFinder.toDouble(dailyReport.dinnerPortion) != 0.0d) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).dinnerImage.setVisibility(0);
                    }
                } else {
                    ((FragmentChildDailyInfoBinding) requireBinding()).lunch2Food.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).lunch1Food.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).breakfastFood.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).lateSnakeFood.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).dinnerFood.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).morningTeaFood.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).afternoonTeaFood.setVisibility(0);
                    // applyPortionDefaults runs on the report before any portion field is read, so
                    // the values passed to setNumOfMeal below are the ones it leaves on the
                    // report.
                    UiHelper.applyPortionDefaults(dailyReport);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding6 = (FragmentChildDailyInfoBinding) requireBinding();
                    // Each food view receives the portion as a double together with that meal's
                    // note, in the order lunch 2, lunch 1, dinner, breakfast, late snack, morning
                    // tea, afternoon tea.
                    double d = ViewFinder.toDouble(dailyReport.lunch2Portion);
                    String lunch2Note = dailyReport.getLunch2Note();
                    fragmentChildDailyInfoBinding6.lunch2Food.setNumOfMeal(d, lunch2Note);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding7 = (FragmentChildDailyInfoBinding) requireBinding();
                    double d2 = ViewFinder.toDouble(dailyReport.lunch1Portion);
                    String lunch1Note = dailyReport.getLunch1Note();
                    fragmentChildDailyInfoBinding7.lunch1Food.setNumOfMeal(d2, lunch1Note);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding8 = (FragmentChildDailyInfoBinding) requireBinding();
                    double d3 = ViewFinder.toDouble(dailyReport.dinnerPortion);
                    String dinnerNote = dailyReport.getDinnerNote();
                    fragmentChildDailyInfoBinding8.dinnerFood.setNumOfMeal(d3, dinnerNote);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding9 = (FragmentChildDailyInfoBinding) requireBinding();
                    double d4 = ViewFinder.toDouble(dailyReport.breakfastPortion);
                    String breakfastNote = dailyReport.getBreakfastNote();
                    fragmentChildDailyInfoBinding9.breakfastFood.setNumOfMeal(d4, breakfastNote);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding10 = (FragmentChildDailyInfoBinding) requireBinding();
                    double d5 = ViewFinder.toDouble(dailyReport.lateSnackPortion);
                    String lateSnackNote = dailyReport.getLateSnackNote();
                    fragmentChildDailyInfoBinding10.lateSnakeFood.setNumOfMeal(d5, lateSnackNote);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding11 = (FragmentChildDailyInfoBinding) requireBinding();
                    double d6 = ViewFinder.toDouble(dailyReport.morningTeaPortion);
                    String morningTeaNote = dailyReport.getMorningTeaNote();
                    fragmentChildDailyInfoBinding11.morningTeaFood.setNumOfMeal(d6, morningTeaNote);
                    FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding12 = (FragmentChildDailyInfoBinding) requireBinding();
                    double d7 = ViewFinder.toDouble(dailyReport.afternoonTeaPortion);
                    String afternoonTeaNote = dailyReport.getAfternoonTeaNote();
                    fragmentChildDailyInfoBinding12.afternoonTeaFood.setNumOfMeal(d7, afternoonTeaNote);
                }
                // The seven meal notes are handled regardless of the portions flag: any non-empty
                // note makes its own note text visible and fills it, and an empty note leaves that
                // view as it was.
                if (dailyReport.getBreakfastNote().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).breakfastNoteText.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).breakfastNoteText.setText(dailyReport.getBreakfastNote());
                }
                if (dailyReport.getMorningTeaNote().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).morningNoteText.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).morningNoteText.setText(dailyReport.getMorningTeaNote());
                }
                if (dailyReport.getLunch1Note().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).lunch1NoteText.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).lunch1NoteText.setText(dailyReport.getLunch1Note());
                }
                if (dailyReport.getLunch2Note().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).lunch2NoteText.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).lunch2NoteText.setText(dailyReport.getLunch2Note());
                }
                if (dailyReport.getAfternoonTeaNote().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).afternoonNoteText.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).afternoonNoteText.setText(dailyReport.getAfternoonTeaNote());
                }
                if (dailyReport.getLateSnackNote().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).lateNoteText.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).lateNoteText.setText(dailyReport.getLateSnackNote());
                }
                if (dailyReport.getDinnerNote().length() > 0) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).dinnerNoteText.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).dinnerNoteText.setText(dailyReport.getDinnerNote());
                }
                FragmentChildDailyInfoBinding fragmentChildDailyInfoBinding20 = (FragmentChildDailyInfoBinding) requireBinding();
                boolean zIsEmpty = dailyReport.getInsectRepellent().length() == 0;
                // Insect repellent is shown unless the value is empty or
                // StringUtils.equalsIgnoreCase matches it against no; a value such as yes or a
                // product name shows the row, while an empty string hides it.
                int i = (zIsEmpty || StringUtils.equalsIgnoreCase(dailyReport.getInsectRepellent(), "no", true)) ? 8 : 0;
                fragmentChildDailyInfoBinding20.insectLayout.setVisibility(i);
                // The single bottle value is filled only when the same flag made the bottle row
                // visible in initOthers, and the branches below hide that row again when there's
                // nothing to show in it.
                SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
                if (sharedPreferences2 != null ? sharedPreferences2.getBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", false) : false) {
                    SharedPreferences sharedPreferences3 = AppPreferences.sharedPreferences;
                    // With bottle adjustment allowed the numeric bottle portion is shown;
                    // otherwise the free-text bottle field is used.
                    if (sharedPreferences3 != null ? sharedPreferences3.getBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", false) : false) {
                        // The portion is cast to int before the zero test, so 0.9 becomes 0 and
                        // hides the row, while 1.9 is passed on as 1.
                        if (((int) ViewFinder.toDouble(dailyReport.bottlePortion)) != 0) {
                            ((FragmentChildDailyInfoBinding) requireBinding()).bottleValue.setNumOfMeal((int) ViewFinder.toDouble(dailyReport.bottlePortion));
                        } else {
                            ((FragmentChildDailyInfoBinding) requireBinding()).bottleLayout.setVisibility(8);
                        }
                    } else {
                        // An empty bottle text hides the row that initOthers made visible, instead
                        // of leaving a blank value on screen.
                        boolean zIsEmpty2 = dailyReport.getBottle().length() == 0;
                        if (!zIsEmpty2) {
                            ((FragmentChildDailyInfoBinding) requireBinding()).bottleValue.setText(dailyReport.getBottle());
                        } else {
                            ((FragmentChildDailyInfoBinding) requireBinding()).bottleLayout.setVisibility(8);
                        }
                    }
                }
                SharedPreferences sharedPreferences4 = AppPreferences.sharedPreferences;
                // The itemised bottle list needs its own feature flag and at least one bottle; it
                // is independent of the single bottle value above.
                if ((sharedPreferences4 != null ? sharedPreferences4.getBoolean("PREF_CONFIG_BOTTLE_FEATURE", false) : false) && !dailyReport.getBottles().isEmpty()) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).bottlesLayout.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).bottlesListLayout.removeAllViews();
                    // The spacing is read once before the loop and later applied as top padding to
                    // the name, value and time of rows that carry a note.
                    int dimensionPixelOffset = getResources().getDimensionPixelOffset(DimenRes.child_detail_spacing);
                    for (ReportModel reportModel : dailyReport.getBottles()) {
                        BarHorizontalBinding barHorizontalBindingInflateBottle = BarHorizontalBinding.inflateBottle(getLayoutInflater());
                        ChildDetailContentBinding childDetailContentBinding = (ChildDetailContentBinding) barHorizontalBindingInflateBottle.contentView;
                        childDetailContentBinding.nameView.setText(reportModel.getTitle());
                        // The amount is concatenated with mls, so an amount of 120 displays as
                        // 120mls.
                        childDetailContentBinding.valueView.setText(reportModel.getAmount() + "mls");
                        TextView textView = childDetailContentBinding.timeView;
                        Date date = reportModel.getBottleDate();
                        // A bottle without a date passes null to setText, which TextView shows as
                        // an empty time.
                        textView.setText(date != null ? DateFormatter.format(date, "hh:mm a") : null);
                        // Rows with a note reveal the detail view and push the name, value and
                        // time down by the spacing offset; rows without a note keep their default
                        // padding.
                        if (reportModel.getBottleNote().length() > 0) {
                            ((CustomTextView) barHorizontalBindingInflateBottle.detailView).setText(reportModel.getBottleNote());
                            ((CustomTextView) barHorizontalBindingInflateBottle.detailView).setVisibility(0);
                            childDetailContentBinding.nameView.setPadding(0, dimensionPixelOffset, 0, 0);
                            childDetailContentBinding.valueView.setPadding(0, dimensionPixelOffset, 0, 0);
                            childDetailContentBinding.timeView.setPadding(0, dimensionPixelOffset, 0, 0);
                        }
                        ((FragmentChildDailyInfoBinding) requireBinding()).bottlesListLayout.addView(barHorizontalBindingInflateBottle.getRoot());
                    }
                }
                SharedPreferences sharedPreferences5 = AppPreferences.sharedPreferences;
                // Both sunscreen rows appear whenever the flag is set; each tick image shows only
                // when ub1.b matches the AM or PM value against yes.
                if (sharedPreferences5 != null ? sharedPreferences5.getBoolean("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", false) : false) {
                    ((FragmentChildDailyInfoBinding) requireBinding()).sunAmLayout.setVisibility(0);
                    ((FragmentChildDailyInfoBinding) requireBinding()).sunPmLayout.setVisibility(0);
                    if (ub1.b(dailyReport.getSunscreenAm(), "yes")) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).sunAmImage.setVisibility(0);
                    }
                    if (ub1.b(dailyReport.getSunscreenPm(), "yes")) {
                        ((FragmentChildDailyInfoBinding) requireBinding()).sunPmImage.setVisibility(0);
                    }
                }
                ((FragmentChildDailyInfoBinding) requireBinding()).milkValue.setNumOfMeal(dailyReport.getMilk());
                ((FragmentChildDailyInfoBinding) requireBinding()).waterValue.setNumOfMeal(dailyReport.getWater());
            }
        }
        List<ReportModel> sleepReports = detail.getSleepReports();
        if (!sleepReports.isEmpty()) {
            // Only the first sleep report's entries are used; any further reports in the list are
            // not read.
            List<ReportModel> sleepList = sleepReports.get(0).getSleeps();
            if (!sleepList.isEmpty()) {
                // Sorting is skipped for a single entry. The list returned by getSleeps is sorted
                // in place with ComparatorFactory(16), and the pairing below depends on that
                // order, because each woke is matched to the latest sleep before it.
                if (sleepList.size() > 1) {
                    CollectionHelper.sort(sleepList, new ComparatorFactory(16));
                }
                ((FragmentChildDailyInfoBinding) requireBinding()).sleepLayout.setVisibility(0);
                ((FragmentChildDailyInfoBinding) requireBinding()).sleepListLayout.removeAllViews();
                // sleptForStr starts as the slept-for label followed by " : " and grows by one
                // formatted duration for each completed sleep and woke pair.
                String sleptForStr = StringHelper.concat(getString(StringRes.slept_for), " : ");
                // totalSleepTime sums completed pairs in milliseconds; sleepStartTime is 0
                // whenever no sleep is open, so 0 doubles as the no-open-sleep marker.
                long totalSleepTime = 0;
                long sleepStartTime = 0;
                for (ReportModel sleepDetail : sleepList) {
                    ChildDetailContentBinding itemBinding = ChildDetailContentBinding.bind(getLayoutInflater().inflate(LayoutRes.item_child_detail, (ViewGroup) null, false));
                    Date recordDate = sleepDetail.getRecordDate();
                    String currentTime = DateFormatter.format(recordDate, "hh:mm a");
                    itemBinding.timeView.setText(currentTime);
                    String type = sleepDetail.getType();
                    itemBinding.valueView.setText(type);
                    String name = sleepDetail.getLabel();
                    itemBinding.nameView.setText(name);
                    String type2 = sleepDetail.getType();
                    Locale US2 = Locale.US;
                    // The type is lower-cased with Locale.US so Sleep, SLEEP and sleep all match,
                    // and the fixed locale keeps the result independent of the device language.
                    String strLowerCase = type2.toLowerCase(US2);
                    // Each case is confirmed with equals before acting, so only the exact words
                    // rest, woke and sleep take a branch. Any other type gets no setFont(1) and
                    // adds nothing to the totals, although its row is still added.
                    switch (strLowerCase.hashCode()) {
                        case 3496916:
                            if (strLowerCase.equals("rest")) {
                                itemBinding.timeView.setFont(1);
                                itemBinding.valueView.setFont(1);
                                itemBinding.nameView.setFont(1);
                            }
                            break;
                        case 3655218:
                            if (strLowerCase.equals("woke")) {
                                // A woke with no open sleep only restyles its row. Otherwise the
                                // duration is the gap from the stored start: sleep recorded at
                                // 12:00 and woke at 13:30 gives 5,400,000 ms.
                                if (sleepStartTime != 0) {
                                    long sleepTime = sleepDetail.getRecordDate().getTime() - sleepStartTime;
                                    getViewModel();
                                    String sleepTimeStr = ChildDetailViewModel.formatDuration(getBaseActivity(), sleepTime);
                                    // A duration that formats to an empty string is neither listed
                                    // nor added to the total, but the open sleep is closed either
                                    // way because sleepStartTime is reset after this check.
                                    if (sleepTimeStr.length() > 0) {
                                        sleptForStr = JsonBuilderUtil.join(sleptForStr, sleepTimeStr, " | ");
                                        totalSleepTime += sleepTime;
                                    }
                                    sleepStartTime = 0;
                                }
                                itemBinding.timeView.setFont(1);
                                itemBinding.valueView.setFont(1);
                                itemBinding.nameView.setFont(1);
                            }
                            break;
                        case 109522647:
                            if (strLowerCase.equals("sleep")) {
                                // A second sleep before any woke replaces the start time, so the
                                // earlier open sleep is never counted.
                                sleepStartTime = sleepDetail.getRecordDate().getTime();
                                itemBinding.timeView.setFont(1);
                                itemBinding.valueView.setFont(1);
                                itemBinding.nameView.setFont(1);
                            }
                            break;
                    }
                    ((FragmentChildDailyInfoBinding) requireBinding()).sleepListLayout.addView(itemBinding.getRoot());
                }
                getViewModel();
                // The total is formatted once after the loop; with no completed pairs it is 0 ms,
                // and the summary row appears only if formatDuration still returns non-empty text
                // for that value.
                String totalCount = ChildDetailViewModel.formatDuration(getBaseActivity(), totalSleepTime);
                if (totalCount.length() > 0) {
                    // The summary text is the slept-for list followed by the total label and the
                    // summed duration; two naps of 90 and 30 minutes, for example, add up to
                    // 7,200,000 ms before formatting.
                    String strConcat = sleptForStr + getString(StringRes.total) + ": " + totalCount;
                    ChildDetailContentBinding totalBinding = ChildDetailContentBinding.bind(getLayoutInflater().inflate(LayoutRes.item_child_detail, (ViewGroup) null, false));
                    totalBinding.timeView.setVisibility(8);
                    totalBinding.nameView.setVisibility(8);
                    totalBinding.valueView.setText(strConcat);
                    // Alignment 4 is View.TEXT_ALIGNMENT_CENTER, and a null typeface with style 1
                    // gives the default bold, which sets the summary apart from the timed rows
                    // above it.
                    totalBinding.valueView.setTextAlignment(4);
                    totalBinding.valueView.setTypeface(null, 1);
                    ((FragmentChildDailyInfoBinding) requireBinding()).sleepListLayout.addView(totalBinding.getRoot());
                }
            }
        }
        List<ReportModel> nappyList = detail.getNappies();
        if (!nappyList.isEmpty()) {
            ((FragmentChildDailyInfoBinding) requireBinding()).nappyLayout.setVisibility(0);
            ((FragmentChildDailyInfoBinding) requireBinding()).nappyListLayout.removeAllViews();
            for (ReportModel syroVia : nappyList) {
                ChildDetailContentBinding nappyBinding = ChildDetailContentBinding.bind(getLayoutInflater().inflate(LayoutRes.item_child_detail, (ViewGroup) null, false));
                Date nappyDate = syroVia.getRecordDate();
                // A nappy record without a date passes null to setText, which leaves the time
                // blank; the name and value come straight from the record.
                String currentTime2 = nappyDate != null ? DateFormatter.format(nappyDate, "hh:mm a") : null;
                nappyBinding.timeView.setText(currentTime2);
                String name2 = syroVia.getNappyName();
                nappyBinding.nameView.setText(name2);
                String value = syroVia.getNappyValue();
                nappyBinding.valueView.setText(value);
                ((FragmentChildDailyInfoBinding) requireBinding()).nappyListLayout.addView(nappyBinding.getRoot());
            }
        }
        List<ReportModel> sunscreenList = detail.getSunscreens();
        if (!sunscreenList.isEmpty()) {
            ((FragmentChildDailyInfoBinding) requireBinding()).sunscreenLayout.setVisibility(0);
            ((FragmentChildDailyInfoBinding) requireBinding()).sunscreenListLayout.removeAllViews();
            for (ReportModel syneDor : sunscreenList) {
                ChildDetailContentBinding childDetailContentBindingBind = ChildDetailContentBinding.bind(getLayoutInflater().inflate(LayoutRes.item_child_detail, (ViewGroup) null, false));
                Date sunscreenDate = syneDor.getSunscreenDate();
                String currentTime3 = sunscreenDate != null ? DateFormatter.format(sunscreenDate, "hh:mm a") : null;
                childDetailContentBindingBind.timeView.setText(currentTime3);
                childDetailContentBindingBind.nameView.setText(syneDor.getTitle());
                // Sunscreen entries carry no value, so the value view is gone and each row shows
                // only the time and title.
                childDetailContentBindingBind.valueView.setVisibility(8);
                ((FragmentChildDailyInfoBinding) requireBinding()).sunscreenListLayout.addView(childDetailContentBindingBind.getRoot());
            }
        }
        List<ReportModel> temperatureList = detail.getTemperatures();
        if (!temperatureList.isEmpty()) {
            ((FragmentChildDailyInfoBinding) requireBinding()).temperatureLayout.setVisibility(0);
            ((FragmentChildDailyInfoBinding) requireBinding()).temperatureListLayout.removeAllViews();
            for (ReportModel temperatureDetail : temperatureList) {
                // temperature is reset to null for every row, so a previous reading can't decide
                // this row's style.
                Double temperature = null;
                ChildDetailContentBinding temperatureBinding = ChildDetailContentBinding.bind(getLayoutInflater().inflate(LayoutRes.item_child_detail, (ViewGroup) null, false));
                Date temperatureDate = temperatureDetail.getTemperatureDate();
                String temperatureTime = DateFormatter.format(temperatureDate, "hh:mm a");
                temperatureBinding.timeView.setText(temperatureTime);
                temperatureBinding.nameView.setText(temperatureDetail.getTitle());
                // The value text is the raw reading, a degree sign and the unit string; with a
                // reading of 36.8 and a unit string of C it shows 36.8°C.
                String temperatureText = JsonBuilderUtil.format(new Object[]{temperatureDetail.getTemperature(), getString(StringRes.temperature_c)}, 2, "%s°%s", "format(format, *args)");
                CustomTextView customTextView4 = temperatureBinding.valueView;
                customTextView4.setText(temperatureText);
                String raw = temperatureDetail.getTemperature();
                // Double.parseDouble runs only after Patterns2.NUMBER_PATTERN matches the whole
                // string, and a matching string that Java still can't parse is caught, leaving
                // temperature null.
                try {
                    Regex numberPattern = Patterns2.NUMBER_PATTERN;
                    if (numberPattern.matches(raw)) {
                        temperature = Double.parseDouble(raw);
                    }
                } catch (NumberFormatException unused2) {
                }
                // Readings outside 36.0-37.5 or unparsable values are shown bold
                int style = temperature != null && !(temperature.doubleValue() < 36.0d) && !(temperature.doubleValue() > 37.5d) ? 0 : 1;
                // For example, 36.0 and 37.5 lie inside the inclusive bounds and get style 0,
                // while 37.6, 35.9 or a non-numeric reading get style 1. The style is applied on
                // top of the view's current typeface instead of replacing the font.
                customTextView4.setTypeface(customTextView4.getTypeface(), style);
                ((FragmentChildDailyInfoBinding) requireBinding()).temperatureListLayout.addView(temperatureBinding.getRoot());
            }
        }
        // userType is read from preferences only while handling the first record and is cleared
        // again at the end of each pass.
        String userType = null;
        List<ReportModel> attendanceList = detail.getAttendances();
        // An empty list receives one blank ReportModel, so the section still renders one row and
        // the add button still has a first record to decide from; this adds to the list held by
        // the detail.
        if (attendanceList.isEmpty()) {
            ((ArrayList<ReportModel>) attendanceList).add(new ReportModel());
        }
        ((FragmentChildDailyInfoBinding) requireBinding()).attendancesLayout.setVisibility(0);
        ((FragmentChildDailyInfoBinding) requireBinding()).signInOutLayout.removeAllViews();
        int index = 0;
        for (ReportModel attendance : attendanceList) {
            int nextIndex = index + 1;
            // Only the first record decides the add button: it is visible when isDateSet holds,
            // the record is editable, the stored pref_user_type is non-empty and not parent, and
            // the record isn't completed. Every other case sets INVISIBLE (4), which keeps the
            // button's space in the layout.
            if (index == 0) {
                int visibility;
                if (isDateSet && attendance.isEditable()) {
                    SharedPreferences sharedPreferences6 = AppPreferences.sharedPreferences;
                    if (sharedPreferences6 != null) {
                        // A null preferences object and a null stored value both end up as an
                        // empty user type, which fails the non-empty test and hides the button.
                        userType = sharedPreferences6.getString("pref_user_type", "");
                    }
                    if (userType == null) {
                        userType = "";
                    }
                    if (userType.length() != 0 && !StringUtils.equalsIgnoreCase(userType, "parent", true) && !attendance.isCompleted()) {
                        visibility = 0;
                    } else {
                        visibility = 4;
                    }
                } else {
                    visibility = 4;
                }
                ((FragmentChildDailyInfoBinding) requireBinding()).detailAddButton.setVisibility(visibility);
            }
            ChildDailyInfoBinding noteBinding = ChildDailyInfoBinding.inflateChildDailyInfo(getLayoutInflater());
            // A record that isn't completed but has a sign-in id counts as a non-attendance: the
            // did-not-attend text names the sign-in person, with a photo when one exists. Every
            // other record shows the sign-in and sign-out rows.
            if (!attendance.isCompleted() && attendance.getSignInId().length() != 0) {
                ((LinearLayout) noteBinding.notAttendLayout).setVisibility(0);
                String strFormat = String.format("%s (%s)", Arrays.copyOf(new Object[]{getString(StringRes.did_not_attend), attendance.getSignInName()}, 2));
                ((CustomTextView) noteBinding.notAttendText).setText(strFormat);
                if (attendance.getAttendanceImageUrl().length() > 0) {
                    uiHelper.loadImageWithPlaceholder(getBaseActivity(), (ImageView) noteBinding.notAttendIcon, attendance.getAttendanceImageUrl(), 0, 0);
                    ((ImageView) noteBinding.notAttendIcon).setVisibility(0);
                }
            } else {
                ((LinearLayout) noteBinding.signInLayout).setVisibility(0);
                ((LinearLayout) noteBinding.signOutLayout).setVisibility(0);
                // Both sides fall back to --: sign-in when there is no sign-in id, sign-out when
                // there is no sign-out id. Present entries read as the name followed by the time
                // in hh:mm a form in parentheses.
                String signOutText = "--";
                if (attendance.getSignInId().length() == 0) {
                    ((CustomTextView) noteBinding.signInValue).setText("--");
                } else {
                    Date signInDate = attendance.getSignInDate();
                    String strFormat2 = String.format(Locale.US, "%s (%s)", Arrays.copyOf(new Object[]{attendance.getSignInName(), signInDate != null ? DateFormatter.format(signInDate, "hh:mm a") : null}, 2));
                    ((CustomTextView) noteBinding.signInValue).setText(strFormat2);
                }
                if (attendance.getSignOutId().length() != 0) {
                    Date signOutDate = attendance.getSignOutDate();
                    signOutText = StringHelper.format(new Object[]{attendance.getSignOutName(), signOutDate != null ? DateFormatter.format(signOutDate, "hh:mm a") : null}, 2, Locale.US, "%s (%s)", "format(locale, format, *args)");
                }
                ((CustomTextView) noteBinding.signOutValue).setText(signOutText);
            }
            String handover;
            // The handover text collects the sign-in note and, when present, the sign-out note
            // joined through JsonBuilderUtil.join with a newline; the handover block shows only
            // when the result is non-empty.
            if (attendance.getSignInNote().length() > 0) {
                handover = attendance.getSignInNote();
            } else {
                handover = "";
            }
            if (attendance.getSignOutNote().length() > 0) {
                handover = JsonBuilderUtil.join(handover, "\n", attendance.getSignOutNote());
            }
            if (handover.length() > 0) {
                ((LinearLayout) noteBinding.handoverLayout).setVisibility(0);
                ((CustomTextView) noteBinding.handoverText).setText(handover);
            }
            // The divider is hidden on the last row only, so rows are separated but nothing trails
            // the list; with a single record that one row has no divider.
            if (index == attendanceList.size() - 1) {
                noteBinding.breakLine.setVisibility(8);
            }
            ((FragmentChildDailyInfoBinding) requireBinding()).signInOutLayout.addView(noteBinding.getLinearLayout());
            // Clearing userType means the next record doesn't carry over the previous value; it is
            // only read again for index 0.
            userType = null;
            index = nextIndex;
        }
        MealModel mealModel = detail.getMenu();
        if (mealModel != null) {
            // The menu text is built in a fixed meal order, breakfast, morning tea, late snack,
            // lunch, afternoon tea, dinner, with appendSection dropping empty meals.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            appendSection(sb, StringRes.breakfast, mealModel.getBreakfast());
            appendSection(sb, StringRes.morning_tea, mealModel.getMorningTea());
            appendSection(sb, StringRes.late_snack, mealModel.getLateSnack());
            appendSection(sb, StringRes.lunch, mealModel.getLunch());
            appendSection(sb, StringRes.afternoon_tea, mealModel.getAfternoonTea());
            appendSection(sb, StringRes.dinner, mealModel.getDinner());
            // A non-empty other field is appended as plain text with a trailing colon, without the
            // bold span that appendSection gives the meal titles.
            if (mealModel.getOther().length() > 0) {
                sb.append("\n\n");
                sb.append(mealModel.getOther()).append(":\n");
            }
            String string4 = sb.toString();
            // The menu row shows only when some text was built; BufferType.SPANNABLE keeps the
            // bold spans on the view, and setFont(0) is applied after the text is set.
            if (string4.length() > 0) {
                ((FragmentChildDailyInfoBinding) requireBinding()).menuLayout.setVisibility(0);
                ((FragmentChildDailyInfoBinding) requireBinding()).menuText.setText(sb, TextView.BufferType.SPANNABLE);
                ((FragmentChildDailyInfoBinding) requireBinding()).menuText.setFont(0);
            }
            // The media view is shown on its own condition, separate from the text check above, so
            // a menu with a media URL but no text still shows it.
            if (mealModel.getMediaUrl().length() > 0) {
                ((FragmentChildDailyInfoBinding) requireBinding()).mediaMenu.setVisibility(0);
                FragmentChildDailyInfoBinding mediaBinding = (FragmentChildDailyInfoBinding) requireBinding();
                BaseActivity activity = getBaseActivity();
                String mediaUrl = mealModel.getMediaUrl();
                mediaBinding.mediaMenu.setMedia(activity, mediaUrl);
            }
        }
    }

    public final void loadDetails() {
        // Both the date and the child id default to empty strings when the arguments lack them,
        // and both requests below are made with these values.
        String string = requireArguments().getString("detail_child_date", "");
        String string2 = requireArguments().getString("detail_child_id", "");
        ChildDetailViewModel childDetailViewModel = getViewModel();
        // The three values from oi_2 are passed to fetchUsers together with the child id and the
        // date, in that order.
        String authKey = oi_2.J();
        String apiSecret = oi_2.Y();
        String roleKey = oi_2.W();
        // The flow from settings.fetchUsers is combined with a ChildDetailNCollector for the same
        // model through c_2.K, then handed to c_2.H along with e_2.U of that model; loadDetails
        // itself returns nothing.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(childDetailViewModel.settings.fetchUsers(authKey, apiSecret, roleKey, string2, string), new ChildDetailNCollector(childDetailViewModel, null)), com.bumptech.glide.e_2.U(childDetailViewModel));
        ChildDetailViewModel childDetailViewModel2 = getViewModel();
        String childKey = oi_2.I();
        // The second request is made only when oi_2.I() yields a non-empty string, which
        // InfoLambda then receives together with the date and the model's eventLogger.
        if (childKey.length() > 0) {
            CommunityService communityService = childDetailViewModel2.eventLogger;
            InfoLambda infoLambda = new InfoLambda(communityService, string, childKey, null);
            // ActionDispatcher wraps the InfoLambda and is paired with IoDispatcher.io before
            // ChildDetailLCollector is attached, following the same c_2.K and c_2.H pattern as the
            // first request.
            com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(infoLambda), IoDispatcher.io), new ChildDetailLCollector(childDetailViewModel2, null)), com.bumptech.glide.e_2.U(childDetailViewModel2));
        }
    }

    @Override
    public final void onRefresh() {
        // A pull on the SwipeRefreshLayout reruns loadDetails, and the refresh indicator it starts
        // is cleared at the top of bindDetail.
        loadDetails();
    }
}
