/*
 * Wraps the root of either a checkbox row or a single choice chip, together with its one
 * interactive child, and returns the root through getView. Each factory inflates its layout,
 * checks the view it needs and passes a fixed viewType: 6 for the checkbox row and 2 for the chip.
 * getView then uses that value to choose the cast applied to the shared root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.R;
import views.ViewFinder;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.canhub.cropper.CropImageView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class InjuryChipBinding implements ViewProvider {
    public final View rootLayout, rootView;

    // Layout this binding was created for; decides the type of the root view.
    public final int viewType;

    /**
     * rootLayout and rootView always refer to the same view; child is the checkbox or, for a chip
     * binding, the chip itself.
     */
    public InjuryChipBinding(View rootLayout, View child, int viewType) {
        this.viewType = viewType;
        this.rootLayout = this.rootView = rootLayout;
        this.child = child;
    }

    @Override
    public final View getView() {
        // Each viewType maps to one expected root class. Types 0, 5 and 6 go through
        // getLinearLayout, and types 4 and 10 go through getConstraintLayout. Any value not
        // listed, such as 11, is cast to CropImageView. A root of any other class makes the cast
        // throw ClassCastException.
        switch (viewType) {
            case 1:
                return (RelativeLayout) rootLayout;
            case 2:
                return (Chip) rootLayout;
            case 0:
            case 5:
            case 6:
                return getLinearLayout();
            case 3:
                return (CardView) rootLayout;
            case 10:
            case 4:
                return getConstraintLayout();
            case 9:
            case 8:
                return (FrameLayout) rootLayout;
            case 7:
                return (CustomTextView) rootLayout;
            default:
                return (CropImageView) rootLayout;
        }
    }

    /**
     * All branches perform the same cast, so the result depends only on the root actually being a
     * LinearLayout.
     */
    public final LinearLayout getLinearLayout() {
        switch (viewType) {
            case 0:
                return (LinearLayout) rootLayout;
            case 5:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    public final ConstraintLayout getConstraintLayout() {
        switch (viewType) {
            case 4:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    public final View child;

    public static InjuryChipBinding inflateInjuryCheckBox(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_injury_check_box, null, false);
        int id = R.id.injury_check_box;
        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(id, rootView);
        // A null result means the checkbox ID is absent from the inflated layout; the exception
        // then names that resource.
        if (checkBox == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new InjuryChipBinding((LinearLayout) rootView, checkBox, 6);
    }

    public static InjuryChipBinding inflateChoiceChip(LayoutInflater inflater, ChipGroup parent) {
        // Passing the ChipGroup with attachToRoot false gives the chip the group's layout params
        // without adding it to the group.
        View rootView = inflater.inflate(R.layout.item_chip_choice, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root is itself the Chip, so it is stored as both root and child.
        Chip chip = (Chip) rootView;
        return new InjuryChipBinding(chip, chip, 2);
    }
}
