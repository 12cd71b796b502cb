/*
 * Shows a sorted list of reports in a RecyclerView, backed by a SyneDorViewModel that
 * viewModelLazy resolves on first use. setupViews styles the sort button, starts the report fetch
 * and calls loadSunscreenData. setupObservers routes the view model's state, sortState and
 * refreshEvents into SyneDorCallback. updateReports orders the list by sortMode and installs a new
 * adapter each time. An item action raises a confirm dialog, and showErrorScreen swaps this screen
 * for ReportActivity.
 */
package au.com.dortelio.ui.synedor;

import app.listeners.ItemActionListener;

import app.ui.adapter.MultiTypeAdapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.compose.runtime.ComparatorFactory;

import app.lanreza.DialogClickHandler;

import app.binding.MultiLayoutBinding;
import app.binding.ReportBinding;
import app.binding.ToolbarBinding;

import app.ui.helper.UiHelper;

import injection.CreationExtrasProvider;

import app.menu.ClickDispatcher;

import androidx.core.widget.ImageViewCompat;

import kotlin.jvm.internal.Reflection;

import resources.AppColors;
import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import synedor.SyneDorCallback;
import synedor.SyneDorCollector;
import synedor.ViewModelDelegate;


import views.ViewFinder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SyneDorActivity extends
    Hilt_SyneDorActivity<ReportBinding> implements
    ItemActionListener {

  /**
   * ViewModelLazy takes the class, a store producer (ViewModelDelegate with 1), a factory producer
   * (ViewModelDelegate with 0) and an extras producer (CreationExtrasProvider with 15).
   */
  public final ViewModelLazy viewModelLazy;
  /**
   * Replaced on every updateReports call, never reused.
   */
  public MultiTypeAdapter adapter;

  public List reports;
  /**
   * Picks the comparators in updateReports. Only 1 and 2 have their own branches, and any other
   * value, including the initial 0, takes the default branch.
   */
  public int sortMode;

  public static final int defaultCode = 0;

  @Override
  public final void setupObservers() {
    // One callback class serves all three streams; the 0, 1 or 2 passed with the activity tells
    // them apart.
    d_2.e(getViewModel().state).observe(this, new SyneDorCallback(this, 0));
    d_2.e(getViewModel().sortState).observe(this, new SyneDorCallback(this, 1));
    d_2.e(getViewModel().refreshEvents).observe(this, new SyneDorCallback(this, 2));
  }

  @Override
  public final void setupToolbarButtons() {
    // Called first so the icons, title and tint set below override the base toolbar setup.
    super.setupToolbarButtons();
    ((AppCompatImageButton) getToolbarBinding().leftButton).setImageResource(
        DrawableRes.ic_action_back
    );
    ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.title_sunscreen_details);
    ((AppCompatImageButton) getToolbarBinding().rightButton).setImageResource(
        DrawableRes.ic_action_sun
    );
    // A null tint list leaves the icon in its own colours, like the left button.
    ImageViewCompat.setImageTintList(
        (AppCompatImageButton) getToolbarBinding().rightButton,
        null
    );
  }

  @Override
  public final void onItemAction(int action, View v, Object item) {
    // The action code is not read. The item and this activity go to DialogClickHandler with 10,
    // which receives the confirm dialog's button clicks; the dialog is titled with the delete
    // string and offers OK and cancel.
    ub1.o("view", v);
    int i = 10;
    UiHelper.showConfirmDialog(
        this,
        getString(StringRes.delete),
        getString(
            StringRes.msg_are_you_sure_want_to_delete
        ),
        getString(StringRes.ok),
        getString(StringRes.cancel),
        new DialogClickHandler(i, item, this),
        null,
        false
    );
  }

  @Override
  public final void setupViews() {
    ((ImageView) ((ReportBinding) getBinding()).layoutSpinners.imageView).setVisibility(0);
    ((ImageView) ((ReportBinding) getBinding()).layoutSpinners.imageView)
        .setImageResource(DrawableRes.ic_action_sort_alphabet);
    ImageView sortButton = (ImageView) ((ReportBinding) getBinding()).layoutSpinners.imageView;
    int colorPrimary = AppColors.colorPrimary;
    // SRC_IN keeps the icon's shape and paints its opaque pixels in the primary colour.
    sortButton.setColorFilter(
        ContextCompat.getColor(this, colorPrimary),
        PorterDuff.Mode.SRC_IN
    );
    ((ImageView) ((ReportBinding) getBinding()).layoutSpinners.imageView).setOnClickListener(
        new ClickDispatcher(20, this)
    );
    // The spinner is hidden when the inflated tablet layout lacks its tablet view
    View rootView = LayoutInflater.from(this).inflate(
        LayoutRes.layout_tablet,
        null,
        false
    );
    View tabletLayout = ViewFinder.find(IdRes.layout_tablet, rootView);
    ConstraintLayout topLayer = (ConstraintLayout) rootView;
    boolean isOnTablet = tabletLayout != null;
    if (!isOnTablet) {
      ((Spinner) ((ReportBinding) getBinding()).layoutSpinners.thirdView).setVisibility(8);
    }
    ((LinearLayout) ((ReportBinding) getBinding()).layoutSpinners.secondView).setVisibility(0);

    // Two loads start here. The report fetch runs with a final true and its results go through
    // SyneDorCollector into the model, then loadSunscreenData fetches the roster sheet. Both pass
    // the oi_2 values in J, Y, W order.
    SyneDorViewModel model = getViewModel();
    String personId = oi_2.Y();
    String centreId = oi_2.J();
    String token = oi_2.W();
    c_2.H(
        c_2.K(
            model.sunscreenRepository.fetchReports(centreId, personId, token, true),
            new SyneDorCollector(model, null)
        ),
        com.bumptech.glide.e_2.U(model)
    );
    getViewModel().loadSunscreenData();
  }

  public final SyneDorViewModel getViewModel() {
    // ViewModelLazy creates or fetches the view model on the first call and returns the cached
    // instance afterwards.
    return (SyneDorViewModel) viewModelLazy.getValue();
  }

  @Override
  public final ViewProvider createBinding() {
    View v = getLayoutInflater().inflate(
        LayoutRes.activity_sunscreen_detail,
        null,
        false
    );
    // id tracks the failed lookup. If the banner container is missing it stays
    // fragment_banner_ads; otherwise each failing branch below sets it before the throw.
    int id = IdRes.fragment_banner_ads;
    if (((FragmentContainerView) ViewFinder.find(id, v)) != null) {
      int id2 = IdRes.layout_spinners;
      View findViewById = ViewFinder.find(id2, v);
      if (findViewById != null) {
        MultiLayoutBinding spinnersBinding = MultiLayoutBinding.bindReportList(findViewById);
        View findViewById2 = ViewFinder.find(
            IdRes.layout_toolbar,
            v
        );
        if (findViewById2 != null) {
          ToolbarBinding.bind(findViewById2);
          int id3 = IdRes.report_details_recycler_view;
          RecyclerView recyclerView = (RecyclerView) ViewFinder.find(
              id3,
              v
          );
          if (recyclerView != null) {
            return new ReportBinding(
                (LinearLayout) v,
                recyclerView,
                spinnersBinding
            );
          }
          // Reached only when the recycler view is missing.
          id = id3;
        } else {
          id = IdRes.layout_toolbar;
        }
      } else {
        id = IdRes.layout_spinners;
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(
          v.getResources()
              .getResourceName(id)
      )
    );
  }

  // The sort button's names for sortMode and updateReports.
  public final int getSortOrder() {
    return sortMode;
  }

  /**
   * Takes effect on the next updateReports call; the list on screen is not re-sorted here.
   */
  public final void setSortOrder(int value) {
    sortMode = value;
  }

  public final void displayItems(List list) {
    updateReports(list);
  }

  public final void updateReports(List<ReportModel> list) {
    int i;
    Collection<?> collection = list;
    // A null or empty list leaves reportModels null, so the adapter is built with null rather than
    // with an empty list.
    if (collection != null && !collection.isEmpty()) {
      i = 0;
    } else {
      i = 1;
    }
    List reportModels = null;
    if (i == 0) {
      // Mode 1 sorts sub reports with comparator 24 and then reports with 25. Mode 2 uses 20 then
      // 21. Any other value uses 22 then 23, so the default 0 takes 22 and 23.
      int i2 = sortMode;
      ComparatorFactory comparator;
      // Each sort mode sorts the sub reports first, then the reports themselves
      if (i2 != 1) {
        if (i2 != 2) {
          Iterator<ReportModel> iterator = list.iterator();
          while (iterator.hasNext()) {
            ReportModel next = iterator.next();
            if (!((Collection<?>) next.subReports).isEmpty()) {
              next.subReports = CollectionsKt.sortedWith(
                  (Iterable) next.subReports,
                  new ComparatorFactory(22)
              );
              // Each report that has sub reports takes the sortValue of its first sub report after
              // sorting, so the outer comparator orders reports by their leading sub report.
              // Reports without sub reports keep their own sortValue. These changes are made in
              // place on the caller's ReportModel objects.
              next.sortValue = ((ReportModel) next.subReports.get(0)).sortValue;
            }
          }
          comparator = new ComparatorFactory(23);
        } else {
          Iterator<ReportModel> iterator2 = list.iterator();
          while (iterator2.hasNext()) {
            ReportModel next2 = iterator2.next();
            if (!((Collection<?>) next2.subReports).isEmpty()) {
              next2.subReports = CollectionsKt.sortedWith(
                  (Iterable) next2.subReports,
                  new ComparatorFactory(20)
              );
              next2.sortValue = ((ReportModel) next2.subReports.get(0)).sortValue;
            }
          }
          comparator = new ComparatorFactory(21);
        }
      } else {
        Iterator<ReportModel> iterator3 = list.iterator();
        while (iterator3.hasNext()) {
          ReportModel next3 = iterator3.next();
          if (!((Collection<?>) next3.subReports).isEmpty()) {
            next3.subReports = CollectionsKt.sortedWith(
                (Iterable) next3.subReports,
                new ComparatorFactory(24)
            );
            next3.sortValue = ((ReportModel) next3.subReports.get(0)).sortValue;
          }
        }
        comparator = new ComparatorFactory(25);
      }
      // sortedWith returns a new list, so the caller's list keeps its order.
      reportModels = CollectionsKt.sortedWith((Iterable) list, comparator);
    }
    adapter = new MultiTypeAdapter(25, this, reportModels);
    RecyclerView recyclerView = ((ReportBinding) getBinding()).recyclerView;
    MultiTypeAdapter multiTypeAdapter = adapter;
    if (multiTypeAdapter == null) {
      ub1.c0("adapter");
      throw null;
    }
    // A fresh adapter is set rather than updating the old one, so the whole list is rebuilt.
    recyclerView.setAdapter(multiTypeAdapter);
  }

  @Override
  public final void showErrorScreen() {
    // The sunscreen application string is passed under intent_report_page, and finish then removes
    // this screen so back does not return to it.
    Intent intent = new Intent(
      this,
      ReportActivity.class
    ).putExtra(
        "intent_report_page",
        getString(StringRes.sunscreen_application)
    );
    Intent bundle = intent;
    startActivity(bundle);
    finish();
  }

  public SyneDorActivity() {
    // Runs at construction only to set up the lazy holder; the view model itself is built on the
    // first getViewModel call.
    ViewModelDelegate factoryProducer = new ViewModelDelegate(this, 0);
    viewModelLazy = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(SyneDorViewModel.class),
        new ViewModelDelegate(this, 1),
        factoryProducer,
        new CreationExtrasProvider(this, 15)
    );
  }

}
