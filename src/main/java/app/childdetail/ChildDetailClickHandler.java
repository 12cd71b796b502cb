/*
 * Handles the clicks of the child-detail screen with one listener class whose type, fixed at
 * construction, picks the action. Type 0 opens the menu dialog. Type 1 checks camera permissions
 * and either starts the image cropper or asks for them. Types 2 and 3 show the list stored in the
 * clicked view's tag as contacts or as outcome chips. Type 4 moves the view pager back one page,
 * and any other value moves it forward. Every branch reads state from the ChildDetailFragment it
 * was built with, mainly child, binding and pickImageLauncher.
 */
package app.childdetail;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import app.binding.BarHorizontalBinding;
import app.binding.ChildDetailsBinding;
import binding.DialogContactsBinding;
import app.binding.InjuryChipBinding;

import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDividerItemDecoration;


import res.AppColors;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import androidx.core.content.ContextCompat;

import java.util.Collection;
import java.util.List;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Built once per action with a type value; the same fragment reference serves every type.
 */
public final class ChildDetailClickHandler implements View.OnClickListener {

    public final int type;

    public final ChildDetailFragment fragment;

    public ChildDetailClickHandler(ChildDetailFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        int i = this.type;
        ChildDetailFragment this_ = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                // The menu is shown only once the fragment has a child; before that, the click is
                // ignored.
                if (this_.child != null) {
                    ChildDetailMenuDialog menuDialog = new ChildDetailMenuDialog();
                    menuDialog.presenter = new ChildDetailMenuCallback(this_);
                    menuDialog.show(this_.getParentFragmentManager(), "ChildDetailMenuDialog");
                    return;
                }
                return;
            case 1:
                int i3 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                String[] permissions;
                // API 30 and lower also need WRITE_EXTERNAL_STORAGE; newer levels ask for the
                // camera only.
                if (Build.VERSION.SDK_INT <= 30) {
                    permissions = new String[]{"android.permission.CAMERA",
                                               "android.permission.WRITE_EXTERNAL_STORAGE"};
                }
                else {
                    permissions = new String[]{"android.permission.CAMERA"};
                }
                BaseActivity activity = this_.getBaseActivity();
                ub1.o("permissions", permissions);
                // size is reused as a flag after the loop: 1 when every permission is granted, 0
                // at the first one that is not. For example, on API 30 with camera granted and
                // storage denied, the loop stops at storage and size becomes 0.
                int i4 = 0;
                int size = permissions.length;
                while (true) {
                    if (i4 < size) {
                        String permission = permissions[i4];
                        ub1.l(permission);
                        // 0 is PackageManager.PERMISSION_GRANTED.
                        if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
                            i4++;
                        }
                        else {
                            size = 0;
                            break;
                        }
                    }
                    else {
                        size = 1;
                        break;
                    }
                }
                if (size != 0) {
                    // All permissions are already granted, so the cropper starts straight away.
                    this_.launchCropper();
                    return;
                }
                else {
                    // Not all are granted, so the launcher gets the whole array, including entries
                    // already granted.
                    this_.pickImageLauncher.launch(permissions);
                    return;
                }
            case 2:
                int i5 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                ub1.l(p0);
                // The view's tag must hold a List set elsewhere; a null or empty list shows no
                // dialog, and any other tag type throws ClassCastException.
                List tag = (List) p0.getTag();
                Collection collection = (Collection) tag;
                if (collection == null || collection.isEmpty()) {
                    return;
                }
                // The contacts dialog uses DialogContactsBinding for its layout; its title is the
                // parent/guardian contact string, and the tag list feeds the adapter.
                AlertDialog.Builder builder = new AlertDialog.Builder(this_.getActivity());
                DialogContactsBinding inflate = DialogContactsBinding.inflate(this_.getLayoutInflater());
                inflate.lbTitle.setText(StringRes.parent_guardian_contact);
                BaseActivity activity2 = this_.getBaseActivity();
                int i6 = AppColors.upload_edt_hint;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(1, false);
                RecyclerView recyclerView = inflate.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // i6 is a color resource ID, so the divider is added whenever it is positive,
                    // and the last row gets no divider.
                    if (i6 > 0) {
                        MaterialDividerItemDecoration materialDividerItemDecoration =
                                new MaterialDividerItemDecoration(activity2, null,
                                                                  linearLayoutManager.getOrientation());
                        materialDividerItemDecoration.setDividerColor(ContextCompat.getColor(activity2, i6));
                        materialDividerItemDecoration.setLastItemDecorated(false);
                        recyclerView.addItemDecoration(materialDividerItemDecoration);
                    }
                }
                recyclerView.setAdapter(new MultiTypeAdapter(1, this_.getActivity(), tag));
                builder.setView(inflate.root);
                AlertDialog create = builder.create();
                ub1.n("create(...)", create);
                // The OK button dismisses this dialog through DialogDismissListener.
                inflate.btnOk.setOnClickListener(new DialogDismissListener(create, 1));
                create.show();
                return;
            case 3:
                int i7 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                ub1.l(p0);
                List tag2 = (List) p0.getTag();
                Collection collection2 = (Collection) tag2;
                if (collection2 == null || collection2.isEmpty()) {
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this_.getActivity());
                // Views are found by hand with the same pattern as the binding inflate methods: i8
                // holds the ID being checked, so the exception at the end names the first missing
                // view.
                View inflate2 = this_.getLayoutInflater().inflate(LayoutRes.dialog_child_profile_tags, null, false);
                int i8 = IdRes.dialog_child_profile_tags_btn_ok;
                AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(i8, inflate2);
                if (appCompatButton != null) {
                    i8 = IdRes.dialog_child_profile_tags_chip_group_positions;
                    ChipGroup chipGroup = (ChipGroup) ViewFinder.find(i8, inflate2);
                    if (chipGroup != null) {
                        i8 = IdRes.dialog_child_profile_tags_lb_title;
                        CustomTextView textView = (CustomTextView) ViewFinder.find(i8, inflate2);
                        if (textView != null) {
                            // The root cast assumes the layout's top view is a LinearLayout.
                            BarHorizontalBinding barHorizontalBinding = new BarHorizontalBinding((LinearLayout) inflate2, appCompatButton, chipGroup,
                                                                                                 textView, 3);
                            UserModel child = this_.child;
                            if (child != null) {
                                // The title shows the child's full name rather than a fixed
                                // string.
                                textView.setText(child.fullName);
                                // Each OutComeModel in the tag becomes one chip with a fresh view
                                // ID and its title. The chip is checked before
                                // setCheckable(false), since Chip ignores setChecked once it is
                                // not checkable, so the result is a checked chip the user cannot
                                // toggle.
                                for (OutComeModel outComeModel : (List<OutComeModel>) tag2) {
                                    Chip choiceChip = (Chip) InjuryChipBinding.inflateChoiceChip(
                                            this_.getLayoutInflater(), null).rootView;
                                    choiceChip.setId(View.generateViewId());
                                    choiceChip.setText(outComeModel.title);
                                    choiceChip.setChecked(true);
                                    choiceChip.setCheckable(false);
                                    ((ChipGroup) barHorizontalBinding.chipGroup).addView(choiceChip);
                                }
                                builder2.setView(barHorizontalBinding.getRoot());
                                // create returns the dialog before show, so the dismiss listener
                                // can hold it.
                                AlertDialog create2 = builder2.create();
                                ub1.n("create(...)", create2);
                                ((AppCompatButton) barHorizontalBinding.btnOk).setOnClickListener(
                                        new DialogDismissListener(create2, 0));
                                create2.show();
                                return;
                            }
                            // Without a loaded child, this branch throws after building the views.
                            ub1.c0("child");
                            throw null;
                        }
                    }
                }
                // Reached when any tag-dialog view lookup returns null.
                String missingId = inflate2.getResources().getResourceName(i8);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            case 4:
                int i9 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                ViewProvider viewProvider = this_.binding;
                ub1.l(viewProvider);
                // Moves back one page, but only when not already on the first page (index 0).
                int currentItem = ((ChildDetailsBinding) viewProvider).viewPager.getCurrentItem();
                if (currentItem > 0) {
                    ViewProvider viewProvider2 = this_.binding;
                    ub1.l(viewProvider2);
                    ((ChildDetailsBinding) viewProvider2).viewPager.setCurrentItem(currentItem - 1);
                    return;
                }
                return;
            default:
                int i10 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                ViewProvider viewProvider3 = this_.binding;
                ub1.l(viewProvider3);
                int currentItem2 = ((ChildDetailsBinding) viewProvider3).viewPager.getCurrentItem();
                ViewProvider viewProvider4 = this_.binding;
                ub1.l(viewProvider4);
                RecyclerView.Adapter adapter = ((ChildDetailsBinding) viewProvider4).viewPager.getAdapter();
                // Moves forward one page only while the current index is below the last index.
                // With 3 pages, index 1 moves to 2 and index 2 stays; a null adapter makes the
                // bound 0, so no move happens.
                if (currentItem2 < (adapter != null ? adapter.getItemCount() - 1 : 0)) {
                    ViewProvider viewProvider5 = this_.binding;
                    ub1.l(viewProvider5);
                    ((ChildDetailsBinding) viewProvider5).viewPager.setCurrentItem(currentItem2 + 1);
                    return;
                }
                return;
        }
    }
}
