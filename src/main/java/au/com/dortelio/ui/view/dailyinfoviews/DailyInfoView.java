/*
 * Builds a two-column daily grid of children and their recorded meals, water and milk. initViews,
 * run by every constructor, inflates the layout, binds its views into mBinding, derives the column
 * headers from shared preferences and links the scroll views in pairs. setAct then lays out one
 * header cell per entry and fixes totalWidth, which setDetails later uses to size each info row,
 * so setAct must run before setDetails. setDetails adds, per report, a left row with name and
 * avatar and a right row of meal cells, and gives both the same height. setRooms hands the room
 * spinner its items and listener.
 */
package au.com.dortelio.ui.view.dailyinfoviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DetailFoodView;
import au.com.dortelio.ui.view.DetailWatterView;

import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import res.DimenRes;
import resources.IdRes;
import resources.LayoutRes;

import app.convert.AppPreferences;

import app.ui.helper.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.ItemBinding;
import app.binding.SyroViaBinding;

import views.ViewFinder;

/**
 * A RelativeLayout whose child column and info grid scroll together vertically, while the header
 * row and info grid scroll together horizontally.
 */
public final class DailyInfoView extends RelativeLayout {
    /**
     * Width in pixels of one info row: the right-column dimension times the header count. setAct
     * sets it, and it is zero until then.
     */
    public long         totalWidth;
    /**
     * Column titles in display order. It always holds at least one lunch entry, so its size is
     * never zero when setAct divides by it.
     */
    public ArrayList  mHeaders;
    /**
     * Holds the views found in initViews; they are read back with casts to their concrete types.
     */
    public ItemBinding mBinding;

    public DailyInfoView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Called by each constructor, so the header set reflects the preferences as they stood when
     * the view was created.
     */
    public final void initViews() {
        // Inflated with attachToRoot false so the layout params for this parent are built, then
        // added explicitly on the next step.
        final View rootView = LayoutInflater.from(getContext())
                .inflate(
                        LayoutRes.view_daily_detail,
                        this,
                        false
                );
        addView(rootView);
        // Each lookup assigns its ID to id before searching, so when the chain stops at a null
        // result, id names the first missing view in the exception.
        int id;
        final LinearLayout    childLinearLayout;
        final LinearLayout    headerLinearLayout;
        final LinearLayout    infoLinearLayout;
        final Spinner         spinner;
        final DailyHorizontalScrollView headerHorizontalScrollView;
        final DailyHorizontalScrollView infoHorizontalScrollView;
        final DailyScrollView           childScrollView;
        final DailyScrollView           infoScrollView;
        // The || chain short-circuits: lookups run in order, and the first null skips the rest and
        // goes straight to the throw, so every local is assigned whenever the code after it runs.
        if ((childLinearLayout = (LinearLayout) ViewFinder.findChildViewById(
                id = IdRes.view_daily_detail_ll_child, rootView)) == null
                || (headerLinearLayout = (LinearLayout) ViewFinder.findChildViewById(
                id = IdRes.view_daily_detail_ll_header, rootView)) == null
                || (infoLinearLayout = (LinearLayout) ViewFinder.findChildViewById(
                id = IdRes.view_daily_detail_ll_info, rootView)) == null
                || (spinner = (Spinner) ViewFinder.findChildViewById(
                id = IdRes.view_daily_detail_spn_room, rootView)) == null
                || (headerHorizontalScrollView = (DailyHorizontalScrollView) ViewFinder.findChildViewById(
                id = IdRes.view_daily_hsv_header, rootView)) == null
                || (infoHorizontalScrollView = (DailyHorizontalScrollView) ViewFinder.findChildViewById(
                id = IdRes.view_daily_hsv_info, rootView)) == null
                || (childScrollView = (DailyScrollView) ViewFinder.findChildViewById(
                id = IdRes.view_daily_sv_child, rootView)) == null
                || (infoScrollView = (DailyScrollView) ViewFinder.findChildViewById(
                id = IdRes.view_daily_sv_info, rootView)) == null)
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        // Stores the inflated root together with the eight views found above.
        mBinding     = new ItemBinding((RelativeLayout) rootView,
                childLinearLayout,
                headerLinearLayout,
                infoLinearLayout,
                spinner,
                headerHorizontalScrollView,
                infoHorizontalScrollView,
                childScrollView,
                infoScrollView,
                7
        );
        // Each header is added only when its preference is true; a null preferences object or a
        // missing key counts as false. Example: breakfast and water on, second lunch off gives
        // B/Fast, Lunch, Water.
        mHeaders = new ArrayList<>();
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_DAILY_SHOW_BREAKFAST",
                false
        )) ((ArrayList) this.mHeaders).add("B/Fast");
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_DAILY_SHOW_MORNING_TEA",
                false
        )) ((ArrayList) this.mHeaders).add("M/Tea");
        // Lunch is the one column always present: the second-lunch preference only chooses between
        // a single Lunch header and the pair Lunch 1 and Lunch 2.
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_DAILY_SHOW_LUNCH2",
                false
        )) {
            ((ArrayList) this.mHeaders).add("Lunch 1");
            ((ArrayList) this.mHeaders).add("Lunch 2");
        } else ((ArrayList) this.mHeaders).add("Lunch");
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_SHOW_AFTERNOON_TEA",
                false
        )) ((ArrayList) this.mHeaders).add("A/Tea");
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_SHOW_LATE_SNACK",
                false
        )) ((ArrayList) this.mHeaders).add("L/Snack");
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_SHOW_DINNER",
                false
        )) ((ArrayList) this.mHeaders).add("Dinner");
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_DAILY_SHOW_WATER",
                false
        )) ((ArrayList) this.mHeaders).add("Water");
        if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                "PREF_CONFIG_DAILY_SHOW_MILK",
                false
        )) ((ArrayList) this.mHeaders).add("Milk");
        // Paired scroll views follow each other's scroll position.
        ((DailyHorizontalScrollView) mBinding.viewDailyHsvHeader)
                .setRelatedScrollView((DailyHorizontalScrollView) mBinding.viewDailyHsvInfo);
        ((DailyHorizontalScrollView) mBinding.viewDailyHsvInfo)
                .setRelatedScrollView((DailyHorizontalScrollView) mBinding.viewDailyHsvHeader);
        ((DailyScrollView) mBinding.viewDailySvChild).setRelatedScrollView((DailyScrollView) mBinding.viewDailySvInfo);
        ((DailyScrollView) mBinding.viewDailySvInfo).setRelatedScrollView((DailyScrollView) mBinding.viewDailySvChild);
    }

    /**
     * Like the other constructors, it builds everything through initViews.
     */
    public DailyInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public DailyInfoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }

    /**
     * Adds one header cell per mHeaders entry to the header row and sets totalWidth. The header
     * row is not cleared first, so each call appends another full set of cells.
     */
    public final void setAct() {
        // The dimension is cut to int before multiplying. Example: 80.6 px and four headers give
        // 80 * 4 = 320.
        totalWidth = (long) (int) this.getResources().getDimension(DimenRes.detail_view_right_column) * this.mHeaders.size();
        Iterator<String> iterator = mHeaders.iterator();
        while (iterator.hasNext()) {
            // Inflated without a parent, so the cell gets no layout params from its XML; they are
            // set below.
            final View             rootView     = LayoutInflater.from(
                        getContext())
                    .inflate(LayoutRes.item_detail_view_header, null, false);
            int                    id;
            final CustomTextView   textView     = (CustomTextView) ViewFinder.findChildViewById(
                    id = IdRes.item_detail_view_lb, rootView);
            if (textView == null) throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
            // The cast assumes the header item's root is a LinearLayout; any other root throws
            // ClassCastException.
            LinearLayout           layout        = (LinearLayout) rootView;
            final String           header           = iterator.next();
            textView.setText(header);
            // Dividing totalWidth back by the header count returns the truncated dimension: 320 /
            // 4 = 80, so the cells exactly fill totalWidth.
            final int              n         = (int) totalWidth / mHeaders.size();
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    n,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            layout.setLayoutParams(layoutParams);
            ((LinearLayout) mBinding.viewDailyDetailLlHeader).addView(layout);
        }
    }

    /**
     * Replaces both columns with one pair of rows per report, in list order. Both containers are
     * emptied first, so repeated calls don't stack rows, and an empty list leaves both empty.
     */
    public final void setDetails(List<ReportModel> details) {
        ub1.o("details", details);
        ((LinearLayout) mBinding.viewDailyDetailLlInfo).removeAllViews();
        ((LinearLayout) mBinding.viewDailyDetailLlChild).removeAllViews();
        final LayoutInflater from = LayoutInflater.from(getContext());
        // Row i of the child column and row i of the info column always belong to the same report,
        // because both are appended in the same iteration.
        for (final ReportModel report : details) {
            final SyroViaBinding syroViaBinding = SyroViaBinding.inflateDaily(from);
            ub1.n(
                    "itemViewDailyTvName",
                    syroViaBinding.itemViewDailyTvName
            );
            ub1.n(
                    "itemViewDailyImvAvatar",
                    syroViaBinding.itemViewDailyImvAvatar
            );
            // Asterisks are stripped from the name before it is displayed.
            syroViaBinding.itemViewDailyTvName.setText(StringUtils.replace(report.name, "*", ""));
            final Context context = getContext();
            ub1.n("getContext(...)", context);
            UiHelper.loadAvatar(
                    context,
                    syroViaBinding.itemViewDailyImvAvatar,
                    report.avatar,
                    "children",
                    false
            );
            // Inflated with a null parent, like the header cells; the row's layout params are set
            // after it is added.
            final View      rootView = from.inflate(
                LayoutRes.item_view_daily_detail_info,
                null,
                false
            );
            int id;
            final DetailFoodView detailFoodView;
            final DetailFoodView detailFoodView2;
            final DetailFoodView detailFoodView3;
            final DetailFoodView detailFoodView4;
            final DetailFoodView detailFoodView5;
            final DetailFoodView detailFoodView6;
            final DetailFoodView detailFoodView7;
            final DetailWatterView detailWatterView;
            final DetailWatterView detailWatterView2;
            // Same short-circuit lookup as initViews. The numbered locals are matched to meals by
            // the report fields passed to them below, not by their numbers.
            if ((detailFoodView = (DetailFoodView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_fv_at, rootView)) == null
                    || (detailFoodView2 = (DetailFoodView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_fv_bf, rootView)) == null
                    || (detailFoodView3 = (DetailFoodView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_fv_dn, rootView)) == null
                    || (detailFoodView4 = (DetailFoodView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_fv_l1, rootView)) == null
                    || (detailFoodView5 = (DetailFoodView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_fv_l2, rootView)) == null
                    || (detailFoodView6 = (DetailFoodView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_fv_ls, rootView)) == null
                    || (detailFoodView7 = (DetailFoodView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_fv_mt, rootView)) == null
                    || (detailWatterView = (DetailWatterView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_wv_milk, rootView)) == null
                    || (detailWatterView2 = (DetailWatterView) ViewFinder.findChildViewById(
                    id = IdRes.item_view_daily_wv_water, rootView)) == null)
                throw new NullPointerException("Missing required view with ID: ".concat(rootView
                        .getResources()
                        .getResourceName(id)));
            final LinearLayout infoLayout        = (LinearLayout) rootView;
            // Preferences are read again for every report. Each test mirrors a header test in
            // initViews, so a cell is made visible and filled under the same preferences that
            // produced its header.
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_DAILY_SHOW_BREAKFAST",
                    false
            )) {
                detailFoodView2.setVisibility(View.VISIBLE);
                detailFoodView2.setNumOfMeal(
                        ViewFinder.toMealCount(report.breakfast),
                        report.breakfastDetails
                );
            }
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_DAILY_SHOW_MORNING_TEA",
                    false
            )) {
                detailFoodView7.setVisibility(View.VISIBLE);
                detailFoodView7.setNumOfMeal(
                        ViewFinder.toMealCount(report.morningTea),
                        report.morningTeaDetails
                );
            }
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_SHOW_AFTERNOON_TEA",
                    false
            )) {
                detailFoodView.setVisibility(View.VISIBLE);
                detailFoodView.setNumOfMeal(
                        ViewFinder.toMealCount(report.afternoonTea),
                        report.afternoonTeaDetails
                );
            }
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_SHOW_LATE_SNACK",
                    false
            )) {
                detailFoodView6.setVisibility(View.VISIBLE);
                detailFoodView6.setNumOfMeal(
                        ViewFinder.toMealCount(report.lateSnack),
                        report.lateSnackDetails
                );
            }
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_SHOW_DINNER",
                    false
            )) {
                detailFoodView3.setVisibility(View.VISIBLE);
                detailFoodView3.setNumOfMeal(
                        ViewFinder.toMealCount(report.dinner),
                        report.dinnerDetails
                );
            }
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_DAILY_SHOW_WATER",
                    false
            )) {
                detailWatterView2.setVisibility(View.VISIBLE);
                // Water and milk take the report values directly, without the meal-count
                // conversion used for food cells.
                detailWatterView2.setNumOfMeal(report.water);
            }
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_DAILY_SHOW_MILK",
                    false
            )) {
                detailWatterView.setVisibility(View.VISIBLE);
                detailWatterView.setNumOfMeal(report.milk);
            }
            // The first lunch cell is always filled and its visibility is left alone, matching the
            // lunch header that is always present.
            detailFoodView4.setNumOfMeal(ViewFinder.toMealCount(report.lunch), report.lunchDetails);
            if (AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean(
                    "PREF_CONFIG_DAILY_SHOW_LUNCH2",
                    false
            )) {
                detailFoodView5.setVisibility(View.VISIBLE);
                detailFoodView5.setNumOfMeal(ViewFinder.toMealCount(report.lunch2), report.lunch2Details);
            }
            ((LinearLayout) mBinding.viewDailyDetailLlChild).addView(syroViaBinding.root);
            ((LinearLayout) mBinding.viewDailyDetailLlInfo).addView(infoLayout);
            // The row is measured after being added, with 0 specs, which mean UNSPECIFIED. Its
            // height is therefore its natural content height, not one imposed by the column.
            final View root      = syroViaBinding.root;
            ub1.n("getRoot(...)", root);
            // The info row takes the height of the matching child row.
            root.measure(0, 0);
            final int measuredHeight = root.getMeasuredHeight();
            // The width is totalWidth, which is zero if setAct has not run, so the info row would
            // then have no width.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (int) totalWidth,
                    measuredHeight
            );
            infoLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fills the room spinner from rooms and attaches the listener through UiHelper.setupSpinner;
     * this view keeps no reference to the list.
     */
    public final void setRooms(List<RoomModel> rooms, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        ub1.o("rooms", rooms);
        final Context context = getContext();
        ub1.n("getContext(...)", context);
        final Spinner spinner  = (Spinner) mBinding.viewDailyDetailSpnRoom;
        ub1.n("viewDailyDetailSpnRoom", spinner);
        UiHelper.setupSpinner(
                context,
                spinner,
                rooms,
                -1,
                onItemSelectedListener
        );
    }
}
