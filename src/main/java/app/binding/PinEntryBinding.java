/*
 * Holds a ConstraintLayout root, a button, three CustomEditText fields and a ScalingImageView, all
 * passed in already found; it does no inflation or lookup of its own.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.ScalingImageView;

public final class PinEntryBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final CustomClickTextView button;
    public final CustomEditText firstEdit;
    public final CustomEditText secondEdit;
    public final CustomEditText thirdEdit;
    public final ScalingImageView image;

    public PinEntryBinding(ConstraintLayout rootLayout,
            CustomClickTextView button,
            CustomEditText firstEdit,
            CustomEditText secondEdit,
            CustomEditText thirdEdit,
            ScalingImageView image) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.image = image;
    }

    @Override
    public final View getView() {
        // There is no viewType here: the root is stored with its concrete class, so getView
        // returns it with no cast or branch.
        return rootLayout;
    }
}
