/*
 * Routes clicks on the post detail screen by mode. Mode 0 sends the comment, modes 1 and 2 load
 * the post whose id is the clicked view's tag, and any other mode opens the media picker.
 */
package app.postdetail;

import android.view.View;

import app.features.PagingDefaults;
import navigation.Navigator;

import au.com.dortelio.ui.postdetails.PostDetailActivity;

import com.google.android.gms.internal.ads.ub1;

public final class PostDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final PostDetailActivity activity;

    public PostDetailClickListener(PostDetailActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = mode;
        PostDetailActivity postDetailActivity = activity;
        switch (i) {
            case 0:
                int i4 = PostDetailActivity.DEFAULT_FLAG;
                ub1.o("this$0", postDetailActivity);
                postDetailActivity.sendComment();
                break;
            case 1:
                int i2 = PostDetailActivity.DEFAULT_FLAG;
                ub1.o("this$0", postDetailActivity);
                ub1.l(v);
                // The id comes from the view's tag, such as the entity id that PostDetailCallback
                // puts on entityText. A view with no tag throws NullPointerException at toString.
                // The new id replaces postId before loadPost, so the screen switches to that post.
                postDetailActivity.postId = v.getTag().toString();
                postDetailActivity.loadPost();
                break;
            case 2:
                int i3 = PostDetailActivity.DEFAULT_FLAG;
                ub1.o("this$0", postDetailActivity);
                ub1.l(v);
                postDetailActivity.postId = v.getTag().toString();
                postDetailActivity.loadPost();
                break;
            default:
                int i5 = PostDetailActivity.DEFAULT_FLAG;
                ub1.o("this$0", postDetailActivity);
                int i6 = PagingDefaults.defaultOffset;
                // The picker gets the activity's launcher to deliver its result and the current
                // mentioned-users list; the boolean flags and 192 are passed as they stand.
                Navigator.pickMedia(postDetailActivity, postDetailActivity.mediaLauncher, postDetailActivity.mentionedUsers, true, true, false, 192);
                break;
        }
    }
}
