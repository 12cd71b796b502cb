/*
 * Runs one deferred action, chosen by an integer kind, on a stored target object and argument, as
 * a Runnable that can be handed to any executor or Handler. Each kind casts the target and
 * argument to its own types and then calls into player state, audio or surface release, camera
 * binding, list screens, futures or executor queues. Three kinds delegate to private helpers that
 * update table observers, a one-time provider slot or a lazily resolved set. The run method
 * catches every Throwable and rethrows it unchecked, so checked exceptions from a case leave run()
 * as they are.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.view.Surface;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import video.SphericalSurface;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n2_2;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.HomePopupModel;
import au.com.dortelio.domain.model.ReflectionModel;
import au.com.dortelio.domain.model.RosterModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import people.PeopleAdapter;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.common.util.ListenerSet;
import audio.AudioOutput;
import app.view.ViewProvider;
import callback.ResultConsumer;
import app.camera.CameraFragment;
import androidx.core.content.ContextCompat;
import components.LazySet;
import components.OptionalProvider;
import concurrent.BoundedRunner;
import com.google.common.util.concurrent.SettableFuture;
import concurrent.ThreadSettings;
import app.binding.CameraViewBinding;
import databinding.ReflectionBinding;
import androidx.media3.common.Player;
import executor.SerialExecutor;
import expandable.ExpandableAdapter;
import filter.PeopleFilter;
import com.google.common.util.concurrent.ListenableFuture;
import groups.ParentItem;
import inject.Provider;
import inject.ProviderHandler;
import media.ListenerRef;
import media.MergedTimeline;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.common.VideoSize;
import app.reflection.ReflectionMembersAdapter;
import app.medication.MedicationRosterPagerAdapter;
import app.features.PagingDefaults;
import androidx.media3.exoplayer.ExoPlaybackException;
import player.PlaybackState;
import player.PlaybackWorker;
import player.PlayerCallbacks;
import player.PlayerImpl;
import androidx.media3.exoplayer.PlayerMessage;
import player.SourceHolder;
import player.StateUpdate;
import androidx.core.os.HandlerCompat;
import profile.InstallTask;
import reflection.ReflectionFragment;
import au.com.dortelio.R;
import app.roster.RosterFragment;
import sections.SectionAdapter;
import androidx.media3.extractor.SeekMap;
import selector.CameraChooser;
import session.SessionManager;
import session.SessionReference;
import source.ProgressiveSource;
import androidx.media3.common.util.ConditionVariable;
import tagging.TagConstants;
import tasks.TaskHandle;
import tracker.KindedObserver;
import tracker.ObserverTracker;
import tracker.ObserverWrapper;
import androidx.room.InvalidationTracker;
import tracker.TrackerClient;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target} and {@code argument}. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); kinds with no case of their own (such as 6, 8 and 26) fall to
     * the default branch, which expects a BoundedRunner target.
     */
    public final int kind;
    /**
     * Object the action works on; its type depends on kind, and a wrong pairing fails with
     * ClassCastException inside run().
     */
    public final Object target;
    /**
     * Second input to the action; for most kinds it is the value passed to the target, but for
     * kind 21 the target is the roster list and this is the activity.
     */
    public final Object argument;

    /**
     * Stores the three values only; nothing is checked until run() casts them.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 14: sends a set of table names to the tracker's registered observers, except those
     * whose kind is 1.
     */
    private void notifyTablesChanged() {
        ObserverTracker tracker = ((TrackerClient) this.target).tracker;
        String[] tables = (String[]) this.argument;
        // The copy means each observer wrapper gets an array this task owns, not the caller's
        // array.
        String[] tablesCopy = Arrays.copyOf(tables, tables.length);
        tracker.getClass();
        ub1.o("tables", tablesCopy);
        // Iteration holds the observers lock, so observers cannot be added or removed while the
        // notification loop runs.
        synchronized (tracker.observers) {
            Iterator iterator = tracker.observers.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ub1.n("(observer, wrapper)", entry);
                InvalidationTracker.Observer observer = (InvalidationTracker.Observer) entry.getKey();
                ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                // observers of kind 1 are not notified here
                int skip;
                switch (((KindedObserver) observer).kind) {
                    case 1:
                        skip = 1;
                        break;
                    default:
                        skip = 0;
                        break;
                }
                if (skip == 0) {
                    wrapper.notifyTables(tablesCopy);
                }
            }
        }
    }

    /**
     * Kind 24: fills a one-time provider slot and hands the new provider to the waiting handler.
     */
    private void provideOnce() {
        OptionalProvider optionalProvider = (OptionalProvider) this.target;
        Provider provider = (Provider) this.argument;
        // The slot only accepts a provider while its delegate is still the EMPTY marker; a second
        // call throws.
        if (optionalProvider.delegate != OptionalProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        // Taking the handler out and setting the delegate in one locked step keeps others from
        // seeing the slot filled while the old handler is still stored.
        synchronized (optionalProvider) {
            handler = optionalProvider.handler;
            optionalProvider.handler = null;
            optionalProvider.delegate = provider;
        }
        // The handler is called after the lock is released, so its work does not run while the
        // provider object is locked.
        handler.handle(provider);
    }

    /**
     * Kind 25: adds a provider to a set that may or may not have resolved its values yet.
     */
    private void addToSet() {
        LazySet lazySet = (LazySet) this.target;
        Provider provider = (Provider) this.argument;
        Object element = provider;
        synchronized (lazySet) {
            // before the values are resolved the provider itself is kept
            Set destination;
            if (lazySet.values == null) {
                destination = lazySet.providers;
            } else {
                destination = lazySet.values;
                // Once values exist, the provider is resolved at once so the set holds only
                // resolved values.
                element = provider.get();
            }
            destination.add(element);
        }
    }

    @Override
    public final void run() {
        // Every Throwable from any case is caught at the end and passed on unchecked through
        // rethrow.
        try {
        int kind = this.kind;
        // Start value for the reported position in kind 1; it equals Long.MIN_VALUE + 1 and is
        // passed on unchanged when no position is worked out.
        long positionUs = -9223372036854775807L;
        // Used only by kind 21, to hold the matching popup model once it is found.
        BaseModel model = null;
        // Kind 1 reports a discontinuity unless a later step sets this to 0.
        int discontinuity = 1;
        switch (kind) {
            case 0:
                    ((ResultConsumer) this.argument).accept(((ResultProducer) this.target).produce());
                return;
            case 1:
                {
                    // Kind 1: applies one state update from the playback side to the player, but
                    // only after every pending acknowledgement has been counted off.
                    PlayerImpl player = (PlayerImpl) this.target;
                    StateUpdate update = (StateUpdate) this.argument;
                    // Example: with 3 pending acks and an update carrying 2, one remains and the
                    // state is not yet applied; the reasons below are still saved for the later
                    // update.
                    int remainingAcks = player.pendingAcks - update.acks;
                    player.pendingAcks = remainingAcks;
                    if (update.hasDiscontinuity) {
                        player.pendingDiscontinuityReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (update.hasChangeReason) {
                        player.pendingChangeReason = update.changeReason;
                    }
                    // The state is applied only when the count is exactly zero; intermediate
                    // updates only store their discontinuity and change reasons.
                    if (remainingAcks == 0) {
                        Timeline timeline = ((PlaybackState) update.state).timeline;
                        // Going from a non-empty to an empty timeline clears the masking index to
                        // -1 and the masking position to 0.
                        if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                            player.maskingIndex = -1;
                            player.maskingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // The update's timeline is split into parts that are handed to the
                            // source holders by index, so both lists must be the same length.
                            List list = Arrays.asList(((MergedTimeline) timeline).parts);
                            com.bumptech.glide.d_2.j(list.size() == player.holders.size());
                            for (int index = 0; index < list.size(); index++) {
                                ((SourceHolder) player.holders.get(index)).timeline = (Timeline) list.get(index);
                            }
                        }
                        if (player.pendingDiscontinuity) {
                            // A pending discontinuity is dropped when the new state has the same
                            // period and its requested position equals the current position, since
                            // nothing has moved.
                            if (((PlaybackState) update.state).periodId.equals(player.playbackState.periodId) && ((PlaybackState) update.state).requestedPositionUs == player.playbackState.positionUs) {
                                discontinuity = 0;
                            }
                            if (discontinuity != 0) {
                                // For an empty timeline or an ad period the requested position is
                                // used unchanged.
                                if (timeline.isEmpty() || ((PlaybackState) update.state).periodId.isAd()) {
                                    positionUs = ((PlaybackState) update.state).requestedPositionUs;
                                } else {
                                    PlaybackState state = (PlaybackState) update.state;
                                    MediaSource.MediaPeriodId periodId = state.periodId;
                                    long requestedPositionUs = state.requestedPositionUs;
                                    Object uid = periodId.periodUid;
                                    Timeline.Period period = player.period;
                                    timeline.getPeriodByUid(uid, period);
                                    // Otherwise the position is shifted into window time; for
                                    // example a requested 2,000,000 µs in a period whose
                                    // positionInWindowUs is 500,000 gives 2,500,000 µs.
                                    positionUs = requestedPositionUs + period.positionInWindowUs;
                                }
                            }
                        } else {
                            // With no pending discontinuity the start value is kept and no
                            // discontinuity is reported.
                            positionUs = -9223372036854775807L;
                            discontinuity = 0;
                        }
                        // Cleared before updateState so the next update starts without a pending
                        // discontinuity.
                        player.pendingDiscontinuity = false;
                        player.updateState((PlaybackState) update.state, 1, player.pendingChangeReason, discontinuity != 0, player.pendingDiscontinuityReason, positionUs, -1, false);
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2: delivers a player message on the thread running this task.
                    PlayerMessage message = (PlayerMessage) this.argument;
                    PlaybackWorker worker = (PlaybackWorker) this.target;
                    worker.getClass();
                    try {
                        if (false) {
                            throw (ExoPlaybackException) null;
                        }
                        PlaybackWorker.deliver(message);
                        return;
                    } catch (ExoPlaybackException error) {
                        Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        throw new RuntimeException(error);
                    }
                }
            case 3:
                {
                    // Kind 3: passes the name of a released audio decoder to the player's
                    // analytics collector.
                    ListenerRef listenerRef = (ListenerRef) this.target;
                    String text = (String) this.argument;
                    PlayerCallbacks callbacks = (PlayerCallbacks) listenerRef.listener;
                    int level = Util.SDK_INT;
                    DefaultAnalyticsCollector hub = (DefaultAnalyticsCollector) callbacks.player.analyticsHub;
                    hub.onAudioDecoderReleased(text);
                    return;
                }
            case 4:
                {
                    // Kind 4: flushes and releases an audio track off the caller's thread, then
                    // signals that the release is done.
                    AudioTrack audioTrack = (AudioTrack) this.target;
                    ConditionVariable releaseSignal = (ConditionVariable) this.argument;
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        releaseSignal.open();
                        synchronized (AudioOutput.releaseLock) {
                            // the last pending release shuts the release executor down
                            if (--AudioOutput.pendingReleases == 0) {
                                AudioOutput.releaseExecutor.shutdown();
                                // Clearing the field after shutdown stops further work from being
                                // given to the shut-down executor through it.
                                AudioOutput.releaseExecutor = null;
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5: gets a session for the given format, but only while the manager is
                    // prepared and the reference is not released.
                    SessionReference reference = (SessionReference) this.target;
                    androidx.media3.common.Format format = (androidx.media3.common.Format) this.argument;
                    SessionManager manager = reference.manager;
                    // A prepare count of zero means the manager is not prepared, so the task does
                    // nothing.
                    if (manager.prepareCount != 0) {
                        if (!reference.released) {
                            Looper looper = manager.playbackLooper;
                            looper.getClass();
                            reference.session = manager.acquire(looper, reference.dispatcher, format, false);
                            // The reference is recorded so the manager can find it later among its
                            // live references.
                            manager.references.add(reference);
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 7:
                {
                    // Kind 7: stores the seek map of a progressive source, sets its duration and
                    // live flag, tells the listener, and finishes preparation once.
                    ProgressiveSource source = (ProgressiveSource) this.target;
                    SeekMap seekIndex = (SeekMap) this.argument;
                    // When the source has metadata, an unseekable map is stored in place of the
                    // given one.
                    source.seekIndex = source.metadata == null ? seekIndex : new SeekMap.Unseekable(-9223372036854775807L);
                    // The duration is taken from the given map even when an unseekable map was
                    // stored above.
                    source.durationUs = seekIndex.getDurationUs();
                    boolean live = true;
                    // The source counts as live only when its length is unknown and the map's
                    // duration is the Long.MIN_VALUE + 1 value.
                    source.live = !source.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                    if (!source.live) {
                        live = false;
                    }
                    // The data type is 7 for a live source and 1 otherwise.
                    source.dataType = live ? 7 : 1;
                    source.listener.onSourceInfoRefreshed(source.durationUs, seekIndex.isSeekable(), source.live);
                    // Preparation is finished only the first time a seek map arrives; later calls
                    // only refresh the info.
                    if (!source.prepared) {
                        source.finishPrepare();
                        return;
                    }
                    return;
                }
            case 9:
                {
                    // Kind 9: passes a video codec error to the player's analytics collector,
                    // through the listener held by the holder.
                    n2_2 holder = (n2_2) this.target;
                    Exception exception = (Exception) this.argument;
                    VideoRendererEventListener listener = holder.b;
                    int level = Util.SDK_INT;
                    DefaultAnalyticsCollector hub = (DefaultAnalyticsCollector) ((PlayerCallbacks) listener).player.analyticsHub;
                    hub.onVideoCodecError(exception);
                    return;
                }
            case 10:
                {
                    // Kind 10: stores the new video size on the player and sends it to all player
                    // listeners as event 25.
                    n2_2 holder = (n2_2) this.target;
                    VideoSize videoSize = (VideoSize) this.argument;
                    VideoRendererEventListener listener = holder.b;
                    int level = Util.SDK_INT;
                    PlayerImpl player = ((PlayerCallbacks) listener).player;
                    player.videoSize = videoSize;
                    ListenerSet.Event<Player.Listener> event = l -> l.onVideoSizeChanged(videoSize);
                    player.listeners.sendEvent(25, event);
                    return;
                }
            case 11:
                {
                    // Kind 11: passes the name of a released video decoder to the player's
                    // analytics collector.
                    n2_2 holder = (n2_2) this.target;
                    String text = (String) this.argument;
                    VideoRendererEventListener listener = holder.b;
                    int level = Util.SDK_INT;
                    DefaultAnalyticsCollector hub = (DefaultAnalyticsCollector) ((PlayerCallbacks) listener).player.analyticsHub;
                    hub.onVideoDecoderReleased(text);
                    return;
                }
            case 12:
                {
                    // Kind 12: moves the view onto a new surface texture and releases the old
                    // texture and surface.
                    SphericalSurface sphericalGLSurfaceView = (SphericalSurface) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    SurfaceTexture previousTexture = sphericalGLSurfaceView.surfaceTexture;
                    Surface previousSurface = sphericalGLSurfaceView.surface;
                    // The new surface is stored before listeners are told, so the view's fields
                    // and each player's surface match.
                    Surface newSurface = new Surface(surfaceTexture);
                    sphericalGLSurfaceView.surfaceTexture = surfaceTexture;
                    sphericalGLSurfaceView.surface = newSurface;
                    for (PlayerCallbacks callbacks : (CopyOnWriteArrayList<PlayerCallbacks>) sphericalGLSurfaceView.listeners) {
                        callbacks.player.setSurface(newSurface);
                    }
                    // The old texture and surface are released only after every player has been
                    // moved to the new surface.
                    if (previousTexture != null) {
                        previousTexture.release();
                    }
                    if (previousSurface != null) {
                        previousSurface.release();
                        return;
                    }
                    return;
                }
            case 13:
                {
                    // Kind 13: schedules profile installation on the main looper after a random
                    // delay.
                    ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                    Context context = (Context) this.argument;
                    profileInstallerInitializer.getClass();
                    Handler handler;
                    // On API 28 and higher an async handler is used; older versions use a plain
                    // main-looper handler.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = HandlerCompat.createAsync(Looper.getMainLooper());
                    } else {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay below is
                    // 5000 to 5999 ms.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new InstallTask(context, 0), nextInt + 5000);
                    return;
                }
            case 14:
                notifyTablesChanged();
                return;
            case 15:
                {
                    // Kind 15: runs one task of a serial executor and then starts the next one.
                    Runnable runnable = (Runnable) this.target;
                    SerialExecutor executor = (SerialExecutor) this.argument;
                    try {
                        runnable.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 16:
                {
                    // Kind 16: passes a new window layout to the wrapper's callback.
                    SidecarWindowBackend.WindowLayoutChangeCallbackWrapper layoutSource = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target;
                    WindowLayoutInfo layoutInfo = (WindowLayoutInfo) this.argument;
                    layoutSource.getCallback().accept(layoutInfo);
                    return;
                }
            case 17:
                {
                    // Kind 17: gets the camera provider, picks a lens, binds the camera and shows
                    // the switch button only when both lenses exist.
                    CameraFragment cameraFragment = (CameraFragment) this.target;
                    Future providerFuture = (ListenableFuture) this.argument;
                    int config = CameraFragment.CONFIG;
                    // get() blocks until the future finishes; a failure raises a checked exception
                    // that leaves run() through rethrow.
                    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) providerFuture.get();
                    cameraFragment.cameraProvider = cameraProvider;
                    // a camera is available when the chooser accepts the provider's cameras
                    boolean hasBack;
                    if (cameraProvider != null) {
                        try {
                            // check throws IllegalArgumentException when the chooser finds no
                            // matching camera, so the catch turns that into false.
                            CameraChooser.BACK.check(cameraProvider.getAvailableCameraInfos());
                            hasBack = true;
                        } catch (IllegalArgumentException e) {
                            hasBack = false;
                        }
                    } else {
                        hasBack = false;
                    }
                    if (hasBack) {
                        // The back lens is preferred and stored as 1; the front lens, stored as 0,
                        // is used only when there is no back lens.
                        cameraFragment.lensFacing = 1;
                    } else {
                        androidx.camera.lifecycle.ProcessCameraProvider currentProvider = cameraFragment.cameraProvider;
                        boolean hasFront;
                        if (currentProvider != null) {
                            try {
                                CameraChooser.FRONT.check(currentProvider.getAvailableCameraInfos());
                                hasFront = true;
                            } catch (IllegalArgumentException e) {
                                hasFront = false;
                            }
                        } else {
                            hasFront = false;
                        }
                        if (!hasFront) {
                            // With neither lens available the task stops here, before binding.
                            throw new IllegalStateException("Back and front camera are unavailable");
                        }
                        cameraFragment.lensFacing = 0;
                    }
                    // The camera is bound before the button is updated, using the lens chosen
                    // above.
                    cameraFragment.bindCamera();
                    androidx.camera.lifecycle.ProcessCameraProvider backProvider = cameraFragment.cameraProvider;
                    // canSwitch ends up true only when both the back and the front lens pass the
                    // check.
                    boolean canSwitch;
                    if (backProvider != null) {
                        try {
                            CameraChooser.BACK.check(backProvider.getAvailableCameraInfos());
                            canSwitch = true;
                        } catch (IllegalArgumentException e) {
                            canSwitch = false;
                        }
                    } else {
                        canSwitch = false;
                    }
                    if (canSwitch) {
                        androidx.camera.lifecycle.ProcessCameraProvider frontProvider = cameraFragment.cameraProvider;
                        boolean frontAvailable;
                        if (frontProvider != null) {
                            try {
                                CameraChooser.FRONT.check(frontProvider.getAvailableCameraInfos());
                                frontAvailable = true;
                            } catch (IllegalArgumentException e) {
                                frontAvailable = false;
                            }
                        } else {
                            frontAvailable = false;
                        }
                        if (!frontAvailable) {
                            canSwitch = false;
                        }
                    }
                    ViewProvider binding = cameraFragment.binding;
                    ub1.l(binding);
                    ((CameraViewBinding) binding).switchCamera.setVisibility(!canSwitch ? 4 : 0);
                    return;
                }
            case 18:
                {
                    // Kind 18: filters the activity's people list by the query text.
                    ParentTagChildrenActivity parentTagChildrenActivity = (ParentTagChildrenActivity) this.target;
                    String query = (String) this.argument;
                    int mode = TagConstants.MODE;
                    // A missing adapter ends in an exception, not in a silent no-op.
                    PeopleAdapter tagAdapter = parentTagChildrenActivity.adapter;
                    if (tagAdapter != null) {
                        new PeopleFilter(tagAdapter).filter(query);
                        return;
                    } else {
                        ub1.c0("adapter");
                        throw null;
                    }
                }
            case 19:
                {
                    // Kind 19: builds the reflection's tag sections, sets up the tags list and
                    // shows it with every section expanded.
                    ReflectionFragment reflectionFragment = (ReflectionFragment) this.target;
                    ReflectionModel reflectionModel = (ReflectionModel) this.argument;
                    int arg = ReflectionFragment.ARG_REFLECTION;
                    // Only non-empty lists become sections, and they are added in this fixed order
                    // with a string title each; a null list is skipped like an empty one.
                    ArrayList sections = new ArrayList();
                    List learningTags = reflectionModel.learningTags;
                    if (!(learningTags == null || learningTags.isEmpty())) {
                        int offset = PagingDefaults.defaultOffset;
                        String title = reflectionFragment.getString(R.string.tag_learning);
                        ub1.n("getString(...)", title);
                        sections.add(new BaseModel(title, learningTags));
                    }
                    List boomerangTags = reflectionModel.boomerangTags;
                    if (!(boomerangTags == null || boomerangTags.isEmpty())) {
                        int offset = PagingDefaults.defaultOffset;
                        String title = reflectionFragment.getString(R.string.boomerang_title);
                        ub1.n("getString(...)", title);
                        sections.add(new BaseModel(title, boomerangTags));
                    }
                    List nqsItems = reflectionModel.nqsItems;
                    if (!(nqsItems == null || nqsItems.isEmpty())) {
                        int offset = PagingDefaults.defaultOffset;
                        String title = reflectionFragment.getString(R.string.upload_nqs);
                        ub1.n("getString(...)", title);
                        sections.add(new BaseModel(title, nqsItems));
                    }
                    List theorists = reflectionModel.theorists;
                    if (!(theorists == null || theorists.isEmpty())) {
                        int offset = PagingDefaults.defaultOffset;
                        String title = reflectionFragment.getString(R.string.tagging_theorists);
                        ub1.n("getString(...)", title);
                        sections.add(new BaseModel(title, theorists));
                    }
                    List kindergartenOutcomes = reflectionModel.kindergartenOutcomes;
                    if (!(kindergartenOutcomes == null || kindergartenOutcomes.isEmpty())) {
                        int offset = PagingDefaults.defaultOffset;
                        String title = reflectionFragment.getString(R.string.qld_kindergarten_outcome);
                        ub1.n("getString(...)", title);
                        sections.add(new BaseModel(title, kindergartenOutcomes));
                    }
                    List mtopOutcomes = reflectionModel.mtopOutcomes;
                    if (!(mtopOutcomes == null || mtopOutcomes.isEmpty())) {
                        int offset = PagingDefaults.defaultOffset;
                        String title = reflectionFragment.getString(R.string.mtop_outcomes);
                        ub1.n("getString(...)", title);
                        sections.add(new BaseModel(title, mtopOutcomes));
                    }
                    BaseActivity baseActivity = reflectionFragment.requireBaseActivity();
                    ViewProvider binding = reflectionFragment.binding;
                    ub1.l(binding);
                    ReflectionBinding reflectionBinding = (ReflectionBinding) binding;
                    int dividerColor = R.color.screen_bg;
                    // Orientation 1 with no reverse layout gives a vertical list, and the divider
                    // below uses the same orientation.
                    LinearLayoutManager linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(1, false);
                    RecyclerView recyclerView = reflectionBinding.tagsList;
                    if (recyclerView != null) {
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
                        if (dividerColor > 0) {
                            MaterialDividerItemDecoration materialDividerItemDecoration = new MaterialDividerItemDecoration(baseActivity, null, linearLayoutManagerWrapper.getOrientation());
                            materialDividerItemDecoration.setDividerColor(ContextCompat.getColor(baseActivity, dividerColor));
                            // No divider is drawn after the last row.
                            materialDividerItemDecoration.setLastItemDecorated(false);
                            recyclerView.addItemDecoration(materialDividerItemDecoration);
                        }
                    }
                    ExpandableAdapter sectionAdapter = new SectionAdapter(reflectionFragment.requireBaseActivity(), sections);
                    ViewProvider adapterBinding = reflectionFragment.binding;
                    ub1.l(adapterBinding);
                    ((ReflectionBinding) adapterBinding).tagsList.setAdapter(sectionAdapter);
                    // Each group is expanded once the adapter is attached, so all sections open
                    // showing their items.
                    for (ParentItem group : (List<ParentItem>) sectionAdapter.groups) {
                        sectionAdapter.expand(group);
                    }
                    // Loading is hidden only after the list has its adapter and every section is
                    // expanded.
                    reflectionFragment.hideLoading();
                    return;
                }
            case 20:
                {
                    // Kind 20: makes a new members adapter from the given list and attaches it to
                    // the members list.
                    ReflectionFragment reflectionFragment = (ReflectionFragment) this.target;
                    ArrayList members = (ArrayList) this.argument;
                    int arg = ReflectionFragment.ARG_REFLECTION;
                    reflectionFragment.memberAdapter = new ReflectionMembersAdapter(reflectionFragment.requireBaseActivity(), members, false);
                    ViewProvider binding = reflectionFragment.binding;
                    ub1.l(binding);
                    ReflectionMembersAdapter memberAdapter = reflectionFragment.memberAdapter;
                    if (memberAdapter == null) {
                        ub1.c0("memberAdapter");
                        throw null;
                    }
                    ((ReflectionBinding) binding).membersList.setAdapter(memberAdapter);
                    return;
                }
            case 21:
                {
                    // Kind 21: here the target is the roster list and the argument is the
                    // activity, the reverse of most kinds.
                    List<RosterModel> rosters = (List) this.target;
                    RosterActivity rosterActivity = (RosterActivity) this.argument;
                    int offset = RosterActivity.DEFAULT_OFFSET;
                    // Rosters are scanned in order; the first popup model whose id passes the
                    // comparison is kept, and the outer loop stops there.
                    Iterator<RosterModel> rosterIterator = rosters.iterator();
                    while (true) {
                        if (!rosterIterator.hasNext()) {
                            break;
                        }
                        List<BaseModel> children = (List<BaseModel>) rosterIterator.next().items;
                        // Only HomePopupModel items of each roster are looked at.
                        ArrayList popups = new ArrayList();
                        Iterator<BaseModel> childIterator = children.iterator();
                        while (childIterator.hasNext()) {
                            BaseModel next = childIterator.next();
                            if (next instanceof HomePopupModel) {
                                popups.add(next);
                            }
                        }
                        Iterator popupIterator = new ArrayList(popups).iterator();
                        while (true) {
                            if (!popupIterator.hasNext()) {
                                break;
                            }
                            HomePopupModel homePopupModel = (HomePopupModel) popupIterator.next();
                            if (ub1.b(homePopupModel.id, oi_2.Y())) {
                                model = homePopupModel;
                                break;
                            }
                        }
                        if (model != null) {
                            break;
                        }
                    }
                    // With no match nothing is shown.
                    if (model != null) {
                        MedicationRosterPagerAdapter pagerAdapter = rosterActivity.pagerAdapter;
                        if (pagerAdapter != null) {
                            int count = pagerAdapter.getItemCount();
                            // The dialog is shown on the first page that is a RosterFragment only;
                            // other pages are skipped.
                            for (int index = 0; index < count; index++) {
                                androidx.fragment.app.Fragment page = pagerAdapter.getFragmentAt(index);
                                if (page instanceof RosterFragment) {
                                    ((RosterFragment) page).showMedicationDialog((HomePopupModel) model);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 22:
                {
                    // Kind 22: filters the tag-people list by the query text; a missing adapter
                    // ends in an exception.
                    TagPeopleActivity tagPeopleActivity = (TagPeopleActivity) this.target;
                    String query = (String) this.argument;
                    int mode = TagConstants.MODE;
                    PeopleAdapter tagAdapter = tagPeopleActivity.adapter;
                    if (tagAdapter != null) {
                        new PeopleFilter(tagAdapter).filter(query);
                        return;
                    } else {
                        ub1.c0("adapter");
                        throw null;
                    }
                }
            case 23:
                {
                    // Kind 23: marks the job finished without asking for it to be rescheduled.
                    JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    jobInfoSchedulerService.jobFinished(jobParameters, false);
                    return;
                }
            case 24:
                provideOnce();
                return;
            case 25:
                addToSet();
                return;
            case 27:
                {
                    // Kind 27: applies the thread priority and, when set, the StrictMode policy to
                    // the current thread before running the task on it.
                    ThreadSettings threadSettings = (ThreadSettings) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // These settings stay on the thread after the task ends; nothing here restores
                    // earlier values.
                    Process.setThreadPriority(threadSettings.priority);
                    StrictMode.ThreadPolicy threadPolicy = threadSettings.policy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
            case 28:
                try {
                    // Kind 28: completes the handle's future with the callable's result, or with
                    // any Exception it throws, so callers waiting on the future always get an
                    // outcome.
                    Object result = ((Callable) this.target).call();
                    ((SettableFuture) ((TaskHandle) this.argument).future).set(result);
                } catch (Exception e) {
                    ((SettableFuture) ((TaskHandle) this.argument).future).setException(e);
                }
                return;
            default:
                {
                    // Default kind: runs a task under a permit limit, then gives the permit back
                    // and lets the runner start its next task.
                    BoundedRunner boundedRunner = (BoundedRunner) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    Semaphore semaphore = boundedRunner.permits;
                    try {
                        runnable.run();
                    } finally {
                        semaphore.release();
                        boundedRunner.next();
                    }
                    return;
                }
        }
        } catch (Throwable th) {
            // rethrow never returns normally; the throw here only satisfies the compiler and the
            // original throwable is what leaves run().
            throw rethrow(th);
        }
    }

    /** Rethrows any throwable unchecked. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so any throwable, checked ones included, is thrown as
        // it is without being wrapped.
        throw (T) thrown;
    }
}
