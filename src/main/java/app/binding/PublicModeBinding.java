/*
 * Holds the public-mode screen's root, its icon, its welcome text and an inner layout. The icon is
 * also exposed as headerView and the welcome text as contentView; each pair is one object set from
 * one argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_public_mode: the welcome header over the public-mode screens.
 */
public final class PublicModeBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final ImageView ivIcon, headerView;
    public final CustomTextView lbWelcome, contentView;
    /**
     * layoutRoot comes from a separate argument, so it is the same object as rootView only if the
     * caller passes that view twice.
     */
    public final ConstraintLayout layoutRoot;

    public PublicModeBinding(ConstraintLayout rootView, ImageView ivIcon, CustomTextView lbWelcome,
            ConstraintLayout layoutRoot) {
        this.rootView = rootView;
        this.ivIcon = this.headerView = ivIcon;
        this.lbWelcome = this.contentView = lbWelcome;
        this.layoutRoot = layoutRoot;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
