package app.post;

import au.com.dortelio.domain.model.PostModel;

/**
 * What a post row in a feed asks its screen to do: act on the tapped view, like, vote, hide, show
 * a dialog or open a link, and move the list to its top.
 */
public interface PostListener {
    void onPostAction(int viewId, PostModel post, int position);

    /** What the post's menu and dialogs ask for: the same as a tap on that view. */
    default void onPostEvent(int viewId, PostModel post, int position) {
        onPostAction(viewId, post, position);
    }

    void onPostClick(PostModel post);

    void onPostDeleted(int position);

    void onPostEdit(PostModel post);

    void onPostLike(PostModel post);

    void onPostReport(PostModel post);

    void onPostVote(PostModel post, String vote, String other);

    void scrollToTop();

    void showDialog(String value, String title);

    void openLink(String url);
}
