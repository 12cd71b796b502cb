/*
 * Reworks the public-mode activity's toolbar, header and content views whenever navigation reaches
 * a new destination, choosing the layout from the destination's label. The visitor sign-in and
 * sign-out screens show the back button, use the label as title and hide the header. The
 * sign-my-children-in screen also hides the content view and shows a red add action. Any other
 * destination restores the home layout. Each branch sets only some views, so views a branch leaves
 * alone keep whatever the previous screen gave them.
 */
package app.publicmode;

import android.os.Bundle;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.PublicModeBinding;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import res.DrawableRes;
import res.StringRes;

import androidx.core.widget.ImageViewCompat;

public final class PublicModeDestinationListener implements NavController.OnDestinationChangedListener {

  public final PublicModeActivity activity;

  public PublicModeDestinationListener(PublicModeActivity activity) {
    this.activity = activity;
  }

  public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    int companion = PublicModeActivity.DEFAULT_INDEX;
    ub1.o("this$0", activity);
    ub1.o("<anonymous parameter 0>", controller);
    ub1.o("destination", destination);
    // String.valueOf turns a missing label into the text "null" rather than throwing, and the
    // checks below then run on that text.
    final String destinationName = String.valueOf(destination.getLabel());
    // Labels are checked with ub1.b against strings loaded from resources on each call, so the
    // chosen branch depends on the nav graph labels and these strings staying in step in every
    // language.
    if (ub1.b(destinationName, activity.getString(StringRes.attendance_visitor_sign_out)) || ub1.b(
        destinationName, activity.getString(StringRes.attendance_visitor_sign_in))) {
      ((AppCompatImageButton) activity.getToolbarBinding().backButton).setVisibility(View.VISIBLE);
      ((CustomTextView) activity.getToolbarBinding().titleView).setText(destinationName);
      ((PublicModeBinding) activity.getBinding()).headerView.setVisibility(View.INVISIBLE);
    } else if (ub1.b(destinationName, activity.getString(StringRes.sign_my_children_in))) {
      ((PublicModeBinding) activity.getBinding()).contentView.setVisibility(View.GONE);
      ((AppCompatImageButton) activity.getToolbarBinding().backButton).setVisibility(View.VISIBLE);
      ((CustomTextView) activity.getToolbarBinding().titleView).setText(activity.getString(StringRes.attendance));
      ((PublicModeBinding) activity.getBinding()).headerView.setVisibility(View.INVISIBLE);
      ((AppCompatImageButton) activity.getToolbarBinding().actionButton).setVisibility(View.VISIBLE);
      // The red tint stays on the button after leaving this screen; the final branch clears only
      // the drawable.
      ImageViewCompat.setImageTintList((AppCompatImageButton) activity.getToolbarBinding().actionButton,
          ColorStateList.valueOf(Color.RED));
      ((AppCompatImageButton) activity.getToolbarBinding().actionButton).setImageResource(DrawableRes.ic_add_medication);
    } else {
      ((PublicModeBinding) activity.getBinding()).contentView.setVisibility(View.VISIBLE);
      ((CustomTextView) activity.getToolbarBinding().titleView).setText("");
      ((PublicModeBinding) activity.getBinding()).headerView.setVisibility(View.VISIBLE);
      ((AppCompatImageButton) activity.getToolbarBinding().backButton).setVisibility(View.INVISIBLE);
      final AppCompatImageButton actionButton =
          (AppCompatImageButton) activity.getToolbarBinding().actionButton;
      // Converts 40 dp to pixels with the system density and truncates, so density 3.0 gives 120
      // px and density 1.33 gives 53.2, stored as 53.
      final int size =
          (int) (40 * Resources.getSystem().getDisplayMetrics().density);
      final ViewGroup.LayoutParams layoutParams = actionButton.getLayoutParams();
      // A button that has no layout params yet keeps its current size.
      if (layoutParams != null) {
        layoutParams.width = size;
        layoutParams.height = size;
      }
      actionButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // The drawable is cleared but the button's visibility is not changed here.
      actionButton.setImageDrawable(null);
    }
  }
}
