package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_upload: the counts of chosen media, pillars, tags and hash tags, and the
 * overlay over the form.
 */
public final class ActivityUploadBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView hashTagsCount;
    public final CustomClickTextView koolkidzCount;
    public final CustomClickTextView mediaCount;
    public final View overlayView;
    public final CustomClickTextView pillarsCount;

    public ActivityUploadBinding(LinearLayout rootView, CustomClickTextView hashTagsCount,
            CustomClickTextView koolkidzCount, CustomClickTextView mediaCount, View overlayView,
            CustomClickTextView pillarsCount) {
        this.rootView = rootView;
        this.hashTagsCount = hashTagsCount;
        this.koolkidzCount = koolkidzCount;
        this.mediaCount = mediaCount;
        this.overlayView = overlayView;
        this.pillarsCount = pillarsCount;
    }

    public static ActivityUploadBinding bind(View rootView) {
        return new ActivityUploadBinding((LinearLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_hash_tags_count, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_koolkidz_count, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_media_count, rootView),
                ViewFinder.require(R.id.upload_view_overlay, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_pillars_count, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
