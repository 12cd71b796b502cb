/*
 * Holds the medication detail screen's views: a ViewPager2 of pages with a dots indicator, two
 * images imvLeft and imvRight, and an empty text, under a RelativeLayout root returned by getView.
 * The constructor only stores them. Three getters return the same objects under other names, so
 * code that expects those names can work with this binding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_medication_detail layout.
 */
public final class MedicationDetailBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final ImageView imvLeft;
    public final ImageView imvRight;
    public final CustomTextView tvEmpty;
    public final DotsIndicator viewPagerIndicator;
    public final ViewPager2 viewPager;

    public MedicationDetailBinding(RelativeLayout rootView, ImageView imvLeft, ImageView imvRight,
            CustomTextView tvEmpty, DotsIndicator viewPagerIndicator, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.tvEmpty = tvEmpty;
        this.viewPagerIndicator = viewPagerIndicator;
        this.viewPager = viewPager;
    }

    // The names the observer uses: the page dots, and the arrows above and below the pager that an
    // empty list hides.
    public final DotsIndicator getDotsIndicator() {
        return viewPagerIndicator;
    }

    public final View getLayoutHeader() {
        // Returns imvLeft itself as a plain View, so a visibility change made through this getter
        // also shows on the field, since both are one object.
        return imvLeft;
    }

    public final View getLayoutFooter() {
        return imvRight;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
