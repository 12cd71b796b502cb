/*
 * Lists daily report items for a chosen room and lets the user record yes or no values for the
 * checked rows, per category chosen in a type spinner. setupViews builds that spinner from
 * preference flags, preselects an entry by the hour, wires the room spinner and select-all box,
 * then calls showReports. loadData asks the view model's repository for a room's data, and the
 * three observers set up in observeViewModel handle the results. onCheckedChanged and
 * printDailyInfo both read the type spinner's text and the adapter's checked items, so the adapter
 * field must be set before either does useful work.
 */
package app.report.daily;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.widget.v1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel;
import au.com.dortelio.ui.report.reports.ReportActivity;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.publicmode.FragmentSupplier;

import producers.ExtrasProducer;
import producers.StoreProducer;
import producers.ViewModelExtrasLambda;

import h8.AppColors;
import h8.IdRes;
import h8.LayoutRes;
import h8.StringRes;

import app.listeners.ItemActionListener;

import app.convert.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.binding.DailyInfoBinding;

import kotlin.jvm.internal.Reflection;

/**
 * Receives item taps through ItemActionListener and select-all changes through the checkbox
 * listener, which resetSelectAll registers on cbSelectAll.
 */
public final class DailyInfoFragment extends BaseHiltFragment implements ItemActionListener, CompoundButton.OnCheckedChangeListener {
  public static final int DEFAULT_POSITION = 0;

  /**
   * While null, onCheckedChanged returns at once and printDailyInfo aborts with an exception.
   */
  public DailyReportAdapter adapter;

  /**
   * Resolved on the first getViewModel call; every later call returns the same DailyViewModel.
   */
  public final ViewModelLazy viewModel;

  /**
   * All three producers share lazyStore, so the store, creation extras and factory come from one
   * lazily computed owner. LazyThreadSafetyMode.NONE skips locking, so the first access must not
   * race across threads.
   */
  public DailyInfoFragment() {
    FragmentSupplier fragmentSupplier = new FragmentSupplier(5, this);
    kotlin.Lazy lazyStore = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreSupplier(fragmentSupplier, 0));
    this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DailyViewModel.class), new StoreProducer(lazyStore, 29), new ExtrasProducer(lazyStore, 29), new ViewModelExtrasLambda(this, lazyStore, 29));
  }

  /**
   * A null data argument is ignored, and data must otherwise be a ReportModel for the cast. A tap
   * on the name view acts only when the item's name starts with an asterisk, and then requests
   * that child's data for today. A tap on any other view submits the item's id with the current
   * centre id.
   */
  @Override  // app.listeners.ItemActionListener
  public final void onItemAction(int position, View view, Object data) {
    ub1.o("view", view);
    ReportModel item = (ReportModel)data;
    if(item == null) {
      return;
    }
    if(view.getId() == IdRes.item_report_tv_name) {
      // Case-sensitive check: a name such as "abc" does nothing, while "*abc" starts the fetch.
      if(kotlin.text.StringsKt.startsWith(item.name, "*", false)) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Today's date from the device clock and default time zone, as year, month and day joined
        // by dashes, with month and day zero-padded.
        String date = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();
        DailyViewModel dailyViewModel = this.getViewModel();
        String childID = item.childId;
        ub1.o("childId", childID);
        ub1.o("date", date);
        String centreId = oi_2.J();
        String userId = oi_2.Y();
        String token = oi_2.W();
        // Centre, user and token come from oi_2 and go, with the date and child id, to fetchFive;
        // the request is passed on with a DailyStatusFetch for this view model.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(dailyViewModel.childDailyRepository.fetchFive(centreId, userId, token, date, childID), new DailyStatusFetch(dailyViewModel, null)), com.bumptech.glide.e_2.U(dailyViewModel));
      }
      return;
    }
    // The payload is a one-element array shaped like [{"Id": item id, "CentreId": centre id}],
    // submitted with the flag true.
    JsonArray jsonArray = new JsonArray();
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("Id", item.id);
    jsonObject.addProperty("CentreId", oi_2.J());
    jsonArray.add(jsonObject);
    this.getViewModel().submitDailyInfo(jsonArray, true);
  }

  /**
   * Redraws for the room spinner's current position with the pending items held by the host, which
   * must be a ReportActivity for the cast to succeed.
   */
  @Override  // app.listeners.ItemActionListener
  public final void onRoomListLoaded(boolean hasRoom) {
    List pendingItems = ((ReportActivity)this.getBaseActivity()).pendingItems;
    this.showReports(this.getRoomSpinner().getSelectedItemPosition(), pendingItems);
  }

  @Override  // reports.BaseReportFragment
  public final app.view.ViewProvider bindLayout(View root) {
    return DailyInfoBinding.bind(root);
  }

  @Override  // reports.BaseReportFragment
  public final void observeViewModel() {
    // Three flows, each bound to this fragment's view lifecycle; the observer's second argument selects
    // which result it handles.
    com.bumptech.glide.d_2.e(this.getViewModel().uiStateFlow).observe(getViewLifecycleOwner(), new ReportResultObserver(this, 0));
    com.bumptech.glide.d_2.e(this.getViewModel().dailyStateFlow).observe(getViewLifecycleOwner(), new ReportResultObserver(this, 1));
    com.bumptech.glide.d_2.e(this.getViewModel().dailyFlow).observe(getViewLifecycleOwner(), new ReportResultObserver(this, 2));
  }

  /**
   * Builds the type spinner's entries in a fixed order: breakfast, morning tea, lunch (or lunch 1
   * and lunch 2), afternoon tea, late snack, dinner, water, milk, bottle, sunscreen AM and PM,
   * insect repellent. Each is kept only when its preference allows. Lunch is always added, so the
   * list is never empty; with preferences null, only lunch and insect repellent remain.
   */
  @Override  // reports.BaseReportFragment
  public final void setupViews() {
    this.getSwipeRefresh().setEnabled(true);
    this.getSwipeRefresh().setOnRefreshListener(this);
    // The result is discarded; the call only forces the lazy view model to be created at this
    // point.
    this.getViewModel();
    Context context = this.getBaseActivity();
    ArrayList list = new ArrayList();
    SharedPreferences prefsBreakfast = AppPreferences.preferences;
    // A null preferences object counts as the flag being off, as in each check below.
    if(prefsBreakfast == null ? false : prefsBreakfast.getBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", false)) {
      String breakfast = context.getString(StringRes.breakfast);
      ub1.n("getString(...)", breakfast);
      list.add(breakfast);
    }
    SharedPreferences prefsMorningTea = AppPreferences.preferences;
    if(prefsMorningTea == null ? false : prefsMorningTea.getBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", false)) {
      String morningTea = context.getString(StringRes.morning_tea);
      ub1.n("getString(...)", morningTea);
      list.add(morningTea);
    }
    SharedPreferences prefsLunch = AppPreferences.preferences;
    int lunchRes;
    // With the two-lunch flag on, lunch 1 is added here and lunch 2 by the shared add below;
    // otherwise that add uses the single lunch string.
    if(prefsLunch == null ? false : prefsLunch.getBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", false)) {
      String lunchFirst = context.getString(StringRes.lunch_1);
      ub1.n("getString(...)", lunchFirst);
      list.add(lunchFirst);
      lunchRes = StringRes.lunch_2;
    }
    else {
      lunchRes = StringRes.lunch;
    }
    String lunch = context.getString(lunchRes);
    ub1.n("getString(...)", lunch);
    list.add(lunch);
    SharedPreferences prefsAfternoonTea = AppPreferences.preferences;
    if(prefsAfternoonTea == null ? false : prefsAfternoonTea.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false)) {
      String afternoonTea = context.getString(StringRes.afternoon_tea);
      ub1.n("getString(...)", afternoonTea);
      list.add(afternoonTea);
    }
    SharedPreferences prefsLateSnack = AppPreferences.preferences;
    if(prefsLateSnack == null ? false : prefsLateSnack.getBoolean("PREF_CONFIG_SHOW_LATE_SNACK", false)) {
      String lateSnack = context.getString(StringRes.late_snack);
      ub1.n("getString(...)", lateSnack);
      list.add(lateSnack);
    }
    SharedPreferences prefsDinner = AppPreferences.preferences;
    if(prefsDinner == null ? false : prefsDinner.getBoolean("PREF_CONFIG_SHOW_DINNER", false)) {
      String dinner = context.getString(StringRes.dinner);
      ub1.n("getString(...)", dinner);
      list.add(dinner);
    }
    SharedPreferences prefsWater = AppPreferences.preferences;
    if(prefsWater == null ? false : prefsWater.getBoolean("PREF_CONFIG_DAILY_SHOW_WATER", false)) {
      String water = context.getString(StringRes.water);
      ub1.n("getString(...)", water);
      list.add(water);
    }
    SharedPreferences prefsMilk = AppPreferences.preferences;
    if(prefsMilk == null ? false : prefsMilk.getBoolean("PREF_CONFIG_DAILY_SHOW_MILK", false)) {
      String milk = context.getString(StringRes.milk);
      ub1.n("getString(...)", milk);
      list.add(milk);
    }
    SharedPreferences prefsBottle = AppPreferences.preferences;
    if(prefsBottle == null ? false : prefsBottle.getBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", false)) {
      String bottle = context.getString(StringRes.daily_bottle);
      ub1.n("getString(...)", bottle);
      list.add(bottle);
    }
    SharedPreferences prefsSunscreen = AppPreferences.preferences;
    if(prefsSunscreen == null ? false : prefsSunscreen.getBoolean("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", false)) {
      String sunscreenAm = context.getString(StringRes.daily_sunscreen_am);
      ub1.n("getString(...)", sunscreenAm);
      list.add(sunscreenAm);
      String sunscreenPm = context.getString(StringRes.daily_sunscreen_pm);
      ub1.n("getString(...)", sunscreenPm);
      list.add(sunscreenPm);
    }
    SharedPreferences prefsInsectRepellent = AppPreferences.preferences;
    // Reversed sense: the entry shows unless the hide flag is true, so null preferences also show
    // it.
    if(prefsInsectRepellent == null ? true : !prefsInsectRepellent.getBoolean("PREF_CONFIG_HIDE_INSECT_REPELLENT", false)) {
      String insectRepellent = context.getString(StringRes.report_insect_repellent);
      ub1.n("getString(...)", insectRepellent);
      list.add(insectRepellent);
    }
    // 0 is View.VISIBLE.
    this.getTypeSpinner().setVisibility(0);
    BaseActivity baseActivity = this.getBaseActivity();
    Spinner spinner = this.getTypeSpinner();
    // Spinner positions equal list indices, which the preselection loop below relies on.
    ArrayAdapter arrayAdapter = new ArrayAdapter(baseActivity, LayoutRes.item_spn_daily, list);
    spinner.setAdapter(arrayAdapter);
    Drawable background = spinner.getBackground();
    ub1.n("getBackground(...)", background);
    androidx.core.graphics.drawable.DrawableCompat.setTint(background, androidx.core.content.ContextCompat.getColor(baseActivity, AppColors.colorPrimary));
    // Preselect the meal that matches the current hour.
    int defaultMeal = StringRes.breakfast;
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    // Field 11 is Calendar.HOUR_OF_DAY, from 0 to 23. Before 8 the choice stays breakfast, 8 to 10
    // gives morning tea and 11 to 13 gives lunch. From 14 it is afternoon tea if enabled and
    // before 16, else late snack if enabled and before 18, else dinner if enabled and 18 or later,
    // else breakfast. For example, 15 with afternoon tea off and late snack on gives late snack,
    // and 16 with only dinner on stays breakfast.
    int hour = cal.get(11);
    if(hour >= 8) {
      if(hour < 11) {
        defaultMeal = StringRes.morning_tea;
      }
      else if(hour < 14) {
        defaultMeal = StringRes.lunch;
      }
      else {
        SharedPreferences prefsAfternoonTeaHour = AppPreferences.preferences;
        if(!(prefsAfternoonTeaHour == null ? false : prefsAfternoonTeaHour.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false)) || hour >= 16) {
          SharedPreferences prefsLateSnackHour = AppPreferences.preferences;
          if(!(prefsLateSnackHour == null ? false : prefsLateSnackHour.getBoolean("PREF_CONFIG_SHOW_LATE_SNACK", false)) || hour >= 18) {
            SharedPreferences prefsDinnerHour = AppPreferences.preferences;
            if((prefsDinnerHour == null ? false : prefsDinnerHour.getBoolean("PREF_CONFIG_SHOW_DINNER", false)) && hour >= 18) {
              defaultMeal = StringRes.dinner;
            }
          }
          else {
            defaultMeal = StringRes.late_snack;
          }
        }
        else {
          defaultMeal = StringRes.afternoon_tea;
        }
      }
    }
    // The first entry matching the chosen meal is selected, and a lunch choice also matches lunch
    // 1, the entry present when two lunches are configured. If nothing matches, for example
    // breakfast chosen while its flag is off, the spinner keeps its current selection.
    int count = list.size();
    for(int i = 0; i < count; ++i) {
      if(ub1.b(list.get(i), this.A(defaultMeal)) || defaultMeal == StringRes.lunch && ub1.b(list.get(i), this.A(StringRes.lunch_1))) {
        this.getTypeSpinner().setSelection(i);
        break;
      }
    }
    Drawable roomBackground = this.getRoomSpinner().getBackground();
    ub1.n("getBackground(...)", roomBackground);
    ThreadLocal threadLocal = n3.n_2.a;
    androidx.core.graphics.drawable.DrawableCompat.setTint(roomBackground, androidx.core.content.res.ResourcesCompat.getColor(this.s(), AppColors.colorPrimary, null));
    app.view.ViewProvider viewBinding = this.binding;
    ub1.l(viewBinding);
    ((Spinner)((DailyInfoBinding)viewBinding).layoutFilter.spnLv).setOnItemSelectedListener(new v1_2(12, this));
    // Clears select-all without firing onCheckedChanged before the first list is shown.
    this.resetSelectAll();
    this.showReports(-1, ((ReportActivity)this.getBaseActivity()).pendingItems);
  }

  /**
   * Acts only when the adapter has checked items. The type spinner's text is mapped back to a
   * resource id, with both lunch 1 and plain lunch mapping to lunch, and DailyReportSubmit is
   * launched with the view model, the checked items and that id. Text that matches no branch
   * returns without submitting.
   */
  @Override  // reports.BaseReportFragment
  public final void printDailyInfo(String type) {
    int mealRes;
    DailyReportAdapter dailyAdapter = this.adapter;
    if(dailyAdapter == null) {
      ub1.c0("adapter");
      throw null;
    }
    ArrayList checkedItems = dailyAdapter.getCheckedItems();
    if(this.adapter == null) {
      return;
    }
    if(!checkedItems.isEmpty()) {
      String text = this.getTypeSpinner().getSelectedItem().toString();
      if(ub1.b(text, this.A(StringRes.morning_tea))) {
        mealRes = StringRes.morning_tea;
      }
      else if(ub1.b(text, this.A(StringRes.lunch_1)) || ub1.b(text, this.A(StringRes.lunch))) {
        mealRes = StringRes.lunch;
      }
      else if(ub1.b(text, this.A(StringRes.lunch_2))) {
        mealRes = StringRes.lunch_2;
      }
      else if(ub1.b(text, this.A(StringRes.afternoon_tea))) {
        mealRes = StringRes.afternoon_tea;
      }
      else if(ub1.b(text, this.A(StringRes.dinner))) {
        mealRes = StringRes.dinner;
      }
      else if(ub1.b(text, this.A(StringRes.water))) {
        mealRes = StringRes.water;
      }
      else if(ub1.b(text, this.A(StringRes.milk))) {
        mealRes = StringRes.milk;
      }
      else if(ub1.b(text, this.A(StringRes.daily_bottle))) {
        mealRes = StringRes.daily_bottle;
      }
      else if(ub1.b(text, this.A(StringRes.breakfast))) {
        mealRes = StringRes.breakfast;
      }
      else if(ub1.b(text, this.A(StringRes.daily_sunscreen_am))) {
        mealRes = StringRes.daily_sunscreen_am;
      }
      else if(ub1.b(text, this.A(StringRes.daily_sunscreen_pm))) {
        mealRes = StringRes.daily_sunscreen_pm;
      }
      else if(ub1.b(text, this.A(StringRes.report_insect_repellent))) {
        mealRes = StringRes.report_insect_repellent;
      }
      else if(ub1.b(text, this.A(StringRes.late_snack))) {
        mealRes = StringRes.late_snack;
      }
      else {
        return;
      }
      View view = LayoutInflater.from(this.getBaseActivity()).inflate(LayoutRes.layout_tablet, null, false);
      views.ViewFinder.findChildViewById(IdRes.layout_tablet, view);
      ConstraintLayout layout = (ConstraintLayout)view;
      DailyViewModel dailyViewModel = this.getViewModel();
      DailyReportAdapter printAdapter = this.adapter;
      if(printAdapter == null) {
        ub1.c0("adapter");
        throw null;
      }
      ArrayList printItems = printAdapter.getCheckedItems();
      ub1.F(com.bumptech.glide.e_2.U(dailyViewModel), null, 0, new DailyReportSubmit(dailyViewModel, printItems, mealRes, null), 3);
    }
  }

  /**
   * Delegates to loadData with isReload false.
   */
  @Override  // reports.BaseReportFragment
  public final void reloadData(boolean force) {
    this.loadData(false);
  }

  /**
   * Starts the refresh indicator, resolves the room id from the room spinner and clears
   * select-all. It then passes centre, user, token, room id and isReload to the repository's
   * bookRoom, whose result goes through DailyGroupFetch for this view model.
   */
  public final void loadData(boolean isReload) {
    int position = this.getRoomSpinner().getSelectedItemPosition();
    this.getSwipeRefresh().setRefreshing(true);
    // Position 0, or having no rooms, requests "all". Otherwise the spinner position indexes
    // getRooms() directly, so position 2 sends the id of getRooms().get(2).
    String roomID = position != 0 && this.hasRooms() ? ((RoomModel)this.getRooms().get(position)).id : "all";
    // The select-all listener stays attached here, unlike in resetSelectAll. If the box was
    // checked and the adapter is set, onCheckedChanged runs and writes "no" to the selected type's
    // field of every checked item before the reload.
    app.view.ViewProvider viewBinding = this.binding;
    ub1.l(viewBinding);
    ((DailyInfoBinding)viewBinding).cbSelectAll.setChecked(false);
    DailyViewModel dailyViewModel = this.getViewModel();
    ub1.o("roomId", roomID);
    String centreId = oi_2.J();
    String userId = oi_2.Y();
    String token = oi_2.W();
    com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(dailyViewModel.dailyRepository.bookRoom(centreId, userId, token, roomID, isReload), (kotlin.jvm.functions.Function2<Object, Object, Object>) (request, continuation) -> new DailyGroupFetch(dailyViewModel).invoke((app.api.BaseRequest) request, (kotlin.coroutines.Continuation) continuation)), com.bumptech.glide.e_2.U(dailyViewModel));
  }

  public final DailyViewModel getViewModel() {
    return (DailyViewModel)this.viewModel.getValue();
  }

  /**
   * The listener is removed before unchecking and restored afterwards, so clearing the box does
   * not run onCheckedChanged and overwrite checked items with "no".
   */
  public final void resetSelectAll() {
    app.view.ViewProvider firstBinding = this.binding;
    ub1.l(firstBinding);
    ((DailyInfoBinding)firstBinding).cbSelectAll.setOnCheckedChangeListener(null);
    app.view.ViewProvider secondBinding = this.binding;
    ub1.l(secondBinding);
    ((DailyInfoBinding)secondBinding).cbSelectAll.setChecked(false);
    app.view.ViewProvider thirdBinding = this.binding;
    ub1.l(thirdBinding);
    ((DailyInfoBinding)thirdBinding).cbSelectAll.setOnCheckedChangeListener(this);
  }

  /**
   * Writes "yes" or "no", taken from the select-all box's state, into the selected type's field of
   * each checked item, then redraws the list. Water, milk, bottle and insect repellent have no
   * branch, so for those types the items stay unchanged, though the list still refreshes. Returns
   * at once while the adapter is null.
   */
  @Override  // android.widget.CompoundButton$OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    ub1.o("compoundButton", compoundButton);
    if(this.adapter == null) {
      return;
    }
    String text = this.getTypeSpinner().getSelectedItem().toString();
    DailyReportAdapter dailyAdapter = this.adapter;
    if(dailyAdapter == null) {
      ub1.c0("adapter");
      throw null;
    }
    for(Object entry: dailyAdapter.getCheckedItems()) {
      ReportModel item = (ReportModel)entry;
      app.view.ViewProvider viewBinding = this.binding;
      ub1.l(viewBinding);
      String value = ((DailyInfoBinding)viewBinding).cbSelectAll.isChecked() ? "yes" : "no";
      // Same text-to-type matching as printDailyInfo: lunch 1 and plain lunch both set the lunch
      // field.
      if(ub1.b(text, this.A(StringRes.morning_tea))) {
        item.getClass();
        item.morningTea = value;
      }
      else if(ub1.b(text, this.A(StringRes.lunch_1)) || ub1.b(text, this.A(StringRes.lunch))) {
        item.getClass();
        item.lunch = value;
      }
      else if(ub1.b(text, this.A(StringRes.lunch_2))) {
        item.getClass();
        item.lunch2 = value;
      }
      else if(ub1.b(text, this.A(StringRes.afternoon_tea))) {
        item.getClass();
        item.afternoonTea = value;
      }
      else if(ub1.b(text, this.A(StringRes.dinner))) {
        item.getClass();
        item.dinner = value;
      }
      else if(ub1.b(text, this.A(StringRes.daily_sunscreen_am))) {
        item.sunscreenAm = value;
      }
      else if(ub1.b(text, this.A(StringRes.daily_sunscreen_pm))) {
        item.sunscreenPm = value;
      }
      else if(ub1.b(text, this.A(StringRes.breakfast))) {
        item.getClass();
        item.breakfast = value;
      }
      else if(ub1.b(text, this.A(StringRes.late_snack))) {
        item.getClass();
        item.lateSnack = value;
      }
    }
    RecyclerView.Adapter recyclerAdapter = this.adapter;
    if(recyclerAdapter != null) {
      // notifyDataSetChanged rebinds every row so the new values show.
      recyclerAdapter.notifyDataSetChanged();
      return;
    }
    ub1.c0("adapter");
    throw null;
  }
}
