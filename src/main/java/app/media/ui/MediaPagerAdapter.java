/*
 * Pages through media URLs, one page per array entry, the page title being the URL itself.
 * `instantiateItem` inflates a media item and looks up its play button, image and play label. It
 * adds the item to the container and loads the URL into those views. Taps on the image go through
 * a `GestureDetector` to `itemClick`, carrying the page index. The returned root view is the page
 * key, which `destroyItem` removes and `isViewFromObject` compares.
 */
package app.media.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.casual.ClickDispatcher;
import navigation.Navigator;
import androidx.viewpager.widget.PagerAdapter;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import views.ViewFinder;

public final class MediaPagerAdapter extends PagerAdapter {
    public final Context context;
    public final MediaItemClickListener itemClick;
    /**
     * Both the page count and the titles come from this array. An empty array gives zero pages.
     */
    public final String[] urls;

    public MediaPagerAdapter(final Context context, final String[] urls, final MediaItemClickListener itemClick) {
        ub1.o("urls", urls);
        ub1.o("itemClick", itemClick);
        this.context = context;
        this.urls = urls;
        this.itemClick = itemClick;
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int position, final Object o) {
        ub1.o("container", viewGroup);
        ub1.o("view", o);
        viewGroup.removeView((View)o);
    }

    @Override
    public final int getCount() {
        return this.urls.length;
    }

    @Override
    public final CharSequence getPageTitle(final int n) {
        // An index outside the array throws `ArrayIndexOutOfBoundsException`.
        return this.urls[n];
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final String s = "container";
        ub1.o(s, viewGroup);
        final Context context = this.context;
        // The layout is inflated without a parent, so it is only placed in the container by the
        // explicit `addView` below.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes.item_media_view, null, false);
        int n2 = IdRes.item_media_btn_play;
        final ImageView imageView = (ImageView)ViewFinder.findChildViewById(n2, inflate);
        // `n2` always holds the id currently being looked up. When a view is missing, the
        // exception below names that id; for example, a missing image view reports
        // `item_media_imv`.
        if (imageView != null) {
            n2 = IdRes.item_media_imv;
            final ImageView imageView2 = (ImageView)ViewFinder.findChildViewById(n2, inflate);
            if (imageView2 != null) {
                n2 = IdRes.item_media_tv_play;
                final CustomClickTextView customClickTextView = (CustomClickTextView)ViewFinder.findChildViewById(n2, inflate);
                if (customClickTextView != null) {
                    inflate = (RelativeLayout)inflate;
                    viewGroup.addView(inflate);
                    // The image view, play button and label are all handed to
                    // `Navigator.loadMedia` along with this page's URL, the value 2 and a
                    // placeholder drawable.
                    Navigator.loadMedia(this.context, this.urls[n], 2, DrawableRes.imv_placeholder_rec, imageView2, imageView, customClickTextView);
                    final GestureDetector gestureDetector = new GestureDetector(context, new MediaGestureListener(this, imageView2, n));
                    // The image gets both a click listener and a touch listener. Taps are
                    // interpreted by the detector, whose listener carries `n` as the page
                    // position.
                    imageView2.setOnClickListener(new ClickDispatcher(2));
                    imageView2.setOnTouchListener(new GestureTouchListener(gestureDetector, 0));
                    ub1.n("getRoot(...)", inflate);
                    return inflate;
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(n2);
        final String concat = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(concat);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        final String s = "view";
        ub1.o(s, view);
        final String s2 = "obj";
        ub1.o(s2, o);
        // The object returned from `instantiateItem` is the root view itself, so a page matches
        // when `ub1.b` accepts the view and the object together.
        return ub1.b(view, o);
    }
}
