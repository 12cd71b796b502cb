/*
 * Binds an already inflated post view. bind hands the root to the private constructor, which casts
 * it to LinearLayout and finds each child by id within it, so the avatar, texts, poll group,
 * free-text field and the likes, comments and info controls are ready as fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of view_post: author and time, title and text, the poll's answers and its free-text
 * answer, and the likes, comments and info row.
 */
public final class ViewPostBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CircularImageView imvAvatar;
    public final CustomTextView txtUsername;
    public final CustomTextView txtTime;
    public final ImageView imvOptions;
    public final CustomTextView txtTitle;
    public final CustomTextView txtPost;
    public final RadioGroup radioGroup;
    public final CustomEditText edtOther;
    public final CustomClickTextView tvLikes;
    public final CustomClickTextView tvComments;
    public final CustomImageButton btnInfo;

    /**
     * A root that is not a LinearLayout throws ClassCastException on this first line, before any
     * lookup runs.
     */
    private ViewPostBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // Each lookup searches under rootView, not the whole screen, so several copies of the
        // layout can each be bound to their own views; each cast throws if the view under an id
        // has another class.
        imvAvatar = (CircularImageView) ViewFinder.require(R.id.view_post_imv_avatar, rootView);
        txtUsername = (CustomTextView) ViewFinder.require(R.id.view_post_txt_username, rootView);
        txtTime = (CustomTextView) ViewFinder.require(R.id.view_post_txt_time, rootView);
        imvOptions = (ImageView) ViewFinder.require(R.id.view_post_imv_options, rootView);
        txtTitle = (CustomTextView) ViewFinder.require(R.id.view_post_txt_title, rootView);
        txtPost = (CustomTextView) ViewFinder.require(R.id.view_post_txt_post, rootView);
        radioGroup = (RadioGroup) ViewFinder.require(R.id.view_post_radio_group, rootView);
        edtOther = (CustomEditText) ViewFinder.require(R.id.view_post_edt_other, rootView);
        tvLikes = (CustomClickTextView) ViewFinder.require(R.id.view_post_tv_likes, rootView);
        tvComments = (CustomClickTextView) ViewFinder.require(R.id.view_post_tv_comments, rootView);
        btnInfo = (CustomImageButton) ViewFinder.require(R.id.view_post_btn_info, rootView);
    }

    /**
     * The only way to build this binding, since the constructor is private; it inflates nothing,
     * so rootView must already hold the view_post layout.
     */
    public static ViewPostBinding bind(View rootView) {
        return new ViewPostBinding(rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
