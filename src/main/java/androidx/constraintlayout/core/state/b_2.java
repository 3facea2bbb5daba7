/*
 * Bundles up many small callbacks in one class. Each instance holds a fixed selector, `c`, and
 * most methods switch on it to pick a branch; a few methods ignore it. The data paths are: cursor
 * rows become `Item` lists, one JSON object becomes a `Clip`, and `Bundle`s are decoded into
 * `Sections`, `Caption`, `Cue`, `Metadata`, `Media.Item`, `Tracks.Group` or `Rating` values. The
 * other methods build extractor arrays or animators, detect the device type, or pass the work to
 * other factories. No state is shared between calls, since the only field is final.
 */
package androidx.constraintlayout.core.state;

import anim.Animators;
import anim.TweenAnimator;
import anim.UpdateListener;

import android.animation.Animator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseBooleanArray;
import android.view.animation.DecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import caption.Caption;

import carbon.widget.DropDown;

import color.ColorInfo;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.ac_2;

import collect.EmptyList;
import collect.ImmutableList;
import collect.ItemList;

import convert.Converters;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import drm.ReleaseHelper;

import events.EventListener;

import extractor.ExtractorFactory;

import frame.FrameType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import media.Bundleable;
import media.Media;
import media.Metadata;
import media.Sections;
import media.Tracks;

import model.Clip;
import model.Frames;

import parser.FrameParser;

import rating.Rating;

import recorder.Recorder;

import records.Item;
import records.ItemImpl;

import scheduler.Scheduler;

import storage.Session;

import text.Cue;

import util.ArraySet;
import util.BundleFields;
import util.BundleUtils;
import util.Listeners;

/**
 * Shared implementation of many small callbacks; the value of {@link #c} selects which behaviour a
 * given instance provides.
 */
public final class b_2
    implements Interpolator, Animators.Callback, DropDown.f_2, callback.Callback,
    com.applovin.exoplayer2.l.h_2, l_2,
    com.applovin.exoplayer2.g.e.g_2.a_2,
    com.applovin.exoplayer2.g_2.a_2,
    Session.Listener, Bundleable.Creator, Listeners.Listener,
    DrmSessionManager.DrmSessionReference, ExtractorFactory, Recorder.Listener,
    Scheduler.Listener, FrameParser.Callback {

    /**
     * Each constant wraps one selector value, 0 through 29 in declaration order. A caller gets a
     * behaviour by picking the constant whose value matches a `case` below. A value with no `case`
     * in a given method takes that method's `default` branch.
     */
    public static final b_2 d = new b_2(0);
    public static final b_2 e = new b_2(1);
    public static final b_2 f = new b_2(2);
    public static final b_2 g = new b_2(3);
    public static final b_2 h = new b_2(4);
    public static final b_2 i = new b_2(5);
    public static final b_2 j = new b_2(6);
    public static final b_2 k = new b_2(7);
    public static final b_2 l = new b_2(8);
    public static final b_2 m = new b_2(9);
    public static final b_2 n = new b_2(10);
    public static final b_2 o = new b_2(11);
    public static final b_2 s = new b_2(12);
    public static final b_2 t = new b_2(13);
    public static final b_2 u = new b_2(14);
    public static final b_2 v = new b_2(15);
    public static final b_2 w = new b_2(16);
    public static final b_2 x = new b_2(17);
    public static final b_2 y = new b_2(18);
    public static final b_2 z = new b_2(19);
    public static final b_2 A = new b_2(20);
    public static final b_2 B = new b_2(21);
    public static final b_2 C = new b_2(22);
    public static final b_2 D = new b_2(23);
    public static final b_2 E = new b_2(24);
    public static final b_2 F = new b_2(25);
    public static final b_2 G = new b_2(26);
    public static final b_2 H = new b_2(27);
    public static final b_2 I = new b_2(28);
    public static final b_2 J = new b_2(29);

    /**
     * The selector read by every switch-based method. It is final, so an instance keeps one
     * behaviour for its whole life.
     */
    public final int c;

    /**
     * Any int is accepted here. A value that no `case` names simply routes to each method's
     * `default` branch.
     */
    public b_2(int v) {
        this.c = v;
    }

    @Override
    public void handle(Object value, ArraySet entries) {
        EventListener listener = (EventListener)value;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(android.net.Uri uri, Map map) {
        // Passes this instance, with the same uri and map, to `b0_2.a` and returns its result
        // unchanged.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public Object apply(Object value) {
        // The argument must be a `Cursor`, or the cast throws. Iteration uses `moveToNext` from
        // the cursor's current position, so rows already passed are not read. An empty cursor
        // yields an empty list.
        android.database.Cursor cursor = (android.database.Cursor)value;

        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            Item.Builder builder = Item.builder();
            // Only columns 1, 2 and 3 are read; column 0 is ignored.
            builder.setName(cursor.getString(1));
            builder.setPriority(Converters.priorityOf(cursor.getInt(2)));
            String encodedExtras = cursor.getString(3);
            // Column 3 holds Base64 text decoded with flag 0. A null column stays null, so the
            // item gets no extras.
            byte[] extras = encodedExtras == null ? null : android.util.Base64.decode(encodedExtras, 0);
            ((ItemImpl.Builder)builder).extras = extras;
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        String missing;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        Frames frames = null;
        while (jsonReader.hasNext()) {
            String key = h_2.a(jsonReader);
            switch (key) {
                case "frames":
                    frames = FrameParser.readFrames(jsonReader, FrameType.FRAME_JSON);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    name = Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // `endObject` must follow the loop so the reader is left just past this object for whoever
        // reads next.
        jsonReader.endObject();
        StringBuilder sb = new StringBuilder();

        // Only absent properties are recorded. When `name` is missing, `missing` starts as "
        // name"; otherwise it starts empty. The `importance` and `frames` checks then pass it
        // through `a_2.a` along with their own labels.
        if (name == null) missing = sb.append(" name").toString();
        else missing = "";
        if (importance == null) missing = androidx.appcompat.view.a_2.a(missing, " importance");
        if (frames == null) missing = androidx.appcompat.view.a_2.a(missing, " frames");

        // Any recorded absence throws `IllegalStateException`, so a `Clip` is only built when all
        // three values were present.
        if (!missing.isEmpty()) {
            throw new IllegalStateException(androidx.appcompat.view.a_2.a("Missing required properties:", missing));
        }
        // The fourth constructor argument is always null here.
        return new Clip(name, importance, frames, null);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Only selectors 8 and 11 pass the version and ids on. Every other selector returns false
        // without looking at them.
        switch (c) {
            case 8:return com.applovin.exoplayer2.e.f.d_2.f(majorVersion, id0, id1, id2, id3);
            case 11:return com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3);
            default:
                return false;
        }
    }

    @Override
    public extractor.Extractor[] createExtractorsArray(android.net.Uri uri, Map map) {
        // Passes this instance, the uri and the map to `ExtractorFactories.create` and returns its
        // array.
        return extractor.ExtractorFactories.create(this, uri, map);
    }

    @Override
    public extractor.Extractor[] createExtractorsArray() {
        extractor.Extractor[] extractors;
        // Each call returns a new one-element array holding a new extractor, so callers never
        // share extractor state. Selector 21 gives a `BaseExtractor`, 22 a `TsExtractor(0)`, and
        // every other value a `FlvExtractor(0)`.
        switch (c) {
            case 21: extractors = new extractor.Extractor[]{ new basic.BaseExtractor() }; break;
            case 22: extractors = new extractor.Extractor[]{new ts.TsExtractor(0)};break;
            default: extractors = new extractor.Extractor[]{new flv.FlvExtractor(0)}; break;
        }
        return extractors;
    }

    @Override
    public Bundleable createFromBundle(Bundle bundle) {
        // Chooses the decoded type by selector: 18 `Sections`, 25 `Caption`, 26 `Cue`, 15
        // `Metadata`, 16 `Media.Item`, 17 `Tracks.Group`. Any other value falls to `Rating`.
        switch (c) {
            case 18:
                // The two lists are read from keys index 0 and 1. The order array comes from key
                // index 2.
                ImmutableList primary = Sections.create(Sections.Type1.FIRST, BundleFields.read(bundle, Sections.key(0)));
                ImmutableList secondary = Sections.create(Sections.Type2.SECOND, BundleFields.read(bundle, Sections.key(1)));
                int[] integerArray = bundle.getIntArray(Sections.key(2));
                if (integerArray == null) {
                    // Without a stored order, use the identity order.
                    int length = ((EmptyList) primary).length;
                    integerArray = new int[length];

                    for (int i = 0; i < length; i++) {
                        integerArray[i] = i;
                    }
                }
                return new Sections.Section(primary, secondary, integerArray);
            case 25:
                // Keys are the base-36 strings of 0 and 1, which are simply "0" and "1".
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ItemList items;
                // An absent list gives the shared empty list, so the `Caption` carries zero
                // `Metadata` entries.
                if (parcelableArrayList == null) {
                    items = EmptyList.EMPTY;
                } else {
                    items = BundleUtils.parseList(Metadata.CREATOR, parcelableArrayList);
                }
                // The string at key "1" defaults to "" when absent, never null.
                return new Caption(bundle.getString(Integer.toString(1, 36), ""), (Metadata[]) items.toArray(new Metadata[0]));
            case 26:
                CharSequence charSequence = (CharSequence) bundle.getCharSequence(Cue.field(0));
                charSequence = charSequence == null ? null : charSequence;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.field(1));
                alignment = alignment == null ? null : alignment;
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.field(2));
                multiRowAlignment = multiRowAlignment == null ? null : multiRowAlignment;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.field(3));
                bitmap = bitmap == null ? null : bitmap;
                // Fields whose key is absent keep the default -3.4028235E38f (the negative of
                // `Float.MAX_VALUE`) for floats, or `Integer.MIN_VALUE` for ints.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;
                // `line` and `lineType` are read only as a pair. If either key is missing, both
                // keep their defaults.
                if (bundle.containsKey(Cue.field(4)) && bundle.containsKey(Cue.field(5))) {
                    line = bundle.getFloat(Cue.field(4));
                    lineType = bundle.getInt(Cue.field(5));
                }
                int lineAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(Cue.field(6))) {
                    lineAnchor = bundle.getInt(Cue.field(6));
                }
                float position = -3.4028235E38f;
                if (bundle.containsKey(Cue.field(7))) {
                    position = bundle.getFloat(Cue.field(7));
                }
                int positionAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(Cue.field(8))) {
                    positionAnchor = bundle.getInt(Cue.field(8));
                }
                int textSizeType = Integer.MIN_VALUE;
                float textSize = -3.4028235E38f;
                // `textSize` and `textSizeType` also form a pair, stored under field indexes 10
                // and 9. One key without the other leaves both at their defaults.
                if (bundle.containsKey(Cue.field(10)) && bundle.containsKey(Cue.field(9))) {
                    textSize = bundle.getFloat(Cue.field(10));
                    textSizeType = bundle.getInt(Cue.field(9));
                }
                float size = -3.4028235E38f;
                if (bundle.containsKey(Cue.field(11))) {
                    size = bundle.getFloat(Cue.field(11));
                }
                float bitmapHeight = -3.4028235E38f;
                if (bundle.containsKey(Cue.field(12))) {
                    bitmapHeight = bundle.getFloat(Cue.field(12));
                }
                // The colour is read whenever key 13 is present. The flag stays true only if the
                // boolean at key 14 is also true, and that boolean defaults to false. For example,
                // key 13 present and key 14 absent gives the stored colour with the flag false.
                int windowColor = -16777216;
                boolean windowColorSet = false;
                if (bundle.containsKey(Cue.field(13))) {
                    windowColor = bundle.getInt(Cue.field(13));
                    windowColorSet = true;
                }
                if (!bundle.getBoolean(Cue.field(14), false)) {
                    windowColorSet = false;
                }
                int verticalType = Integer.MIN_VALUE;
                if (bundle.containsKey(Cue.field(15))) {
                    verticalType = bundle.getInt(Cue.field(15));
                }
                // Shear defaults to 0, unlike the other float fields.
                float shearDegrees = 0.0f;
                if (bundle.containsKey(Cue.field(16))) {
                    shearDegrees = bundle.getFloat(Cue.field(16));
                }
                return new Cue(charSequence, alignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, null);
            case 15:
                Metadata.Builder builder = new Metadata.Builder();
                // Setting the class loader lets the parcelable values read below, such as
                // `ColorInfo` and `DrmInitData`, be unmarshalled with `BundleUtils`' loader.
                if (bundle != null) {
                    ClassLoader classLoader = BundleUtils.class.getClassLoader();
                    bundle.setClassLoader(classLoader);
                }
                String idKey = Metadata.field(0);
                // Every scalar and string field falls back to the matching value of
                // `Metadata.DEFAULT` when its key is absent. Strings go through `orDefault`.
                Metadata defaults = Metadata.DEFAULT;
                builder.id = Metadata.orDefault(bundle.getString(idKey), defaults.id);
                builder.label = Metadata.orDefault(bundle.getString(Metadata.field(1)), defaults.label);
                builder.language = Metadata.orDefault(bundle.getString(Metadata.field(2)), defaults.language);
                builder.selectionFlags = bundle.getInt(Metadata.field(3), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Metadata.field(4), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Metadata.field(5), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Metadata.field(6), defaults.peakBitrate);
                builder.codecs = Metadata.orDefault(bundle.getString(Metadata.field(7)), defaults.codecs);
                builder.colorInfo = Metadata.orDefault((ColorInfo) bundle.getParcelable(Metadata.field(8)), defaults.colorInfo);
                builder.containerMimeType = Metadata.orDefault(bundle.getString(Metadata.field(9)), defaults.containerMimeType);
                builder.sampleMimeType = Metadata.orDefault(bundle.getString(Metadata.field(10)), defaults.sampleMimeType);
                builder.maxInputSize = bundle.getInt(Metadata.field(11), defaults.maxInputSize);
                ArrayList arrayList = new ArrayList();
                // Initialization entries are stored under indexed keys until the first missing one.
                for (int index = 0; true; index++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Metadata.field(12));
                    sb.append("_");
                    sb.append(Integer.toString(index, 36));
                    byte[] byteArray = bundle.getByteArray(sb.toString());
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                    } else {
                        // The list is assigned once the scan ends. It is empty when index 0 is
                        // absent.
                        builder.initializationData = arrayList;
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(Metadata.field(13));
                        String offsetKey = Metadata.field(14);
                        Metadata sameDefaults = Metadata.DEFAULT;
                        builder.subsampleOffsetUs = bundle.getLong(offsetKey, sameDefaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(Metadata.field(15), sameDefaults.width);
                        builder.height = bundle.getInt(Metadata.field(16), sameDefaults.height);
                        builder.frameRate = bundle.getFloat(Metadata.field(17), sameDefaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(Metadata.field(18), sameDefaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(Metadata.field(19), sameDefaults.pixelWidthHeightRatio);
                        // There is no default here, so `projectionData` is null when the key is
                        // absent.
                        builder.projectionData = bundle.getByteArray(Metadata.field(20));
                        builder.stereoMode = bundle.getInt(Metadata.field(21), sameDefaults.stereoMode);
                        Bundle ratingBundle = bundle.getBundle(Metadata.field(22));
                        if (ratingBundle != null) {
                            // The nested bundle is decoded by `Rating.creator` cast to this class.
                            // That creator must be a `b_2`, and its own selector picks the branch.
                            // When the nested bundle is absent, `rating` is left unset.
                            builder.rating = (Rating) ((b_2) Rating.creator).createFromBundle(ratingBundle);
                        }
                        builder.channelCount = bundle.getInt(Metadata.field(23), sameDefaults.channelCount);
                        builder.sampleRate = bundle.getInt(Metadata.field(24), sameDefaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(Metadata.field(25), sameDefaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(Metadata.field(26), sameDefaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(Metadata.field(27), sameDefaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(Metadata.field(28), sameDefaults.accessibilityChannel);
                        builder.cryptoType = bundle.getInt(Metadata.field(29), sameDefaults.cryptoType);
                        return builder.build();
                    }
                }
            case 16:
                Media.Item.Builder requestBuilder = new Media.Item.Builder();
                // None of these three reads has a default, so absent keys leave the fields null.
                requestBuilder.mediaUri = (Uri) bundle.getParcelable(Media.Item.field(0));
                requestBuilder.searchQuery = bundle.getString(Media.Item.field(1));
                requestBuilder.extras = bundle.getBundle(Media.Item.field(2));
                return new Media.Item(requestBuilder, null);
            case 17:
                Tracks.Group empty = Tracks.Group.EMPTY;
                // An absent list returns the shared `EMPTY` group. Otherwise each listed int is
                // marked true, and repeated ints collapse into one entry.
                ArrayList integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (integerArrayList == null) {
                    return Tracks.Group.EMPTY;
                } else {
                    SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                    for (int index = 0; index < integerArrayList.size(); index++) {
                        sparseBooleanArray.append(((Integer) integerArrayList.get(index)).intValue(), true);
                    }
                    return new Tracks.Group(new ArraySet(sparseBooleanArray, null), null);
                }
            default:
                // Reached by every selector not named above. The three ints default to -1, and the
                // byte array is null when absent.
                return new Rating(bundle.getInt(Rating.field(0), -1), bundle.getInt(Rating.field(1), -1), bundle.getInt(Rating.field(2), -1), bundle.getByteArray(Rating.field(3)));
        }
    }

    @Override
    public String deviceType(Object obj) {
        // Features are checked in a fixed order: television, watch, automotive, then embedded. The
        // first match wins, so a device reporting both television and watch gets "tv". With no
        // match the result is "".
        Context context = (Context)obj;
        int i = android.os.Build.VERSION.SDK_INT;
        String mediaRouteActionProvider;
        boolean hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.type.television");
        if (hasSystemFeature) mediaRouteActionProvider = "tv";
        else {
            hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
            if (hasSystemFeature) mediaRouteActionProvider = "watch";
            else {
                hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.type.automotive");
                if (hasSystemFeature) mediaRouteActionProvider = "auto";
                else {
                    // The embedded check runs only on API level 26 or higher. Older levels go
                    // straight to "".
                    if (i >= 26) {
                        hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.type.embedded");
                        if (hasSystemFeature) mediaRouteActionProvider = "embedded";
                        else mediaRouteActionProvider = "";
                    } else mediaRouteActionProvider = "";
                }
            }
        }
        return mediaRouteActionProvider;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        com.applovin.exoplayer2.g_2 bundleParse;
        // Selector 12 decodes with `ac_2.b`; every other value uses `c_3.d`.
        switch (c) {
            case 12:
                bundleParse = ac_2.b(bundle);
                break;
            default:
                bundleParse = com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
                break;
        }
        return bundleParse;
    }

    @Override
    public Animator getAnimator() {
        Animator animatorofFloat;
        // A new animator is built on each call. Selector 1 uses a fast-out-linear-in curve, with
        // listener argument 5 and `i_2.a` argument 4. Every other selector uses a decelerate
        // curve, with 10 and 9.
        switch (c) {
            case 1:
                TweenAnimator animator = new TweenAnimator();
                animator.setInterpolator(new FastOutLinearInInterpolator());
                animator.updateListener = new UpdateListener(animator, 5);
                i_2.a(animator, 4);
                animatorofFloat = animator;
                break;
            default:
                animator = new TweenAnimator();
                animator.setInterpolator(new DecelerateInterpolator());
                animator.updateListener = new UpdateListener(animator, 10);
                i_2.a(animator, 9);
                animatorofFloat = animator;
                break;
        }

        return animatorofFloat;
    }

    @Override
    public float getInterpolation(float input) {
        // Ignores the selector: every call fetches the `EASE_IN` interpolator, passing null, and
        // applies it to `input`.
        return Transition.getInterpolator(Transition.EASE_IN, null).getInterpolation(input);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        com.applovin.exoplayer2.e.h_2[] factors;
        // Selector 7 and selector 9 each use their own factory method. All other values take the
        // third factory's result.
        switch (c) {
            case 7:
                factors = com.applovin.exoplayer2.e.a.a_2.e();
                break;
            case 9:
                factors = com.applovin.exoplayer2.e.i.a_2.b();
                break;
            default:
                factors = com.applovin.exoplayer2.e.j.a_2.d();
                break;
        }
        return factors;
    }

    @Override
    public void accept(Object obj) {
        // Selectors 4 and 5 only cast to `output.Sink` and null-check it. A wrong type throws
        // `ClassCastException` and null throws `NullPointerException`. Every other selector casts
        // to `a_2` and calls `c()`.
        switch (c) {
            case 4: Objects.requireNonNull((output.Sink)obj); break;
            case 5: Objects.requireNonNull((output.Sink)obj); break;
            default: ((com.applovin.exoplayer2.d.g_2.a_2)obj).c(); break;
        }
    }

    @Override
    public void release() {
        // Ignores the selector and passes straight to `ReleaseHelper.release()`.
        ReleaseHelper.release();
    }
}
