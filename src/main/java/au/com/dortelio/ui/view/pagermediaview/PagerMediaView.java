/*
 * Shows a comma-separated list of media URLs as ViewPager pages, one URL per page. setMedia splits
 * the string into urls and installs a PagerAdapter whose callbacks read urls, and createPage reads
 * both urls and itemClick, so the two methods share that state. createPage inflates each page and
 * passes its image, play button and play label to Navigator.loadMedia. When a listener is set, it
 * routes the image's touches through a GestureDetector that tells a single tap from a double tap.
 */
package au.com.dortelio.ui.view.pagermediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.media.ui.MediaItemClickListener;

import au.com.dortelio.R;

import navigation.Navigator;

/**
 * A comma-separated media list as swipeable pages, one item per page. A single tap reports the
 * page's position through onItemAction, a double tap reports onItemClick.
 */
public final class PagerMediaView extends LinearLayout {
    /**
     * The only child. Its height is fixed at construction from the display width, so on a 1080 px
     * wide screen every page is 1080 px tall.
     */
    public final ViewPager viewPager;
    /**
     * Replaced as a whole on each setMedia call; getCount and createPage read it through the
     * field, so they always see the newest list.
     */
    public String[] urls = new String[0];
    /**
     * Checked when a page is built, to decide whether that page gets tap handling, and read again
     * at every tap.
     */
    public MediaItemClickListener itemClick;

    public PagerMediaView(Context context) {
        this(context, null);
    }

    public PagerMediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        viewPager = new ViewPager(context);
        // Pages are as tall as wide.
        int height = context.getResources().getDisplayMetrics().widthPixels;
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /** As below, with a single tap's page position handed to onPage. */
    public final void setMedia(String mediaUrl, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onPage) {
        // Adapts a Kotlin callback: a single tap's page position arrives as onItemAction's first
        // argument and goes straight to onPage, while double taps are dropped.
        setMedia(mediaUrl, new MediaItemClickListener() {
            @Override
            public void onItemAction(int action, View caller, Object item) {
                onPage.invoke(action);
            }

            @Override
            public void onItemClick(View view) {
            }
        });
    }

    /**
     * Replaces the pages. Empty segments are skipped.
     */
    public final void setMedia(String mediaUrl, MediaItemClickListener itemClick) {
        this.itemClick = itemClick;
        ArrayList<String> list = new ArrayList<>();
        // split drops trailing empty strings but keeps leading and inner ones, which the isEmpty
        // check skips, so ",a,,b," yields a and b, and an empty string yields no pages.
        for (String url : mediaUrl.split(",")) {
            if (!url.isEmpty()) {
                list.add(url);
            }
        }
        urls = list.toArray(new String[0]);
        // A fresh adapter is set on every call, so the pager rebuilds its pages from the new list.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page is its own key, because instantiateItem returns the page view itself.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return createPage(container, position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                // Undoes the addView made in createPage.
                container.removeView((View) o);
            }
        });
    }

    /**
     * position indexes urls and is captured for the single-tap report. The page must be attached
     * here, because the pager expects instantiateItem to add it.
     */
    public final View createPage(ViewGroup container, int position) {
        Context context = getContext();
        View page = LayoutInflater.from(context).inflate(R.layout.item_media_view, container, false);
        ImageView image = page.findViewById(R.id.item_media_imv);
        ImageView play = page.findViewById(R.id.item_media_btn_play);
        TextView playText = page.findViewById(R.id.item_media_tv_play);
        // The page was inflated with attachToRoot false, so it is attached here.
        container.addView(page);
        Navigator.loadMedia(context, urls[position], 2, R.drawable.imv_placeholder_rec, image, play, playText);
        if (itemClick != null) {
            // onSingleTapConfirmed fires only after the double-tap timeout has passed, so a double
            // tap yields onItemClick alone, never an onItemAction as well.
            GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    itemClick.onItemClick(image);
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    itemClick.onItemAction(position, image, null);
                    return true;
                }
            });
            image.setOnClickListener(v -> { });
            // Returning the detector's result means the events it handles do not reach the image's
            // own click handling.
            image.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        }
        return page;
    }
}
