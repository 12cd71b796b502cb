/*
 * Screen for adding a child goal with title, s and note text fields. createBinding inflates the
 * layout, checks each required view in order, and builds a MultiLayoutBinding from the root, the
 * ads container, the toolbar binding and the three fields. The toolbar title is set after the base
 * toolbar setup. The view model class is looked up through Reflection when the activity is
 * constructed.
 */
package au.com.dortelio.ui.garnoto.addgoal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.binding.MultiLayoutBinding;
import app.binding.ToolbarBinding;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.view.ViewProvider;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

public final class AddGarnoToActivity extends Hilt_AddGarnoToActivity<MultiLayoutBinding> {
    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.add_child_goal);
    }

    @Override
    public final ViewProvider createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(LayoutRes.activity_add_child_goal, null, false);

        // id is reassigned before each lookup, so when a check fails it still names the missing
        // view. For example, if the note field is absent, the error reports
        // staff_diary_add_tv_note.
        int id = IdRes.fragment_banner_ads;

        FragmentContainerView adsFragmentContainer = (FragmentContainerView) ViewFinder.findView(
                id, root
        );

        if (adsFragmentContainer != null) {
            id = IdRes.layout_toolbar;

            View toolbarParent = ViewFinder.findView(id, root);

            if (toolbarParent != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarParent);

                id = IdRes.staff_diary_add_tv_note;

                CustomEditText noteText = (CustomEditText) ViewFinder.findView(id, root);

                if (noteText != null) {
                    id = IdRes.staff_diary_add_tv_s;

                    CustomEditText sText = (CustomEditText) ViewFinder.findView(id, root);

                    if (sText != null) {
                        id = IdRes.staff_diary_add_tv_title;

                        CustomEditText titleText = (CustomEditText) ViewFinder.findView(id, root);

                        if (titleText != null) {
                            // The layout's root must be a LinearLayout for this cast to succeed.
                            return new MultiLayoutBinding(
                                    (LinearLayout) root,
                                    adsFragmentContainer,
                                    toolbarBinding,
                                    noteText,
                                    sText,
                                    titleText,
                                    0
                            );
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the failed id in
        // package:type/entry form.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }

    public AddGarnoToActivity() {
        Reflection.getOrCreateKotlinClass(AddGarnoToViewModel.class);
    }
}
