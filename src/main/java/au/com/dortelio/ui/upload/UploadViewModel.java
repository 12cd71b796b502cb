/*
 * Holds the state and event flows for posting and starts uploads. uploadPost builds a PostUpload
 * from the repository, the form values and three oi_2 values, feeds it through an ActionDispatcher
 * on IoDispatcher.IO to an UploadPostHandler bound to this model, and launches the chain with
 * e_2.U(this). clearDrafts is static and touches only AppPreferences, so it needs no instance.
 */
package au.com.dortelio.ui.upload;

import com.bumptech.glide.e_2;

import app.convert.AppPreferences;

import app.dispatch.ActionDispatcher;

import app.upload.PostUpload;

import app.upload.UploadPostHandler;

import app.sync.ChildRequestFactory;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

import com.bumptech.glide.c_2;

import com.google.android.gms.internal.ads.oi_2;

import coroutines.IoDispatcher;

import java.util.List;

public final class UploadViewModel extends StateViewModel {
    public final ChildRequestFactory repository;
    public final MutableSharedFlow stateFlow;
    public final MutableSharedFlow eventChannel = e_2.a(0, null, 7);
    /**
     * eventFlow is the same object as eventChannel, not a copy, so subscribers to either see
     * identical events.
     */
    public final MutableSharedFlow eventFlow = this.eventChannel;

    public UploadViewModel(ChildRequestFactory repository) {
        super();
        this.repository = repository;
        // stateFlow is the repository's dispatcher itself, so state the repository emits shows up
        // here with no forwarding.
        this.stateFlow = this.repository.dispatcher;
    }

    // Resets every saved field of the post draft.
    public static void clearDrafts() {
        AppPreferences.INSTANCE.putString("pref_post_draft_text", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_title", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_portfolio", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_start", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_end", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_evaluation", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_where_to_next", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_follow_up", "");
        AppPreferences.INSTANCE.putString("pref_post_draft_observation_date", "");
    }

    /**
     * Sends a new post (editedId null) or the edited one, with the outcomes tagged (tags, null when
     * none); its states, ending in an UploadResult, go out on eventChannel.
     */
    public final void uploadPost(String editedId, String title, String text, String obDate, String obStart, String obEnd,
            String grid, List media, List children, java.util.Map<String, Object> tags, String related) {
        // The three oi_2 values are fetched afresh on every call, and the trailing argument is
        // always null.
        PostUpload upload = new PostUpload(repository, editedId, oi_2.J(), oi_2.Y(), oi_2.W(), title, text, obDate, obStart,
                obEnd, grid, media, children, tags, related, null);
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(upload), IoDispatcher.IO), new UploadPostHandler(this, null)), e_2.U(this));
    }
}
