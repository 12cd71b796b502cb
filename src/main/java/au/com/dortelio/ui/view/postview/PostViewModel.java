/*
 * Exposes post actions (delete, like, hide, unhide, vote, report) for one PostModel at a time,
 * along with six shared event flows. Each action reads session strings from oi_2 at call time and
 * passes them with the post to one injected collaborator. The result goes with a per-action
 * handler built from this view model to c_2.K, and that result goes with e_2.U(this) to c_2.H.
 * votePost and reportPost build their request object here and wrap it in an ActionDispatcher on
 * IoDispatcher.IO, while the other four call a factory method directly.
 */
package au.com.dortelio.ui.view.postview;

import app.dispatch.ActionDispatcher;

import app.sync.DeletePostCall;
import app.sync.NotificationService;
import app.sync.PostDetailRequestFactory;
import app.sync.PostRequestFactory;
import app.sync.ReportService;
import app.sync.SubmitPollVote;

import app.ui.common.StateViewModel;

import au.com.dortelio.domain.model.PostModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import postactions.ChecklistClickListener;
import postactions.HomeFragment;
import postactions.LikePostHandler;
import postactions.HidePostHandler;
import postactions.UnhidePostHandler;
import postactions.VotePostHandler;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PostViewModel extends StateViewModel {
    /**
     * Each collaborator is used by exactly one action: postRepository by votePost,
     * commentRepository by reportPost, likeRepository by unhidePost, reportRepository by hidePost,
     * hideRepository by likePost and unhideRepository by deletePost. Go by this mapping, not by
     * the field names.
     */
    public final NotificationService postRepository;
    public final ReportService commentRepository;
    public final PostRequestFactory likeRepository;
    public final PostDetailRequestFactory reportRepository;
    public final PostRequestFactory hideRepository;
    public final PostDetailRequestFactory unhideRepository;

    /**
     * Each pair of fields below is one shared flow under two names, since the second field holds
     * the same instance as the first. Emitting through either field reaches collectors of both.
     */
    public final MutableSharedFlow deleteEventsMutable = e_2.a(0, null, 7);
    public final MutableSharedFlow deleteEvents = deleteEventsMutable;

    public final MutableSharedFlow reportEventsMutable = e_2.a(0, null, 7);
    public final MutableSharedFlow reportEvents = reportEventsMutable;

    public final MutableSharedFlow likeEventsMutable = e_2.a(0, null, 7);
    public final MutableSharedFlow likeEvents = likeEventsMutable;

    public final MutableSharedFlow hideEventsMutable = e_2.a(0, null, 7);
    public final MutableSharedFlow hideEvents = hideEventsMutable;

    public final MutableSharedFlow unhideEventsMutable = e_2.a(0, null, 7);
    public final MutableSharedFlow unhideEvents = unhideEventsMutable;

    public final MutableSharedFlow voteEventsMutable = e_2.a(0, null, 7);
    public final MutableSharedFlow voteEvents = voteEventsMutable;

    public PostViewModel(NotificationService postRepository,
                         ReportService commentRepository,
                         PostRequestFactory likeRepository,
                         PostDetailRequestFactory reportRepository,
                         PostRequestFactory hideRepository,
                         PostDetailRequestFactory unhideRepository) {
        this.postRepository = postRepository;
        this.commentRepository = commentRepository;
        this.likeRepository = likeRepository;
        this.reportRepository = reportRepository;
        this.hideRepository = hideRepository;
        this.unhideRepository = unhideRepository;
    }

    /**
     * The result of unhideRepository.savePost goes with a HomeFragment bound to this view model to
     * c_2.K, and that result goes with e_2.U(this) to c_2.H.
     */
    public final void deletePost(
            PostModel postModel) {

        String authToken = oi_2.J();
        String centerId = oi_2.Y();
        String selectedGroupId = oi_2.W();

        c_2.H(c_2.K(unhideRepository.savePost(

                authToken, centerId, selectedGroupId, postModel),

                new HomeFragment(this, null)),

                e_2.U(this));
    }

    /**
     * Unlike the other factory calls, this one passes userName from ub1.i.Q() instead of the
     * oi_2.J() token. It also puts centerId first: (centerId, selectedGroupId, userName,
     * postModel).
     */
    public final void likePost(PostModel postModel) {

        String userName = ub1.i.Q();

        String centerId = oi_2.Y();

        String selectedGroupId = oi_2.W();

        c_2.H(c_2.K(hideRepository.createPostRequest(

                centerId, selectedGroupId, userName, postModel),

                new LikePostHandler(this, null)),

                e_2.U(this));
    }

    /**
     * This has the same shape as deletePost, but it goes through reportRepository.savePost and
     * uses HidePostHandler.
     */
    public final void hidePost(PostModel postModel) {

        String authToken = oi_2.J();

        String centerId = oi_2.Y();

        String selectedGroupId = oi_2.W();

        c_2.H(c_2.K(reportRepository.savePost(

                authToken, centerId, selectedGroupId, postModel),

                new HidePostHandler(this, null)),

                e_2.U(this));
    }

    /**
     * This shares createPostRequest with likePost but passes the token first, in the same order
     * deletePost uses for savePost. Keep each call's argument order when editing.
     */
    public final void unhidePost(
            PostModel postModel) {

        String authToken = oi_2.J();

        String centerId = oi_2.Y();

        String selectedGroupId = oi_2.W();

        c_2.H(c_2.K(likeRepository.createPostRequest(

                authToken, centerId, selectedGroupId, postModel),

                new UnhidePostHandler(this, null)),

                e_2.U(this));
    }

    /**
     * vote and other are forwarded unchanged into SubmitPollVote along with the post and session
     * values.
     */
    public final void votePost(PostModel postModel, String vote, String other) {

        ub1.o("vote", vote);
        ub1.o("other", other);

        // The session object is fetched once and reused for Q(), while the other three strings
        // still come from static oi_2 calls.
        oi_2 session = ub1.i;
        String authToken = oi_2.J();
        String centerId = oi_2.Y();
        String selectedGroupId = oi_2.W();
        String userName = session.Q();

        // Unlike delete, like, hide and unhide, this action builds its request object here and
        // wraps it in a ActionDispatcher bound to IoDispatcher.IO.
        SubmitPollVote submitPollVote = new SubmitPollVote(postRepository, authToken, centerId, selectedGroupId,
                postModel, userName, vote, other, null);

        c_2.H(c_2.K(c_2.y(new ActionDispatcher(submitPollVote), IoDispatcher.IO),
                        new VotePostHandler(this, null)),
                e_2.U(this));
    }

    /**
     * commentRepository, a ReportService, is the collaborator handed to DeletePostCall.
     */
    public final void reportPost(PostModel postModel) {

        String authToken = oi_2.J();
        String centerId = oi_2.Y();
        String selectedGroupId = oi_2.W();

        // This uses the same ActionDispatcher and IoDispatcher.IO wrapping as votePost. A new
        // DeletePostCall is built for each report.
        DeletePostCall deletePostCall = new DeletePostCall(commentRepository, authToken, centerId, selectedGroupId,
                postModel, null);

        c_2.H(c_2.K(
                c_2.y(new ActionDispatcher(deletePostCall), IoDispatcher.IO),
                new ChecklistClickListener(this, null)),
                e_2.U(this));
    }
}
