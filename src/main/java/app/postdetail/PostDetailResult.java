/*
 * Value object pairing a loaded post, which may be null, with a flag for whether a comment was
 * just added. PostDetailCallback mode 2 closes the screen on a null post, and uses the flag to
 * choose between updating and rebuilding the comment list.
 */
package app.postdetail;

import au.com.dortelio.domain.model.PostModel;

import com.google.android.gms.internal.ads.ub1;

public final class PostDetailResult {
    public final boolean newCommentAdded;
    public final PostModel post;

    public PostDetailResult(PostModel post, boolean newCommentAdded) {
        this.post = post;
        this.newCommentAdded = newCommentAdded;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostDetailResult)) {
            return false;
        }
        PostDetailResult postDetailResult = (PostDetailResult) obj;
        return ub1.b(post, postDetailResult.post) && newCommentAdded == postDetailResult.newCommentAdded;
    }

    @Override
    public int hashCode() {
        PostModel postModel = post;
        // Example: a null post with the flag true hashes to 0 * 31 + 1 = 1. equals compares the
        // same two fields, so equal objects always get equal hashes.
        int hashCode = (postModel == null ? 0 : postModel.hashCode()) * 31;
        return hashCode + (newCommentAdded ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PostDetailResult(post=" + post + ", newCommentAdded=" + newCommentAdded + ")";
    }
}
