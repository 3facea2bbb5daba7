/*
 * Packs an int kind and two objects, target and payload, so that one class can serve as many
 * different callbacks. Its roles are: track-candidate factory, listener event, critical section of
 * an upload worker, task completer, and pair of ready handlers. Each constructor fixes kind from
 * its argument types. Each interface method casts target and payload back to the types its kind
 * implies. Methods that switch on kind treat any unlisted code as their default kind, and some
 * methods ignore kind entirely, so an instance must only be handed to the role its constructor
 * chose.
 */
package navigation;

import android.graphics.Point;

import androidx.navigation.NavController;

import analytics.AnalyticsHub;
import analytics.PlayerAnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import collect.FixedList;
import collect.ImmutableItems;
import collect.ViewModelMapRegistry;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import inject.DeferredValue;
import inject.ValueProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.exoplayer2.metadata.Metadata;

import metrics.DroppedLogEvent;

import navbar.BottomBarView;

import com.google.android.exoplayer2.Format;
import player.MediaItemInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import player.PlayerInfo;
import com.google.android.exoplayer2.Tracks;

import results.TaskResult;

import scheduling.UploadWorker;

import com.google.android.exoplayer2.source.MediaLoadData;
import source.TrackBundle;

import synchronization.Guard;

import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import trackselection.TrackChooser;

import video.VideoDimensions;

/**
 * Shared callback object that acts in one of several listener roles, chosen by {@code kind}.
 */
public final class TaskDispatcher implements BottomBarView.OnItemSelectedListener, p_2.a_2, p_2.b_2,
        Guard.CriticalSection, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        TrackChooser.Candidate.Factory, DeferredValue.ReadyHandler {
    /**
     * Role code, set only by the constructors: 0 bottom-bar navigation; 1-3 and 5-8 events
     * forwarded to a_2; 4 the m_2 invoke; 9-10 upload worker sections; 11-17 and 19-21 analytics
     * events; 18 hub events; 22-23 track candidates; 24 paired ready handlers; 25 task completion.
     */
    public final int kind;
    /**
     * payload and target hold objects whose types depend on kind; each method casts them back.
     */
    public final Object payload;
    public final Object target;

    /**
     * Handles kind 18, from the AnalyticsHub and Player constructor, without checking kind.
     * A new Events is built for every listener call from the given flags and the hub's
     * eventTimes as read at call time.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        AnalyticsHub hub = (AnalyticsHub) this.target;
        Player player = (Player) this.payload;
        ((PlayerAnalyticsListener) listener).onEvents(player, new AnalyticsListener.Events(flags, hub.eventTimes));
    }

    /**
     * Builds one candidate per track in the group, in group order, so an empty group yields an
     * empty list. formatSupport must have at least group.length entries.
     */
    @Override
    public List create(int rendererIndex, TrackBundle group, int[] formatSupport) {
        // Kind 22 builds text candidates with the stored language. Every other kind builds video
        // candidates, using mixedSupports held in payload.
        switch (this.kind) {
            case 22:
                {
                    DefaultTrackSelector.Parameters settings = (DefaultTrackSelector.Parameters) this.target;
                    String language = (String) this.payload;
                    ViewModelMapRegistry.checkNonNegative(4, "initialCapacity");
                    Object[] items = new Object[4];
                    int index = 0;
                    int size = 0;
                    // Grows the array only when it is full, to a capacity from grownCapacity. size
                    // counts the filled slots, and fromArray uses only those slots.
                    while (index < group.length) {
                        TrackChooser.TextCandidate candidate = new TrackChooser.TextCandidate(rendererIndex, group, index, settings, formatSupport[index], language);
                        int newSize = size + 1;
                        if (items.length < newSize) {
                            items = Arrays.copyOf(items, ImmutableItems.Builder.grownCapacity(items.length, newSize));
                        }
                        items[size] = candidate;
                        index++;
                        size = newSize;
                    }
                    return FixedList.fromArray(items, size);
                }
            default:
                {
                    DefaultTrackSelector.Parameters settings = (DefaultTrackSelector.Parameters) this.target;
                    int[] mixedSupports = (int[]) this.payload;
                    // mixedSupports is indexed by rendererIndex, so it must cover every renderer
                    // index passed in.
                    int mixedSupport = mixedSupports[rendererIndex];
                    int viewportWidth = settings.viewportWidth;
                    int viewportHeight = settings.viewportHeight;
                    boolean orientationMayChange = settings.viewportOrientationMayChange;
                    int maxPixels;
                    // Integer.MAX_VALUE on either viewport side means there is no viewport limit,
                    // and maxPixels stays unbounded.
                    if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                        maxPixels = Integer.MAX_VALUE;
                        for (int i = 0; i < group.length; i++) {
                            Format format = group.formats[i];
                            int width = format.width;
                            // Formats with a non-positive width or height do not affect the limit.
                            if (width > 0) {
                                int height = format.height;
                                if (height > 0) {
                                    int viewHeight;
                                    int viewWidth;
                                    // Swap the viewport sides when the format's orientation differs from it
                                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                        viewHeight = viewportWidth;
                                        viewWidth = viewportHeight;
                                    } else {
                                        viewWidth = viewportWidth;
                                        viewHeight = viewportHeight;
                                    }
                                    // Cross-multiplying compares aspect ratios without division.
                                    // width/height >= viewWidth/viewHeight means the format is
                                    // relatively wider, so it fills the viewport width, and the
                                    // fitted height is heightTimesViewWidth/width rounded up.
                                    int widthTimesViewHeight = width * viewHeight;
                                    int heightTimesViewWidth = height * viewWidth;
                                    Point point;
                                    if (widthTimesViewHeight >= heightTimesViewWidth) {
                                        point = new Point(viewWidth, Util.ceilDivide(heightTimesViewWidth, width));
                                    } else {
                                        point = new Point(Util.ceilDivide(widthTimesViewHeight, height), viewHeight);
                                    }
                                    int formatWidth = format.width;
                                    int formatHeight = format.height;
                                    int pixels = formatWidth * formatHeight;
                                    // Keeps the smallest pixel count among formats that reach at
                                    // least 98% of the fitted size on both sides. Example with a
                                    // 1920x1080 viewport: 1920x1080 fits as (1920, 1080), and the
                                    // thresholds are 1881 and 1058, so maxPixels becomes 2073600.
                                    // 3840x2160 also passes, but its 8294400 pixels are not
                                    // smaller. 1280x720 fails, because 1280 < 1881.
                                    if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                        maxPixels = pixels;
                                    }
                                }
                            }
                        }
                    } else {
                        // With no viewport set, every track will count as within the viewport.
                        maxPixels = Integer.MAX_VALUE;
                    }
                    ViewModelMapRegistry.checkNonNegative(4, "initialCapacity");
                    Object[] items = new Object[4];
                    int index = 0;
                    int size = 0;
                    while (index < group.length) {
                        Format format = group.formats[index];
                        int width = format.width;
                        int height;
                        int pixelCount;
                        // A width or height of -1 means the size is unknown; such tracks count as
                        // within the viewport only when no limit applies.
                        if (width != -1 && (height = format.height) != -1) {
                            pixelCount = width * height;
                        } else {
                            pixelCount = -1;
                        }
                        // Example with maxPixels 2073600: 1280x720 gives 921600, so it is within
                        // the viewport; 3840x2160 gives 8294400, so it is not. If no format passed
                        // the 98% test, maxPixels is still MAX_VALUE and every track is within.
                        boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                        TrackChooser.VideoCandidate candidate = new TrackChooser.VideoCandidate(rendererIndex, group, index, settings, formatSupport[index], mixedSupport, withinViewport);
                        int newSize = size + 1;
                        if (items.length < newSize) {
                            items = Arrays.copyOf(items, ImmutableItems.Builder.grownCapacity(items.length, newSize));
                        }
                        items[size] = candidate;
                        index++;
                        size = newSize;
                    }
                    return FixedList.fromArray(items, size);
                }
        }
    }

    /**
     * Used by kind 25, without a check of kind. A non-null exception fails the task; otherwise the
     * stored result completes it. The trySet calls return false instead of throwing when the
     * source is already complete.
     */
    public void completeTask(Exception exc) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        TaskResult result = (TaskResult) this.payload;
        if (exc != null) {
            source.trySetException(exc);
        } else {
            source.trySetResult(result);
        }
    }

    /**
     * Kind 24 forwards the provider to both handlers, first then second. If first throws, second
     * is not called.
     */
    @Override
    public void onReady(ValueProvider provider) {
        DeferredValue.ReadyHandler first = (DeferredValue.ReadyHandler) this.target;
        DeferredValue.ReadyHandler second = (DeferredValue.ReadyHandler) this.payload;
        first.onReady(provider);
        second.onReady(provider);
    }

    /**
     * Kind 9 marks the stored events as processed in the worker's event store. The default, used
     * for kind 10, records each map entry as a dropped count under reason INVALID_PAYLOD. Both
     * branches return null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 9:
                {
                    UploadWorker worker = (UploadWorker) this.target;
                    Iterable events = (Iterable) this.payload;
                    worker.eventStore.markProcessed(events);
                    return null;
                }
            default:
                {
                    UploadWorker worker = (UploadWorker) this.target;
                    Map counts = (Map) this.payload;
                    for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                        // Each value is unboxed as an Integer count and each key is cast to the
                        // String name it is recorded under; a null value would throw on unboxing.
                        worker.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), DroppedLogEvent.Reason.INVALID_PAYLOD,
                                (String) entry.getKey());
                    }
                    return null;
                }
        }
    }

    /**
     * Kinds 1-3 and 5-8 forward target, payload and the listener to one static a_2 method each.
     * Kinds 11-17, 19 and 20 make one PlayerAnalyticsListener call with the event time and
     * payload. Any other kind falls to the video-size branch meant for kind 21.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) this.target, (an.a_2) this.payload,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (com.applovin.exoplayer2.g.a_2) this.payload, (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) this.target,
                        (com.applovin.exoplayer2.h.m_2) this.payload, (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 5:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) this.target, (ak) this.payload,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 6:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.target, (am) this.payload,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 7:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) this.target, (o_2) this.payload,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 8:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) this.target, (ac_2) this.payload,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 11:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    MediaItemInfo info = (MediaItemInfo) this.payload;
                    ((PlayerAnalyticsListener) listener).onMediaItemInfo(eventTime, info);
                    return;
                }
            case 12:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    PlayerInfo info = (PlayerInfo) this.payload;
                    ((PlayerAnalyticsListener) listener).onPlayerInfo(eventTime, info);
                    return;
                }
            case 13:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    PlaybackParameters settings = (PlaybackParameters) this.payload;
                    ((PlayerAnalyticsListener) listener).onPlaybackSettings(eventTime, settings);
                    return;
                }
            case 14:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    MediaLoadData info = (MediaLoadData) this.payload;
                    ((PlayerAnalyticsListener) listener).onLoadInfo(eventTime, info);
                    return;
                }
            case 15:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    Metadata bundle = (Metadata) this.payload;
                    ((PlayerAnalyticsListener) listener).onMetadata(eventTime, bundle);
                    return;
                }
            case 16:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    Tracks tracks = (Tracks) this.payload;
                    ((PlayerAnalyticsListener) listener).onTracksInfo(eventTime, tracks);
                    return;
                }
            case 17:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    List items = (List) this.payload;
                    ((PlayerAnalyticsListener) listener).onItemList(eventTime, items);
                    return;
                }
            case 19:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    Player.Commands commands = (Player.Commands) this.payload;
                    ((PlayerAnalyticsListener) listener).onCommands(eventTime, commands);
                    return;
                }
            case 20:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    CueGroup cues = (CueGroup) this.payload;
                    ((PlayerAnalyticsListener) listener).onTextCues(eventTime, cues);
                    return;
                }
            default:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                    VideoDimensions dimensions = (VideoDimensions) this.payload;
                    PlayerAnalyticsListener analyticsListener = (PlayerAnalyticsListener) listener;
                    // Kind 21 reports twice, first as the dimensions object and then through the
                    // four-value size callback.
                    analyticsListener.onVideoDimensions(eventTime, dimensions);
                    analyticsListener.onVideoSizeChanged(eventTime, dimensions.width, dimensions.height, dimensions.rotation, dimensions.pixelRatio);
                    return;
                }
        }
    }

    /**
     * Kind 0 pairs the NavController (target) with the bottom bar view (payload).
     */
    public TaskDispatcher(NavController navController, BottomBarView navBottomDrawerView) {
        this.kind = 0;
        this.target = navController;
        this.payload = navBottomDrawerView;
    }

    /**
     * Kind 4 is used by invoke(Object, m_2), which does not check kind.
     */
    public TaskDispatcher(com.applovin.exoplayer2.a.a_2 collector, an player) {
        this.kind = 4;
        this.target = collector;
        this.payload = player;
    }

    /**
     * These constructors, which take an a_2 event time, pick kinds 1-3 and 5-8 by payload type;
     * invoke(Object) maps each kind to its own static a_2 method.
     */
    public TaskDispatcher(com.applovin.exoplayer2.a.b_2.a_2 eventTime, ac_2 value) {
        this.kind = 8;
        this.target = eventTime;
        this.payload = value;
    }

    public TaskDispatcher(com.applovin.exoplayer2.a.b_2.a_2 eventTime, ak value) {
        this.kind = 5;
        this.target = eventTime;
        this.payload = value;
    }

    public TaskDispatcher(com.applovin.exoplayer2.a.b_2.a_2 eventTime, am value) {
        this.kind = 6;
        this.target = eventTime;
        this.payload = value;
    }

    public TaskDispatcher(com.applovin.exoplayer2.a.b_2.a_2 eventTime, an.a_2 value) {
        this.kind = 1;
        this.target = eventTime;
        this.payload = value;
    }

    public TaskDispatcher(com.applovin.exoplayer2.a.b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value) {
        this.kind = 2;
        this.target = eventTime;
        this.payload = value;
    }

    public TaskDispatcher(com.applovin.exoplayer2.a.b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value) {
        this.kind = 3;
        this.target = eventTime;
        this.payload = value;
    }

    public TaskDispatcher(com.applovin.exoplayer2.a.b_2.a_2 eventTime, o_2 value) {
        this.kind = 7;
        this.target = eventTime;
        this.payload = value;
    }

    /**
     * Kind 25: completeTask finishes this source with either the given result or an exception.
     */
    public TaskDispatcher(TaskCompletionSource callback, TaskResult result) {
        this.kind = 25;
        this.target = callback;
        this.payload = result;
    }

    /**
     * Kind 24: onReady calls first, then second.
     */
    public TaskDispatcher(DeferredValue.ReadyHandler first, DeferredValue.ReadyHandler second) {
        this.kind = 24;
        this.target = first;
        this.payload = second;
    }

    /**
     * Kind 22: create builds text candidates that carry this language.
     */
    public TaskDispatcher(DefaultTrackSelector.Parameters settings, String language) {
        this.kind = 22;
        this.target = settings;
        this.payload = language;
    }

    /**
     * Kind 23, or any kind other than 22 when passed to create: video candidates limited by the
     * viewport in settings.
     */
    public TaskDispatcher(DefaultTrackSelector.Parameters settings, int[] mixedSupports) {
        this.kind = 23;
        this.target = settings;
        this.payload = mixedSupports;
    }

    /**
     * Kind 9: execute marks these events as processed.
     */
    public TaskDispatcher(UploadWorker worker, Iterable events) {
        this.kind = 9;
        this.target = worker;
        this.payload = events;
    }

    /**
     * Kind 10: execute expects String keys and Integer counts.
     */
    public TaskDispatcher(UploadWorker worker, Map counts) {
        this.kind = 10;
        this.target = worker;
        this.payload = counts;
    }

    /**
     * These analytics constructors take an EventTime and set kinds 11-17 and 19-21 by payload
     * type; invoke(Object) picks the listener callback for each kind.
     */
    public TaskDispatcher(AnalyticsListener.EventTime eventTime, List items) {
        this.kind = 17;
        this.target = eventTime;
        this.payload = items;
    }

    /**
     * Kind 21 is also the default branch of invoke(Object).
     */
    public TaskDispatcher(AnalyticsListener.EventTime eventTime, VideoDimensions dimensions) {
        this.kind = 21;
        this.target = eventTime;
        this.payload = dimensions;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, Metadata bundle) {
        this.kind = 15;
        this.target = eventTime;
        this.payload = bundle;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, PlayerInfo info) {
        this.kind = 12;
        this.target = eventTime;
        this.payload = info;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, MediaItemInfo info) {
        this.kind = 11;
        this.target = eventTime;
        this.payload = info;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        this.kind = 16;
        this.target = eventTime;
        this.payload = tracks;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, PlaybackParameters settings) {
        this.kind = 13;
        this.target = eventTime;
        this.payload = settings;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.kind = 19;
        this.target = eventTime;
        this.payload = commands;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, MediaLoadData info) {
        this.kind = 14;
        this.target = eventTime;
        this.payload = info;
    }

    public TaskDispatcher(AnalyticsListener.EventTime eventTime, CueGroup cues) {
        this.kind = 20;
        this.target = eventTime;
        this.payload = cues;
    }

    /**
     * Kind 18 is handled by invoke(Object, FlagSet).
     */
    public TaskDispatcher(AnalyticsHub hub, Player player) {
        this.kind = 18;
        this.target = hub;
        this.payload = player;
    }

    /**
     * Does not check kind; it assumes the kind 4 layout, with an a_2 collector as target and an an
     * player as payload, and passes the flags on with the listener.
     */
    @Override
    public void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) this.target, (an) this.payload, (com.applovin.exoplayer2.a.b_2) listener,
                flags);
    }
}
