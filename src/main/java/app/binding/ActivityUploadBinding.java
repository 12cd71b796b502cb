/*
 * Binds activity_upload. The bind method looks up thirteen views by id under the given root and
 * casts each one to its field's type. It then passes them, with the root cast to LinearLayout, to
 * the constructor, which only stores them. getView returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_upload: the post's title and text, the observation's date, start and end,
 * the counts of tagged children, chosen
 * media, pillars, tags and hash tags, the count of learning outcomes tagged (the outcome picker),
 * the related post picked (the related posts picker), and the overlay over the form.
 */
public final class ActivityUploadBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView hashTagsCount;
    public final CustomClickTextView koolkidzCount;
    public final CustomClickTextView mediaCount;
    public final View overlayView;
    public final CustomClickTextView pillarsCount;
    public final CustomEditText postTitle;
    public final CustomEditText postText;
    public final CustomClickTextView childrenCount;
    public final CustomClickTextView obDate;
    public final CustomClickTextView obStart;
    public final CustomClickTextView obEnd;
    public final CustomClickTextView taggingCount;
    public final CustomClickTextView relatedCount;

    /**
     * Argument order alone ties views to fields, and ten of the thirteen views are
     * CustomClickTextView. Swapping two of these still compiles and shows a count or a date in the
     * wrong place, so bind must keep the same order.
     */
    public ActivityUploadBinding(LinearLayout rootView, CustomClickTextView hashTagsCount,
            CustomClickTextView koolkidzCount, CustomClickTextView mediaCount, View overlayView,
            CustomClickTextView pillarsCount, CustomEditText postTitle, CustomEditText postText,
            CustomClickTextView childrenCount, CustomClickTextView obDate, CustomClickTextView obStart,
            CustomClickTextView obEnd, CustomClickTextView taggingCount, CustomClickTextView relatedCount) {
        this.rootView = rootView;
        this.hashTagsCount = hashTagsCount;
        this.koolkidzCount = koolkidzCount;
        this.mediaCount = mediaCount;
        this.overlayView = overlayView;
        this.pillarsCount = pillarsCount;
        this.postTitle = postTitle;
        this.postText = postText;
        this.childrenCount = childrenCount;
        this.obDate = obDate;
        this.obStart = obStart;
        this.obEnd = obEnd;
        this.taggingCount = taggingCount;
        this.relatedCount = relatedCount;
    }

    public static ActivityUploadBinding bind(View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException. Every looked-up
        // view is cast the same way, so changing a view's type in activity_upload means changing
        // both its cast and its field here.
        return new ActivityUploadBinding((LinearLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_hash_tags_count, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_koolkidz_count, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_media_count, rootView),
                ViewFinder.require(R.id.upload_view_overlay, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_pillars_count, rootView),
                (CustomEditText) ViewFinder.require(R.id.upload_edt_post_title, rootView),
                (CustomEditText) ViewFinder.require(R.id.upload_edt_text, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_children_count, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_edt_date, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_edt_start, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_edt_end, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_tagging_count, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.upload_tv_related_count, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
