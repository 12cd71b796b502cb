/*
 * Previews one media URL full screen, picking the view from the type UiHelper.detectMediaType
 * reports: video and audio play in an ExoPlayer shown by the PlayerView, YouTube links open in the
 * embedded YouTube player, PDFs are fetched by a background task for the PDF view, and anything
 * else loads as an image. initViews reads the URL from the "bundle_url" argument and does all
 * setup; a missing argument leaves it empty and turns off setup and resume work. The player is
 * built by initViews or onResume and torn down by onPause and onStop, with releasePlayer saving
 * position, item index and play flag for initPlayer to restore. The download view model's results
 * reach ResultObserver, and the small classes at the end handle the permission answer and the
 * YouTube player callbacks.
 */
package ui.preview;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import app.ui.common.BaseFragment;

import com.google.common.collect.ImmutableList;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel;



import app.menu.ClickDispatcher;


import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.ub1;
import com.ortiz.touchview.TouchImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;


import androidx.activity.result.contract.ActivityResultContracts;

import coroutines.IoDispatcher;


import databinding.FragmentPreviewImageBinding;
import app.binding.ToolbarBinding;

import loading.LoadingDialogFragment;

import app.ui.helper.UiHelper;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Lazy;


import obtetor.ResultObserver;


import producers.ExtrasProducer;
import producers.FactoryProducer;
import producers.StoreProducer;

import kotlin.jvm.internal.Reflection;
import refs.ValueHolder;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import androidx.activity.result.ActivityResultCallback;

import res.IdRes;
import res.LayoutRes;


import text.StringUtils;

import tasks.PendingTask;

import json.JsonRequestFactory;


import app.shimmer.wrap.JsonBuilderUtil;

import app.view.ViewProvider;


import views.ViewFinder;



public final class MediaPreviewFragment extends BaseFragment<FragmentPreviewImageBinding> {

    /**
     * Set to 0 by the static block; the pager adapter reads it.
     */
    public static final int INITIAL_INDEX;

    /**
     * Resolved on first getValue, in initObservers; its store, factory and extras producers all
     * draw on the lazy owner built from this fragment.
     */
    public final ViewModelLazy viewModel;

    public final LoadingDialogFragment loadingDialog;
    public PendingTask                 pendingTask;
    public ExoPlayer                   player;
    /**
     * Starts true; it is the play flag a rebuilt player starts with.
     */
    public boolean                     resumePlayWhenReady = true;
    /**
     * Saved from the player by releasePlayer and passed to seekTo by initPlayer; both start at 0,
     * so the first player starts at the beginning of item 0.
     */
    public int                         resumeWindowIndex;
    public long                        resumePosition;

    public String                      url;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public MediaPreviewFragment()
    {
        // Supplies this fragment as owner only when the lazy is first read.
        final Function0 ownerProducer = () -> this;

        final Lazy owner = JsonBuilderUtil.lazyOwner(ownerProducer, 23);

        this.viewModel = new ViewModelLazy(
                    Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
                    new StoreProducer(owner, 22),
                    new FactoryProducer(this, owner, 22),
                    new ExtrasProducer(owner, 22));

        this.loadingDialog = new LoadingDialogFragment();
        // An empty URL means there is nothing to show; initViews and onResume both return early on it.
        this.url = "";

        // Activity result launchers must be registered before the fragment is created; registering
        // in the constructor meets that, and the answer goes to LauncherCallback.
        this.launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LauncherCallback(this));

    }



    @Override
    public final ViewProvider inflateBinding(final LayoutInflater inflater, final ViewGroup container)
    {
        ub1.o("inflater", inflater);

        final View view;
        int        id;
        id   = LayoutRes.fragment_preview_image;
        // Inflated without attaching; the container only supplies layout parameters.
        view = inflater.inflate(id, container, false);
        id   = IdRes.btn_save;
        // The required views are looked up in turn and id always holds the one last tried, so on a
        // miss the exception names it: with no PDF view, id is view_pdf_file when the chain ends.
        final ImageButton imgSaveDownload = (ImageButton) ViewFinder.find(id, view);
        if (imgSaveDownload != null)
        {
            id = IdRes.fragment_preview_vv;
            final PlayerView playerView = (PlayerView) ViewFinder.find(id, view);
            if (playerView != null)
            {
                id = IdRes.imv_preview;
                final TouchImageView imvProview = (TouchImageView) ViewFinder.find(id, view);
                if (imvProview != null)
                {
                    id = IdRes.layout_toolbar;
                    final View toolbar = ViewFinder.find(id, view);
                    if (toolbar != null)
                    {
                        ToolbarBinding.bind(toolbar);
                        id = IdRes.view_pdf_file;
                        final PDFView pdfFile = (PDFView) ViewFinder.find(id, view);
                        if (pdfFile != null)
                        {
                            id = IdRes.view_youtube_player;
                            final YouTubePlayerView youtubePlayer = (YouTubePlayerView) ViewFinder.find(id, view);
                            if (youtubePlayer != null)
                            {
                                // The layout's root must be a RelativeLayout, or this cast throws.
                                return new FragmentPreviewImageBinding((RelativeLayout) view,
                                        imgSaveDownload,
                                        playerView,
                                        imvProview,
                                        pdfFile,
                                        youtubePlayer);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



    /**
     * Shows the dialog only while resumePlayWhenReady is true, which onResume sets. It is skipped when
     * the dialog is already showing, so it is never added twice.
     */
    @Override
    public final void showLoading()
    {
        final LoadingDialogFragment dialogFragment = this.loadingDialog;
        final Dialog dialog = dialogFragment.getDialog();
        if (!(dialog != null && dialog.isShowing()) && this.resumePlayWhenReady)
        {
            // The dialog is shown as a child of this fragment, under the tag "".
            final FragmentManager fragmentManager = getChildFragmentManager();
            ub1.n("getChildFragmentManager(...)", fragmentManager);
            dialogFragment.show(fragmentManager, "");
        }
    }



    @Override
    public final void initObservers()
    {
        // Observation is bound to the view's lifecycle owner rather than to the fragment itself.
        com.bumptech.glide.d_2
                .e(((DownloadViewModel) this.viewModel.getValue()).sharedFlow)
                .observe(getViewLifecycleOwner(), new ResultObserver(this));
    }



    @Override
    public final void initViews()
    {
        // With no argument the URL becomes "", and the check below stops setup.
        final String argument = requireArguments().getString("bundle_url");
        String value;
        if (argument == null)
        {
            value = "";
        }
        else
        {
            value = argument;
        }

        this.url = value;
        // For an empty URL nothing below runs: no lifecycle observer, dialog text, click listener
        // or view setup.
        if (value.length() == 0)
        {
            return;
        }

        // Added for every non-empty URL, before the media type is known.
        getLifecycle().addObserver(((FragmentPreviewImageBinding) this.binding).viewYoutubePlayer);

        this.loadingDialog.getClass();
        // Text the loading dialog shows.
        this.loadingDialog.message = "L O A D I N G ...";


        ((FragmentPreviewImageBinding) this.binding).btnSave.setOnClickListener(
                new ClickDispatcher(4, this));

        // Only video and audio take the else branch; YouTube, PDF and every other type take this
        // one.
        if (!ub1.b(UiHelper.detectMediaType(this.url), "video")
                && !ub1.b(UiHelper.detectMediaType(this.url), "audio"))
        {
            final String pageUrl = this.url;
            ub1.o("url", pageUrl);
            // YouTube links are shown in the embedded YouTube player
            if ((Pattern
                    .compile(
                            "(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+")
                    .matcher(
                            pageUrl)
                    .find()))
            {
                ((FragmentPreviewImageBinding) this.binding).btnSave.setVisibility(8);
                ((FragmentPreviewImageBinding) this.binding)
                        .viewYoutubePlayer
                        .setVisibility(0);
                // The save button was just hidden (8 is View.GONE) and the player shown (0 is
                // View.VISIBLE); the error listener is added first, then the ready callback that
                // loads the video.
                final FragmentPreviewImageBinding stateBinding = (FragmentPreviewImageBinding) this.binding;
                final YouTubeEventListener        stateListener = new YouTubeEventListener(2,
                            this);
                stateBinding.viewYoutubePlayer.getClass();
                stateBinding.viewYoutubePlayer.addYouTubePlayerListener(stateListener);
                final FragmentPreviewImageBinding readyBinding = (FragmentPreviewImageBinding) this.binding;
                final YouTubeReadyListener        youTubeReadyListener = new YouTubeReadyListener(0,
                            this);
                readyBinding.viewYoutubePlayer.getClass();
                // The callback runs once the embedded player is ready and loads the video id taken
                // from url.
                readyBinding.viewYoutubePlayer.getYouTubePlayerWhenReady(youTubeReadyListener);
                // Returns before showLoading, so the loading dialog never appears for
                // YouTube pages.
                return;
            }

            // Reached for PDFs and images only.
            this.showLoading();


            if (ub1.b(UiHelper.detectMediaType(this.url), "pdf"))
            {
                ((FragmentPreviewImageBinding) this.binding).viewPdfFile.setVisibility(0);
                // The holder handed to the download task; it stays "" when an imgix URL's host
                // gives no parts.
                final ValueHolder pdfUrl = new ValueHolder();
                pdfUrl.value = "";
                String cdnUrl = null;
                boolean isEmpty;

                if (StringUtils.contains(this.url, ".imgix.net", false))
                {
                    cdnUrl = this.url;
                    final Uri uri = Uri.parse(cdnUrl);

                    final String host = uri.getHost();

                    List<String> split;

                    if (host != null)
                    {
                        split = StringUtils.split(host, new String[]{"."});
                    }
                    else
                    {
                        split = null;
                    }
                    final Collection collection = (Collection) split;
                    // A URL without a host, or a host that splits into nothing, leaves pdfUrl
                    // empty.
                    if (collection == null || collection.isEmpty())
                    {
                        isEmpty = true;
                    }
                    else
                    {
                        isEmpty = false;
                    }
                    if (!isEmpty)
                    {
                        cdnUrl = JsonRequestFactory.build(
                                "https://storage.googleapis.com/",
                                (String) split.get(0),
                                uri.getPath());
                        pdfUrl.value = cdnUrl;
                    }
                }
                else
                {
                    // Any other PDF URL is used as is.
                    cdnUrl = this.url;
                    pdfUrl.value = cdnUrl;
                }

                // The task gets this fragment and the holder and runs on IoDispatcher.io;
                // returning here skips the image setup below.
                ub1.F(com.bumptech.glide.d_2.J(this), IoDispatcher.io, 0, new ImageDownloadTask(this, pdfUrl, null), 2);
                return;
            }


            // The preview image is sized to the full display in pixels.
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            this.requireBaseActivity()
                    .getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);

            final FragmentPreviewImageBinding layoutBinding = (FragmentPreviewImageBinding) this.binding;
            layoutBinding.imvPreview.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels,
                    displayMetrics.heightPixels));


            ((FragmentPreviewImageBinding) this.binding).imvPreview.setVisibility(0);


            final Context context = this.requireContext();
            final FragmentPreviewImageBinding imageBinding = (FragmentPreviewImageBinding) this.binding;
            final String resizedImageUrl = UiHelper.getResizedImageUrl(0, this.url);
            UiHelper.loadImage(context, imageBinding.imvPreview, resizedImageUrl, null, null);
        }
        else
        {
            ((FragmentPreviewImageBinding) this.binding).fragmentPreviewVv.setVisibility(0);

            // Video and audio show the PlayerView and build the player right away.
            this.initPlayer();
        }
    }


    /**
     * Builds a new player on every call and overwrites the player field. onResume only calls this when
     * player is null, so no earlier instance is replaced without release.
     */
    public final void initPlayer()
    {
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.requireBaseActivity());
        // The selector starts from its current parameters with standard-definition video as the
        // limit.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());

        final BaseActivity activity = this.requireBaseActivity();
        // A builder makes one player only.
        final ExoPlayer exoPlayer = new ExoPlayer.Builder(activity).setTrackSelector(trackSelector).build();

        ((FragmentPreviewImageBinding) this.binding).fragmentPreviewVv.setPlayer(exoPlayer);

        final String mediaUrl = this.url;
        ub1.o("url", mediaUrl);

        // The playlist is replaced by the one item for the URL.
        final MediaItem entry = new MediaItem.Builder().setUri(Uri.parse(mediaUrl)).setMimeType("application/x-mp4-cea-608").build();
        exoPlayer.setMediaItems(ImmutableList.of(entry));

        // On the first build these are true, 0 and 0; after a release they are the values
        // releasePlayer saved.
        exoPlayer.setPlayWhenReady(this.resumePlayWhenReady);
        exoPlayer.seekTo(this.resumeWindowIndex, this.resumePosition);

        final PlayerEventListener eventsListener = new PlayerEventListener();
        exoPlayer.addListener(eventsListener);
        // prepare begins loading the media item.
        exoPlayer.prepare();

        // Stored last, so the field is set only after the player is fully configured.
        this.player = exoPlayer;
    }


    public final void releasePlayer()
    {

        // The resume fields are read before release because the released player is no longer used.
        if (!(this.player == null))
        {
            final ExoPlayer exoPlayer = this.player;

            this.resumePosition = exoPlayer.getCurrentPosition();
            this.resumeWindowIndex = exoPlayer.getCurrentMediaItemIndex();
            this.resumePlayWhenReady = exoPlayer.getPlayWhenReady();
            exoPlayer.removeListener(new PlayerEventListener());

            exoPlayer.release();

        }
        // Nulled even when there was no player, so onResume sees null and rebuilds for video and
        // audio.
        this.player = null;

    }

    @Override
    public final void onPause() {

        super.onPause();
        // When a player exists, releasePlayer overwrites this with the player's own flag. onResume sets
        // it back to true in either case.
        this.resumePlayWhenReady = false;
        this.releasePlayer();
    }



    @Override
    public final void onResume() {

        super.onResume();
        if (this.url.length() == 0)
        {
            return;
        }

        // The decor no longer fits system windows, so the preview can draw edge to edge.
        final Window window = this.requireBaseActivity().getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);

        final WindowInsetsControllerCompat g2;
        final Window window2 = this.requireBaseActivity().getWindow();
        final PlayerView playerView = ((FragmentPreviewImageBinding) this.binding).fragmentPreviewVv;


        // The bars come back for a while on a swipe.
        g2 = new WindowInsetsControllerCompat(window2, playerView);
        g2.hide(WindowInsetsCompat.Type.systemBars());
        g2.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Reset after every pause so the loading dialog can show and a rebuilt player starts
        // playing.
        this.resumePlayWhenReady = true;

        // Only video and audio use the player; it is rebuilt here after onPause or onStop released
        // it.
        if (this.player == null && (ub1.b(
                UiHelper.detectMediaType(this.url),
                        "video") || ub1.b(UiHelper.detectMediaType(this.url), "audio")))
        {
            this.initPlayer();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // After onPause this finds player already null, so only the null assignment runs.
        this.releasePlayer();
    }



    @Override
    public final void hideLoading()
    {
        try
        {
            // Any exception from dismiss is caught and dropped, so callers need not check whether
            // the dialog was shown.
            this.loadingDialog.dismiss();
            return;
        }
        catch (final Exception ex)
        {
            return;
        }
    }

    static
    {
        int index = 0;
        INITIAL_INDEX = index;
    }

    // DownloadViewModel comes from the app's view-model factory, through the host screen's component.
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(requireActivity(),
                super.getDefaultViewModelProviderFactory());
    }
}

/** The storage permission's answer: once granted, the save goes on as if tapped again. */
final class LauncherCallback implements ActivityResultCallback<Boolean> {
    final MediaPreviewFragment fragment;

    LauncherCallback(MediaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Nothing happens on a denial, a null answer, or when the binding is null.
        if (Boolean.TRUE.equals(granted) && fragment.binding != null) {
            ((FragmentPreviewImageBinding) fragment.binding).btnSave.performClick();
        }
    }
}

/** The embedded YouTube player's events for a preview page; caseId names the call site. A player error is shown as a message. */
final class YouTubeEventListener extends AbstractYouTubePlayerListener {
    final int caseId;
    final MediaPreviewFragment fragment;

    YouTubeEventListener(int caseId, MediaPreviewFragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        // The enum constant's name is shown as the message text.
        fragment.showMessage(error.name());
    }
}

/** Starts the preview page's video once the embedded player is ready; caseId names the call site. */
final class YouTubeReadyListener implements YouTubePlayerCallback {
    final int caseId;
    final MediaPreviewFragment fragment;

    YouTubeReadyListener(int caseId, MediaPreviewFragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
        // youtu.be/ID, ...?v=ID or .../embed/ID: the id is the v parameter, else the last path part.
        Uri uri = Uri.parse(fragment.url);
        String videoId = uri.getQueryParameter("v");
        if (videoId == null) {
            videoId = uri.getLastPathSegment();
        }
        // A URL yielding no id loads ""; playback starts at 0 seconds.
        youTubePlayer.loadVideo(videoId == null ? "" : videoId, 0f);
    }
}
