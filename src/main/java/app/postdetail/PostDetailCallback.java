package app.postdetail;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.binding.PollViewBinding;
import app.binding.PostDetailBinding;
import app.convert.AppPreferences;
import app.features.PagingDefaults;
import navigation.Navigator;
import app.post.PostEvent;
import app.post.PostListResult;
import app.resources.StringRes;
import app.ui.adapter.FeedAdapter;
import app.ui.common.StateObserver;
import app.utils.StringUtils;

import au.com.dortelio.domain.model.PollResultModel;
import au.com.dortelio.domain.model.PostModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.postdetails.PostDetailViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.List;

/**
 * Results arrive through onGenericError in every mode. Modes: 1 post list, 2 post load, 3 and 4
 * comment results, 5 entity lookup, 6 to 8 and unlisted modes post events.
 */
public final class PostDetailCallback extends StateObserver {
    public final int mode;
    public final PostDetailActivity activity;

    public PostDetailCallback(PostDetailActivity activity, int i) {
        super(activity);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onGenericError(Object result) {
        switch (mode) {
            default:
                handleEvent((PostEvent) result);
                break;
            case 8:
                handleEvent((PostEvent) result);
                break;
            case 7:
                handleEvent((PostEvent) result);
                break;
            case 6:
                handleEvent((PostEvent) result);
                break;
            case 5:
                // A null entity, or an id that is null or empty, hides the entity text. Otherwise
                // the id is stored as the view's tag.
                BaseEntity baseEntity = (BaseEntity) result;
                String id = null;
                if (baseEntity != null) {
                    id = baseEntity.getId();
                }
                if (id != null && id.length() != 0) {
                    int i5 = PostDetailActivity.DEFAULT_FLAG;
                    PostDetailBinding binding2 = activity.getBinding();
                    String id2 = baseEntity != null ? baseEntity.getId() : null;
                    binding2.entityText.setTag(id2);
                    activity.getBinding().entityText.setVisibility(View.VISIBLE);
                    break;
                } else {
                    int i4 = PostDetailActivity.DEFAULT_FLAG;
                    activity.getBinding().entityText.setVisibility(View.GONE);
                    break;
                }
            case 4:
                handleCommentDeleted((Boolean) result);
                break;
            case 3:
                handleCommentDeleted((Boolean) result);
                break;
            case 2:
                PostDetailResult postDetailResult = (PostDetailResult) result;
                super.onGenericError(postDetailResult);
                // A null result does nothing beyond the base call.
                if (postDetailResult != null) {
                    PostDetailActivity postDetailActivity = activity;
                    // Per-load reset happens before the new post is bound: mentions are cleared,
                    // the like count shows 0 and the comment box is emptied.
                    postDetailActivity.mentionedUsers.clear();
                    TextView tvLike = postDetailActivity.getBinding().likeCountText;
                    tvLike.setText("0");
                    postDetailActivity.getBinding().commentInput.setText("");
                    PostModel post = postDetailResult.post;
                    // A null post means it was removed, so the screen shows a message and closes.
                    if (post == null) {
                        postDetailActivity.showErrorRes(StringRes.post_has_been_removed);
                        postDetailActivity.finish();
                    } else {
                        postDetailActivity.post = post;
                        // The post's isNoCommenting flag wins. Otherwise PREF_CONFIG_COMMENTING
                        // decides, and comments are shown when preferences are null or the key is
                        // absent.
                        if (post.isNoCommenting) {
                            postDetailActivity.getBinding().commentLayout.setVisibility(View.GONE);
                        } else {
                            SharedPreferences preferences = AppPreferences.preferences;
                            if ((preferences != null ? preferences.getBoolean("PREF_CONFIG_COMMENTING", true) : true)) {
                                postDetailActivity.getBinding().commentLayout.setVisibility(View.VISIBLE);
                            } else {
                                postDetailActivity.getBinding().commentLayout.setVisibility(View.GONE);
                            }
                        }
                        SharedPreferences preferences = AppPreferences.preferences;
                        // Null preferences and a missing key both give an empty user type.
                        String string = preferences != null ? preferences.getString("pref_user_type", "") : null;
                        if (string == null) {
                            string = "";
                        }
                        // Parents may not open drafts; other users only see posts whose staff list is empty or includes them
                        boolean isParent = string.length() == 0 || StringUtils.startsWith(string, "parent", true);
                        // An empty user type is treated the same as a parent.
                        if (isParent) {
                            if (post.isDraft) {
                                int i2 = PostDetailActivity.DEFAULT_FLAG;
                                postDetailActivity.showErrorRes(StringRes.post_not_available);
                                int i3 = PagingDefaults.defaultOffset;
                                // A draft sends the user back to the feed, and the break skips all
                                // binding below.
                                Navigator.openFeed(postDetailActivity, false, 0, null, 30);
                                break;
                            }
                        } else {
                            List<String> list = post.staffId;
                            // A null or empty staff list lets everyone view; otherwise oi_2.Y()
                            // must be in the list.
                            boolean isAssigned = list == null || list.isEmpty() || list.contains(oi_2.Y());
                            if (!isAssigned) {
                                int i6 = PagingDefaults.defaultOffset;
                                Navigator.openFeed(postDetailActivity, false, 0, null, 30);
                                break;
                            }
                        }
                        postDetailActivity.post = post;
                        postDetailActivity.getBinding().mediaView.setVisibility(View.VISIBLE);
                        postDetailActivity.getBinding().mediaView.setMedia(post, 0, true, postDetailActivity);
                        String str = post.linkTo;
                        // An empty linkTo hides the link as INVISIBLE, keeping its space.
                        // Otherwise the value is kept in the view's tag.
                        if (str.length() == 0) {
                            postDetailActivity.getBinding().linkText.setVisibility(View.INVISIBLE);
                        } else {
                            postDetailActivity.getBinding().linkText.setVisibility(View.VISIBLE);
                            postDetailActivity.getBinding().linkText.setTag(str);
                        }
                        List list2 = post.allComments;
                        // mediaPosition holds the comment count, so 5 comments give 5. Comment
                        // deletion decrements it, and post deletion sets it to -1.
                        postDetailActivity.mediaPosition = list2.size();
                        // After a new comment only the existing adapter's items are replaced and
                        // the result is returned. A plain load builds a fresh adapter.
                        if (postDetailResult.newCommentAdded) {
                            FeedAdapter feedAdapter = postDetailActivity.commentListener;
                            if (feedAdapter != null) {
                                feedAdapter.updateItems(list2);
                            }
                            postDetailActivity.returnResult();
                            break;
                        } else {
                            postDetailActivity.commentListener = new FeedAdapter(postDetailActivity, list2, 2);
                            PostDetailBinding binding = postDetailActivity.getBinding();
                            FeedAdapter feedAdapter2 = postDetailActivity.commentListener;
                            if (feedAdapter2 != null) {
                                binding.commentsRecycler.setAdapter(feedAdapter2);
                                break;
                            } else {
                                ub1.c0("adapter");
                                throw null;
                            }
                        }
                    }
                }
                break;
            case 1:
                PostListResult postListResult = (PostListResult) result;
                super.onGenericError(postListResult);
                if (postListResult != null) {
                    PostDetailActivity postDetailActivity2 = activity;
                    int i7 = PagingDefaults.defaultOffset;
                    // Mode 1 opens the post list with the label and both lists from the result.
                    Navigator.showPostList(postDetailActivity2, null, postListResult.label, postListResult.firstList, postListResult.secondList);
                    break;
                }
                break;
        }
    }

    // Handles the result of a post action: mute, update, vote, delete or pin
    public final void handleEvent(PostEvent result) {
        PostDetailActivity activity = this.activity;
        switch (mode) {
            case 8:
                super.onGenericError(result);
                if (result != null && result.success) {
                    activity.showErrorRes(StringRes.msg_post_deleted);
                    // mediaPosition is set to -1 before returnResult reports back.
                    activity.mediaPosition = -1;
                    activity.returnResult();
                    activity.finish();
                    break;
                } else {
                    activity.showErrorRes(StringRes.err_post_could_not_delete);
                    break;
                }
            case 7:
                super.onGenericError(result);
                if (result != null && result.success) {
                    // On success the vote is appended to the local pollResults, so pollResult must
                    // be non-null. The results view is then revealed.
                    List<PollResultModel> list = result.post.pollResults;
                    PollResultModel pollResult = result.pollResult;
                    ub1.l(pollResult);
                    list.add(pollResult);
                    activity.showErrorRes(StringRes.poll_voted);
                    PollViewBinding pollBinding = activity.getBinding().mediaView.pollBinding;
                    if (pollBinding == null) {
                        ub1.c0("binding");
                        throw null;
                    }
                    pollBinding.resultsView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 6:
                super.onGenericError(result);
                // Mode 6 rebinds the media view only when a post is present.
                if (result != null) {
                    PostModel post = result.post;
                    if (post != null) {
                        int i5 = PostDetailActivity.DEFAULT_FLAG;
                        activity.post = post;
                        activity.getBinding().mediaView.setVisibility(View.VISIBLE);
                        activity.getBinding().mediaView.setMedia(post, 0, true, activity);
                        break;
                    }
                }
                break;
            case 0:
                super.onGenericError(result);
                activity.showErrorRes(StringRes.post_muted);
                break;
            default:
                // The default mode is pin toggling, and a null result counts as unpinned. The post
                // is then resubmitted, which requires postId to be set.
                boolean pinned = result != null && result.pinned;
                activity.showErrorRes(pinned ? StringRes.post_pinned : StringRes.post_unpinned);
                PostDetailViewModel postDetailViewModel = activity.getPostDetailViewModel();
                String str = activity.postId;
                if (str != null) {
                    postDetailViewModel.submitPost(str, false);
                    break;
                } else {
                    ub1.c0("postId");
                    throw null;
                }
        }
    }

    public final void handleCommentDeleted(Boolean b) {
        PostDetailActivity activity = this.activity;
        switch (mode) {
            // A successful delete lowers the comment count by one. returnResult runs whether the
            // delete succeeded or not.
            default:
                if (ub1.b(b, Boolean.TRUE)) {
                    activity.showErrorRes(StringRes.cmt_post_deleted);
                    activity.mediaPosition--;
                } else {
                    activity.showErrorRes(StringRes.err_cmt_could_not_delete);
                }
                int i = PostDetailActivity.DEFAULT_FLAG;
                activity.returnResult();
                break;
            // Mode 3 ignores the Boolean and only clears the comment box.
            case 3:
                int i2 = PostDetailActivity.DEFAULT_FLAG;
                activity.getBinding().commentInput.setText("");
                break;
        }
    }
}
