/*
 * Holds the post-detail screen's state as shared flows and sends new post text. Most flows are
 * reachable under several names that point at one instance, so an emit under one name reaches
 * collectors of the others. submitPost reads three ids from oi_2 and builds a PostTextCall on the
 * report repository. It then runs that call through a chain that ends in a PostDetailLoadCollector
 * bound to this view model.
 */
package au.com.dortelio.ui.postdetails;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import coroutines.IoDispatcher;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ChildRequestFactory;
import app.sync.CommunityService;
import app.sync.PostRequestFactory;
import app.sync.PostTextCall;
import app.sync.ReportService;

import app.ui.common.StateViewModel;
import au.com.dortelio.domain.model.PostModel;

import app.postdetail.PostDetailLoadCollector;

public final class PostDetailViewModel extends StateViewModel {
    public final ApiContext savedState;
    public final ReportService repository;
    public final ChildRequestFactory commentRepository;
    public final PostRequestFactory postRepository;
    public final CommunityService likeRepository;
    public final MutableSharedFlow mutableComments;
    public final MutableSharedFlow comments;
    public final MutableSharedFlow mutableLikes;
    public final MutableSharedFlow likes;
    public final MutableSharedFlow mutableReactions;
    public final MutableSharedFlow reactions;
    public final MutableSharedFlow mutableAttachments;
    public final MutableSharedFlow attachments;
    public final MutableSharedFlow mutableErrors;
    public final MutableSharedFlow errors;

    // The names the collectors and the screen use for the same flows.
    public final MutableSharedFlow<Object> commentState, likeDislikeState, reactionsState, attachmentsState, error;
    public final MutableSharedFlow<Object> isLoading = e_2.a(0, null, 7);
    // The post as loaded, and the states of a comment's like and of a comment sent (the collectors'
    // likeDislikeState and reactionsState).
    public final MutableSharedFlow<PostModel> post = e_2.a(1, null, 4);
    public final MutableSharedFlow<Object> likedComment, sentComment;

    public PostDetailViewModel(ApiContext savedState, ReportService repository, ChildRequestFactory commentRepository,
            PostRequestFactory postRepository, CommunityService likeRepository) {
        this.savedState = savedState;
        this.repository = repository;
        this.commentRepository = commentRepository;
        this.postRepository = postRepository;
        this.likeRepository = likeRepository;
        // Each mutable flow and its public twin are assigned the same object.
        mutableComments = e_2.a(0, null, 7);
        comments = mutableComments;
        mutableLikes = e_2.a(0, null, 7);
        likes = mutableLikes;
        mutableReactions = e_2.a(0, null, 7);
        reactions = mutableReactions;
        mutableAttachments = e_2.a(0, null, 7);
        attachments = mutableAttachments;
        mutableErrors = e_2.a(0, null, 7);
        errors = mutableErrors;
        // The loaders' states; the screen reads the comment list itself from comments.
        commentState = e_2.a(0, null, 7);
        likeDislikeState = mutableLikes;
        reactionsState = mutableReactions;
        attachmentsState = mutableAttachments;
        error = mutableErrors;
        likedComment = likeDislikeState;
        sentComment = reactionsState;
    }

    public final void submitPost(String content, boolean addAttachment) {
        // The ids are read on every submit rather than stored, so a change between submits is
        // picked up.
        String communityId = oi_2.J();
        String accountId = oi_2.Y();
        String userId = oi_2.W();
        // A null content becomes an empty string, so PostTextCall always gets non-null text.
        String text = content == null ? "" : content;
        ReportService repository = this.repository;
        PostTextCall call = new PostTextCall(repository, communityId, accountId, userId, text, addAttachment, null);
        // The call is wrapped in an ActionDispatcher and passed with IoDispatcher.io to c_2.y.
        // That result goes with a PostDetailLoadCollector to c_2.K, and finally to c_2.H with
        // e_2.U(this).
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(call), IoDispatcher.io), new PostDetailLoadCollector(this, null)),
                e_2.U(this));
    }
}
