package ui.preview;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.ui.PlayerView;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel;

import analytics.AnalyticsDispatcher;
import analytics.AnalyticsSink;

import bandwidth.BandwidthEstimator;
import bandwidth.BandwidthEstimatorImpl;

import app.menu.ClickDispatcher;

import collect.ArrayImmutableList;
import collect.ImmutableLists;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.ub1;
import com.ortiz.touchview.TouchImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;

import androidx.activity.result.contract.ActivityResultContracts;

import coroutines.IoDispatcher;

import cues.CueList;

import databinding.FragmentPreviewImageBinding;
import app.binding.ToolbarBinding;

import loading.LoadingDialogFragment;

import app.ui.helper.UiHelper;

import insets.InsetsControllerBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import kotlin.Lazy;

import media.ListenerEvent;
import media.MediaEntry;
import media.MediaEntryBuilder;
import media.ModuleRegistry;

import obtetor.ResultObserver;

import playback.AudioFocusController;
import playback.HolderTimeline;
import playback.PlaybackSnapshot;
import playback.PlayerBuilder;
import playback.PlayerImpl;
import playback.SourceHolder;
import playback.SourceHolderSnapshot;
import playback.SourceListUpdate;
import playback.TrackSelectorSupplier;

import producers.ExtrasProducer;
import producers.FactoryProducer;
import producers.StoreProducer;

import refs.KotlinClasses;
import refs.ValueHolder;

import res.IdRes;
import res.LayoutRes;

import source.RandomShuffleOrder;
import source.SourceBase;
import source.SourceTimeline;

import strings.StringUtils;

import tasks.PendingTask;

import json.JsonRequestFactory;

import trackselection.SelectorParameters;
import trackselection.SelectorParametersBuilder;
import trackselection.TrackSelectorImpl;

import app.shimmer.wrap.JsonBuilderUtil;

import app.view.ViewProvider;


import views.ViewFinder;

import windowcompat.DecorFitsApi30;
import windowcompat.DecorFitsCompat;
import windowcompat.InsetsControllerApi26;
import windowcompat.InsetsControllerApi30;
import windowcompat.InsetsControllerLegacy;

import youtube.YouTubeEventListener;

/**
 * Previews one URL from the "bundle_url" argument. Video and audio go to the media player, YouTube
 * links to the embedded player, PDFs to the PDF view, and anything else to the zoomable image
 * view.
 */
public final class MediaPreviewFragment extends FragmentView<FragmentPreviewImageBinding> {

    /**
     * Set to 0 in the static block and never changed.
     */
    public static final int INITIAL_INDEX;

    public final ViewModelLazy viewModel;

    public final LoadingDialogFragment loadingDialog;
    public PendingTask                 pendingTask;
    public PlayerImpl                  player;
    public boolean                     resumePlayWhenReady;
    /**
     * Together with resumePosition, this is written by releasePlayer and read back by initPlayer,
     * so a rebuilt player continues at the same item and position.
     */
    public int                         resumeWindowIndex;
    public long                        resumePosition;

    public String                      url;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public MediaPreviewFragment()
    {
        final Function0 ownerProducer = () -> this;

        final Lazy owner = JsonBuilderUtil.lazyOwner(ownerProducer, 23);

        this.viewModel = new ViewModelLazy(
                    KotlinClasses.of(DownloadViewModel.class),
                    new StoreProducer(owner, 22),
                    new FactoryProducer(this, owner, 22),
                    new ExtrasProducer(owner, 22));

        this.loadingDialog = new LoadingDialogFragment();
        // An empty URL means there is nothing to show; loadContent and onResume both return early on it.
        this.url = "";

        this.launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LauncherCallback(this));

    }



    /**
     * Each required child is looked up in order. The first one that is missing stops the chain, so
     * only the first absent view is reported.
     */
    @Override
    public final ViewProvider createBinding(final LayoutInflater inflater, final ViewGroup container)
    {
        ub1.o("inflater", inflater);

        final View view;
        int        id;
        id   = LayoutRes.fragment_preview_image;
        view = inflater.inflate(id, container, false);
        id   = IdRes.btn_save;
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
        // id still holds the ID of the lookup that returned null, so the message names exactly
        // that view.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



    /**
     * Shows the dialog only while resumePlayWhenReady is true, which onResume sets. It is skipped when
     * the dialog is already showing, so it is never added twice.
     */
    @Override
    public final void showLoadingIfNeeded()
    {
        final LoadingDialogFragment dialogFragment = this.loadingDialog;
        final Dialog dialog = dialogFragment.getDialog();
        if (!(dialog != null && dialog.isShowing()) && this.resumePlayWhenReady)
        {
            final FragmentManager fragmentManager = getChildFragmentManager();
            ub1.n("getChildFragmentManager(...)", fragmentManager);
            dialogFragment.show(fragmentManager, "");
        }
    }



    @Override
    public final void observeViewModel()
    {
        com.bumptech.glide.d_2
                .e(((DownloadViewModel) this.viewModel.getValue()).sharedFlow)
                .observe(this, new ResultObserver(this));
    }



    @Override
    public final void loadContent()
    {
        // A missing argument is treated the same as an empty URL.
        final String argument = r0().getString("bundle_url");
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
        // With no URL, no view is made visible and no listeners are attached.
        if (value.length() == 0)
        {
            return;
        }

        this.l1.a(((FragmentPreviewImageBinding) this.viewProvider).viewYoutubePlayer);

        this.loadingDialog.getClass();
        this.loadingDialog.message = "L O A D I N G ...";


        ((FragmentPreviewImageBinding) this.viewProvider).btnSave.setOnClickListener(
                new ClickDispatcher(4, this));

        // Only "video" and "audio" use the player. Everything else is checked as YouTube, then
        // PDF, and falls back to image.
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
                ((FragmentPreviewImageBinding) this.viewProvider).btnSave.setVisibility(8);
                ((FragmentPreviewImageBinding) this.viewProvider)
                        .viewYoutubePlayer
                        .setVisibility(0);
                final FragmentPreviewImageBinding stateBinding = (FragmentPreviewImageBinding) this.viewProvider;
                final YouTubeEventListener        stateListener = new YouTubeEventListener(2,
                            this);
                stateBinding.viewYoutubePlayer.getClass();
                stateBinding.viewYoutubePlayer.z0.getWebViewYouTubePlayer$core_release().a(stateListener);
                final FragmentPreviewImageBinding readyBinding = (FragmentPreviewImageBinding) this.viewProvider;
                final YouTubeReadyListener        youTubeReadyListener = new YouTubeReadyListener(0,
                            this);
                readyBinding.viewYoutubePlayer.getClass();
                readyBinding.viewYoutubePlayer.y0.add(youTubeReadyListener);
                // Returns before showLoadingIfNeeded, so the loading dialog never appears for
                // YouTube pages.
                return;
            }

            // Reached only for PDF and image URLs.
            this.showLoadingIfNeeded();


            if (ub1.b(UiHelper.detectMediaType(this.url), "pdf"))
            {
                ((FragmentPreviewImageBinding) this.viewProvider).viewPdfFile.setVisibility(0);
                // The download task receives the URL through this holder. It stays "" unless one
                // of the branches below assigns it.
                final ValueHolder pdfUrl = new ValueHolder();
                pdfUrl.value = "";
                String cdnUrl = null;
                boolean isEmpty;

                if (StringUtils.contains(this.url, ".    imgix.net", false))
                {
                    cdnUrl = this.url;
                    final Uri uri = Uri.parse(cdnUrl);

                    final String host = uri.getHost();

                    List<String> split;

                    if (host != null)
                    {
                        // The host is split on dots, and only its first label is used below.
                        split = StringUtils.split(host, new String[]{"."});
                    }
                    else
                    {
                        split = null;
                    }
                    final Collection collection = (Collection) split;
                    // With no host, or a host that yields no labels, pdfUrl stays "" and the task
                    // is still started with it.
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
                        // Built from the storage base, the first host label and the URL path. A
                        // host "files.x.net" with path "/a.pdf" uses "files" and "/a.pdf".
                        cdnUrl = JsonRequestFactory.build(
                                "https://storage.googleapis.com/",
                                (String) split.get(0),
                                uri.getPath());
                        pdfUrl.value = cdnUrl;
                    }
                }
                else
                {
                    cdnUrl = this.url;
                    pdfUrl.value = cdnUrl;
                }

                // The PDF is fetched on the IO dispatcher, off the main thread.
                ub1.F(com.bumptech.glide.d_2.J(this), IoDispatcher.io, 0, new ImageDownloadTask(this, pdfUrl, null), 2);
                return;
            }


            // The image view is sized to the full display in pixels, so it fills the screen before
            // the image loads.
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            this.requireBaseActivity()
                    .getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);

            final FragmentPreviewImageBinding layoutBinding = (FragmentPreviewImageBinding) this.viewProvider;
            layoutBinding.imvPreview.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels,
                    displayMetrics.heightPixels));


            ((FragmentPreviewImageBinding) this.viewProvider).imvPreview.setVisibility(0);


            final Context context = this.requireContext();
            final FragmentPreviewImageBinding imageBinding = (FragmentPreviewImageBinding) this.viewProvider;
            final String resizedImageUrl = UiHelper.getResizedImageUrl(0, this.url);
            UiHelper.loadImage(context, imageBinding.imvPreview, resizedImageUrl, null, null);
        }
        else
        {
            ((FragmentPreviewImageBinding) this.viewProvider).fragmentPreviewVv.setVisibility(0);

            this.initPlayer();
        }
    }


    /**
     * Builds a new player on every call and overwrites the player field. onResume only calls this when
     * player is null, so no earlier instance is replaced without release.
     */
    public final void initPlayer()
    {
        final TrackSelectorImpl trackSelector = new TrackSelectorImpl(this.requireBaseActivity());

        SelectorParameters parameters;
        // The current parameters are read under the selector's lock and then replaced with a
        // preset copy.
        synchronized (trackSelector.lock) {
            parameters = trackSelector.parameters;
        }
        parameters.getClass();
        final SelectorParametersBuilder parametersBuilder = new SelectorParametersBuilder(parameters);
        parametersBuilder.applyPreset();
        trackSelector.setParameters(new SelectorParameters(parametersBuilder));

        final BaseActivity activity = this.requireBaseActivity();
        final PlayerBuilder builder = new PlayerBuilder(activity);
        // The builder accepts settings only while buildCalled is false. Setting the flag here
        // means it can be used for one player only.
        com.bumptech.glide.d_2.j(!builder.buildCalled);

        builder.trackSelectorSupplier = new TrackSelectorSupplier(0, trackSelector);
        com.bumptech.glide.d_2.j(!builder.buildCalled);

        builder.buildCalled = true;
        final PlayerImpl exoPlayer = new PlayerImpl(builder);

        ((FragmentPreviewImageBinding) this.viewProvider).fragmentPreviewVv.setPlayer(exoPlayer);

        final String mediaUrl = this.url;
        ub1.o("url", mediaUrl);

        final MediaEntryBuilder entryBuilder = new MediaEntryBuilder();
        entryBuilder.uri = Uri.parse(mediaUrl);
        entryBuilder.mimeType = "application/x-mp4-cea-608";
        final ArrayImmutableList entries = ImmutableLists.of(entryBuilder.build());

        // Each entry becomes a media source through the player's own factory, on the application
        // thread.
        exoPlayer.verifyApplicationThread();
        final ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < entries.count; i++)
        {
            final MediaEntry entry = (MediaEntry) entries.get(i);
            mediaSources.add(exoPlayer.mediaSourceFactory.createMediaSource(entry));
        }

        // replace the current playlist with the new media sources
        exoPlayer.verifyApplicationThread();
        exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo);
        exoPlayer.getCurrentPosition();
        // Counts one pending operation for the playlist replacement below.
        exoPlayer.pendingOperationAcks++;
        final ArrayList holders = exoPlayer.mediaSourceHolders;
        if (!holders.isEmpty())
        {
            final int size = holders.size();
            // Holders are removed from last to first, so the indices still to be removed do not
            // shift.
            for (int i = size - 1; i >= 0; i--)
            {
                holders.remove(i);
            }
            // drop the removed entries from the shuffle order
            final RandomShuffleOrder currentOrder = exoPlayer.shuffleOrder;
            final int removed = size;
            final int[] shuffled = currentOrder.shuffled;
            final int[] remaining = new int[shuffled.length - removed];
            // Indices below size belong to removed holders and are dropped. Other non-negative
            // indices move down by the removed count, and negative values are kept. Removing 2
            // from {1,0,2} gives {0}.
            int skipped = 0;
            for (int i = 0; i < shuffled.length; i++)
            {
                int index = shuffled[i];
                if (index >= 0 && index < size)
                {
                    skipped++;
                }
                else
                {
                    final int target = i - skipped;
                    if (index >= 0)
                    {
                        index -= removed;
                    }
                    remaining[target] = index;
                }
            }
            // The new generator is seeded from the old one, so the shuffle sequence continues from
            // the previous generator.
            final long seed = currentOrder.random.nextLong();
            final Random random = new Random(seed);
            exoPlayer.shuffleOrder = new RandomShuffleOrder(remaining, random);
        }

        final ArrayList newHolders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++)
        {
            final SourceBase mediaSource = (SourceBase) mediaSources.get(i);
            final boolean useLazyPreparation = exoPlayer.useLazyPreparation;
            // newHolders keeps the live holders for the internal player. The holders list gets
            // timeline snapshots at the same positions.
            final SourceHolder holder = new SourceHolder(mediaSource, useLazyPreparation);
            newHolders.add(holder);
            final Object uid = holder.uid;
            final SourceTimeline sourceTimeline = holder.mediaSource.timeline;
            holders.add(i, new SourceHolderSnapshot(sourceTimeline, uid));
        }
        // The new sources are inserted into the shuffle order after the old ones were dropped.
        exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndInsert(newHolders.size());

        final HolderTimeline timeline = new HolderTimeline(holders, exoPlayer.shuffleOrder);
        final boolean timelineEmpty = timeline.isEmpty();
        final int windowCount = timeline.windowCount;
        if (!timelineEmpty && -1 >= windowCount)
        {
            throw new k6_2();
        }
        // The first window honours shuffle mode. It is -1 for an empty timeline.
        final int firstIndex = timeline.getFirstWindowIndex(exoPlayer.shuffleModeEnabled);
        final PlaybackSnapshot masked = exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, timeline,
                exoPlayer.maskWindowPosition(timeline, firstIndex, -9223372036854775807L));
        // Idle (1) is kept. Otherwise the state becomes buffering (2) when the first index is
        // inside the timeline, and ended (4) when it is not.
        int state = masked.playbackState;
        if (firstIndex != -1 && state != 1)
        {
            if (!timeline.isEmpty() && firstIndex < windowCount)
            {
                state = 2;
            }
            else
            {
                state = 4;
            }
        }
        final PlaybackSnapshot updated = masked.copyWithPlaybackState(state);
        // -9223372036854775807 is Long.MIN_VALUE + 1, Media3's unset time. No explicit start
        // position is given, so playback starts at the window default.
        final long startPositionUs = Util.msToUs(-9223372036854775807L);
        final RandomShuffleOrder shuffleOrder = exoPlayer.shuffleOrder;
        // The source list goes to the internal player's handler. The masked snapshot is applied
        // right after, so listeners see the new timeline before the playback thread handles the
        // message.
        exoPlayer.internalPlayer.handler
                .obtainMessage(17, new SourceListUpdate(newHolders, shuffleOrder, firstIndex, startPositionUs))
                .sendToTarget();
        exoPlayer.updatePlaybackInfo(updated, 0, 1,
                !exoPlayer.playbackInfo.periodId.periodUid.equals(updated.periodId.periodUid)
                        && !exoPlayer.playbackInfo.timeline.isEmpty(),
                4, exoPlayer.getCurrentPositionUsInternal(updated), -1, false);

        // On first use these are true (set in h0), item 0 and position 0. After a release they are
        // the values saved by releasePlayer.
        exoPlayer.setPlayWhenReady(this.resumePlayWhenReady);
        exoPlayer.seekTo(this.resumeWindowIndex, this.resumePosition, false);

        // The listener is attached before prepare, so it receives the first state changes.
        final PlayerEventListener eventsListener = new PlayerEventListener();
        exoPlayer.listeners.add(eventsListener);
        exoPlayer.prepare();

        this.player = exoPlayer;
    }


    /**
     * Saves index, position and playWhenReady before tearing down, so the next initPlayer resumes
     * there. player always ends up null, and with no player the call only clears the field.
     */
    public final void releasePlayer()
    {

        if (!(this.player == null))
        {
            final PlayerImpl exoPlayer = this.player;
            String s1;

            this.resumePosition = exoPlayer.getCurrentPosition();
            this.resumeWindowIndex = exoPlayer.getCurrentMediaItemIndex();
            this.resumePlayWhenReady = exoPlayer.getPlayWhenReady();
            exoPlayer.removeListener(new PlayerEventListener());

            final StringBuilder sb = new StringBuilder("Release ");

            int hash = System.identityHashCode(exoPlayer);
            sb.append(Integer.toHexString(hash))
                    .append(" [AndroidXMedia3/1.1.0] [").append(Util.DEVICE_DEBUG_INFO).append("] [");

            final HashSet hashSet = ModuleRegistry.names;

            synchronized (ModuleRegistry.class) {
                s1 = ModuleRegistry.namesString;
            }

            sb.append(s1).append("]");

            final String msg = sb.toString();

            Log.i("ExoPlayerImpl", msg);
            exoPlayer.verifyApplicationThread();
            // Below API 21, the audio track held for the session id is released as well.
            if (Util.SDK_INT < 21) {
                final AudioTrack audioTrack = exoPlayer.keepSessionIdAudioTrack;
                if (audioTrack != null) {
                    audioTrack.release();
                    exoPlayer.keepSessionIdAudioTrack = null;
                }
            }

            exoPlayer.audioBecomingNoisyManager.setEnabled(false);
            exoPlayer.wakeLockManager.setStayAwake(false);
            exoPlayer.wifiLockManager.setStayAwake(false);
            final AudioFocusController focusController = exoPlayer.audioFocusManager;
            focusController.playerControl = null;
            focusController.abandonAudioFocus();
            // When the internal player does not confirm release, listeners receive one last event
            // before the listener set is released.
            if (!exoPlayer.internalPlayer.release()) {
                exoPlayer.listeners.sendEvent(10, new ListenerEvent(20));
            }
            exoPlayer.listeners.release();
            // Pending playback-info callbacks are dropped, so none run after release.
            exoPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthEstimator bandwidthMeter = exoPlayer.bandwidthMeter;
            AnalyticsSink collector = exoPlayer.analyticsCollector;
            ((BandwidthEstimatorImpl) bandwidthMeter).eventDispatcher.removeListener(collector);

            // The final snapshot is idle (1). The loading period equals the current one, the
            // buffered position equals the playback position, and the total buffered duration is
            // 0.
            PlaybackSnapshot info = exoPlayer.playbackInfo;
            if (info.sleepingForOffload) {
                exoPlayer.playbackInfo = info.copyWithEstimatedPosition();
            }
            PlaybackSnapshot idle = exoPlayer.playbackInfo.copyWithPlaybackState(1);
            exoPlayer.playbackInfo = idle;
            PlaybackSnapshot reset = idle.copyWithLoadingMediaPeriodId(idle.periodId);
            exoPlayer.playbackInfo = reset;
            reset.bufferedPositionUs = reset.positionUs;
            exoPlayer.playbackInfo.totalBufferedDurationUs = 0L;

            AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) exoPlayer.analyticsCollector;
            HandlerWrapper handler = dispatcher.handler;
            com.bumptech.glide.d_2.k(handler);
            // The analytics collector is finished on its own handler, not inline.
            handler.post(new androidx.fragment.app.d_2(4, dispatcher));

            exoPlayer.trackSelector.release();
            exoPlayer.removeSurfaceCallbacks();
            // Only a surface the player owns is released; surfaces supplied from outside are left
            // alone.
            Surface surface = exoPlayer.ownedSurface;
            if (surface != null) {
                surface.release();
                exoPlayer.ownedSurface = null;
            }

            exoPlayer.currentCueGroup = CueList.EMPTY;

        }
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
        // Pages without a URL leave the window untouched.
        if (this.url.length() == 0)
        {
            return;
        }

        // The decor no longer fits system windows, so the preview can draw edge to edge. API 30
        // and later use the platform call; older versions use the compat path.
        final Window window = this.requireBaseActivity().getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            DecorFitsApi30.setDecorFitsSystemWindows(window, false);
        }
        else {
            DecorFitsCompat.setDecorFitsSystemWindows(window, false);
        }

        final InsetsControllerBase g2;
        final Window window2 = this.requireBaseActivity().getWindow();
        final PlayerView playerView = ((FragmentPreviewImageBinding) this.viewProvider).fragmentPreviewVv;


        // The insets controller is chosen by API level: 30 and up, 26 to 29, and older. The older
        // variants also need the player view.
        if (Build.VERSION.SDK_INT >= 30) {
            g2 = new InsetsControllerApi30(window2);
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            g2 = new InsetsControllerApi26(window2, playerView);
        }
        else {
            g2 = new InsetsControllerLegacy(window2, playerView);
        }
        g2.hide(7);
        g2.setSwipeBehavior();

        // Set before initPlayer, so a newly built player starts playing and the loading dialog may
        // show.
        this.resumePlayWhenReady = true;

        // A player exists only for video and audio pages, and only one at a time.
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
        // Releasing here also stores the position that initPlayer resumes from.
        this.releasePlayer();
    }



    @Override
    public final void dismissLoading()
    {
        // Any exception from dismissing is swallowed, so this method never throws.
        try
        {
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
}
