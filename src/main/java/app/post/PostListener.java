package app.post;

import au.com.dortelio.domain.model.PostModel;

/**
 * What a post row asks its screen to do: act on the tapped view, like, vote, hide, report, track,
 * show a dialog or open a link, and move the list to its top. The feed (HomeFragment) and the post
 * detail screen each handle their own part; the rest does nothing there.
 */
public interface PostListener {
    void onPostAction(int viewId, PostModel post, int position);

    default void onPostEvent(int viewId, PostModel post, int position) {
        onPostAction(viewId, post, position);
    }

    // The feed's names; a screen that answers only the detail screen's names gets those.
    default void onPostClick(PostModel post) {
        onLike(post);
    }

    default void onPostDeleted(int position) {}

    default void onPostEdit(PostModel post) {
        onReport(post);
    }

    default void onPostLike(PostModel post) {
        onHide(post);
    }

    default void onPostReport(PostModel post) {}

    default void onPostVote(PostModel post, String vote, String other) {
        onVote(post, vote, other);
    }

    default void scrollToTop() {}

    default void showDialog(String value, String title) {}

    default void openLink(String url) {}

    // The post detail screen's names.
    default void onLike(PostModel post) {}

    default void onTrackOrInfo(PostModel post) {}

    default void onHide(PostModel post) {}

    default void onReport(PostModel post) {}

    default void onVote(PostModel post, String vote, String other) {}

    default void onOpenPage(String url, String title) {}

    default void onOpenUrl(String url) {}

    default void onDeleted(int flag) {}

    // The post menu's names: the form link opens like any url; the feed pins a post under
    // onPostReport (PostViewModel.unhidePost sends the pin) and mutes it under onPostLike (hidePost).
    default void openFormUrl(String url) {
        onOpenUrl(url);
    }

    default void onPin(PostModel post) {
        onPostReport(post);
    }

    default void onMute(PostModel post) {
        onPostLike(post);
    }

    // The post at position was just added to the block list.
    default void onRemoveBlock(int position) {}
}
