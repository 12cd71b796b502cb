/*
 * Holds final references to the views of fragment_child_details so a screen can reach them without
 * repeated lookups. The constructor only stores what it is given, and getView hands back the root
 * layout to ViewProvider callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of fragment_child_details.
 */
public final class ChildDetailsBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView btnEdit;
    public final ImageView imvLeft;
    public final ImageView imvMore;
    public final CircularImageView imvProfile;
    public final ImageView imvRight;
    public final CustomClickTextView tvEmergence;
    public final CustomTextView tvTags;
    /**
     * Both pager names refer to one ViewPager2 instance, so code using either spelling sees the
     * same adapter and position.
     */
    public final ViewPager2 viewpager, viewPager;

    public ChildDetailsBinding(LinearLayout rootView, ImageView btnEdit, ImageView imvEmergence, ImageView imvLeft,
            ImageView imvMore, ImageView imvNoPost, CircularImageView imvProfile, ImageView imvRight,
            ImageView imvSocial, ImageView imvTag, CustomClickTextView tvDob, CustomClickTextView tvEmergence,
            CustomTextView tvTags, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.imvLeft = imvLeft;
        this.imvMore = imvMore;
        this.imvProfile = imvProfile;
        this.imvRight = imvRight;
        this.tvEmergence = tvEmergence;
        this.tvTags = tvTags;
        // The chained assignment is what keeps the two pager names pointing at the same object.
        this.viewpager = this.viewPager = viewpager;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
