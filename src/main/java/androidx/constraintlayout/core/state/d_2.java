/*
 * Groups another set of unrelated single-method callbacks in one final class, with each interface
 * method choosing its branch from the final int field c. The thirty static instances fix the
 * indices; an index with no case in a method runs that method's default. The branches cover
 * extractor factories, bundle restorers for ratings, metadata, player positions, timeline periods
 * and track groups, database query functions, a codec ranking, interpolation, animators and a view
 * binder. Several methods, such as getScore, getInterpolation, invoke and bind, ignore c entirely
 * and act the same for every instance. The Uri-taking methods pass this instance to shared
 * extractor helpers, and createExtractors falls back to a private helper.
 */
package androidx.constraintlayout.core.state;

import android.animation.Animator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import ads.AdPlaybackState;

import animator.Animations;

import callbacks.Callback;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

import events.Listener;

import exoplayer.Bundleable;
import exoplayer.HeartRating;
import exoplayer.MediaItem;
import exoplayer.MediaMetadata;
import exoplayer.Player;
import exoplayer.Rating;
import exoplayer.Timeline;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;

import hooks.Hook;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;

import app.model.IconBinder;
import app.model.ViewBinder;

import persistence.SQLiteEventStore;

import rawformat.RawExtractor;

import source.TrackGroup;
import source.TrackGroupArray;

import streamformat.StreamExtractor;

import util.Assertions;
import util.BundleableUtil;
import util.Util;

// One class standing in for many small callbacks; the index passed to the constructor selects the behaviour.
public final class d_2 implements Interpolator, Animations.AnimatorProvider, Callback, Hook, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, l_2, p_2.a_2, SQLiteEventStore.Function, Bundleable.Creator, ExtractorsFactory, MediaCodecUtil.ScoreProvider {
   /**
    * Shared instances for indices 0 to 29; the field name order follows the constructor argument.
    */
   public static final d_2 d = new d_2(0);
   public static final d_2 e = new d_2(1);
   public static final d_2 f = new d_2(2);
   public static final d_2 g_4 = new d_2(3);
   public static final d_2 h = new d_2(4);
   public static final d_2 i = new d_2(5);
   public static final d_2 j = new d_2(6);
   public static final d_2 k = new d_2(7);
   public static final d_2 l = new d_2(8);
   public static final d_2 m = new d_2(9);
   public static final d_2 n = new d_2(10);
   public static final d_2 o = new d_2(11);
   public static final d_2 s = new d_2(12);
   public static final d_2 t = new d_2(13);
   public static final d_2 u = new d_2(14);
   public static final d_2 v = new d_2(15);
   public static final d_2 w = new d_2(16);
   public static final d_2 x = new d_2(17);
   public static final d_2 y = new d_2(18);
   public static final d_2 z = new d_2(19);
   public static final d_2 A = new d_2(20);
   public static final d_2 B = new d_2(21);
   public static final d_2 C = new d_2(22);
   public static final d_2 D = new d_2(23);
   public static final d_2 E = new d_2(24);
   public static final d_2 F = new d_2(25);
   public static final d_2 G = new d_2(26);
   public static final d_2 H = new d_2(27);
   public static final d_2 I = new d_2(28);
   public static final d_2 J = new d_2(29);
   /**
    * Selector checked by every branching method; final, so an instance never changes behaviour.
    */
   public final int c;

   /**
    * Accepts any int; indices without a case in a method take that method's default branch.
    */
   public d_2(int variant){
      this.c = variant;
   }

   @Override
   public Extractor[] createExtractors_2() {
      // Index 26 returns a new StreamExtractor(0) and every other index a new RawExtractor, each
      // wrapped in a fresh one-element array.
      switch (this.c) {
         case 26 -> {
            return new Extractor[] {new StreamExtractor(0)};
         }
         default -> {
            return new Extractor[] {new RawExtractor()};
         }
      }
   }

   /**
    * Default extractor set for createExtractors; the private method c does not clash with the
    * field c because Java keeps methods and fields in separate namespaces.
    */
   private com.applovin.exoplayer2.e.h_2[] c() {
      return b0_2.b();
   }

   @Override
   public void accept(Object value) {
      // Indices 5 and 6 only null-check the listener, throwing NullPointerException on null; every
      // other index casts the value and calls a() on it.
      switch (this.c) {
         case 5 -> Objects.requireNonNull((Listener)value);
         case 6 -> Objects.requireNonNull((Listener)value);
         default -> ((com.applovin.exoplayer2.d.g_2.a_2)value).a();
      }
   }

   @Override
   public Object apply(Object value) {
      // Index 20 runs a query that returns each transport context at most once, keeping only
      // contexts that at least one event row references through context_id. The cursor goes to
      // SQLiteEventStore.E with b_2.u, and the result is treated as a List.
      switch (this.c) {
         case 20 -> {
            SQLiteDatabase database = (SQLiteDatabase)value;
            return (List)SQLiteEventStore.E(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), b_2.u);
         }
         default -> {
            Cursor cursor = (Cursor)value;
            // Any other index reports, boxed, whether the cursor holds at least one row, so an
            // empty result gives false.
            if (cursor.getCount() > 0) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   @Override
   public Bundleable fromBundle_2(Bundle bundle) {
      switch (this.c) {
         // Asserts the stored type is 0. The flag under key 1 says whether a value was set; if it
         // is set, key 2 gives the value. For example, type 0, flag true and value false give new
         // HeartRating(false), while flag false gives the unset HeartRating().
         case 22 -> {
            boolean isHeartRating = false;
            if (bundle.getInt(HeartRating.a(0), -1) == 0) {
               isHeartRating = true;
            }

            Assertions.b(isHeartRating);
            return bundle.getBoolean(HeartRating.a(1), false) ? new HeartRating(bundle.getBoolean(HeartRating.a(2), false)) : new HeartRating();
         }
         case 23 -> {
            // Text fields are copied straight from the bundle and stay null when their keys are
            // absent.
            MediaMetadata.Builder builder = new MediaMetadata.Builder();
            builder.a = bundle.getCharSequence(MediaMetadata.b(0));
            builder.b = bundle.getCharSequence(MediaMetadata.b(1));
            builder.c = bundle.getCharSequence(MediaMetadata.b(2));
            builder.d = bundle.getCharSequence(MediaMetadata.b(3));
            builder.e = bundle.getCharSequence(MediaMetadata.b(4));
            builder.f = bundle.getCharSequence(MediaMetadata.b(5));
            builder.g = bundle.getCharSequence(MediaMetadata.b(6));
            byte[] data = bundle.getByteArray(MediaMetadata.b(10));
            Integer dataType;
            // Integer fields are read through g_2.a only when their key exists; otherwise the
            // builder field is left untouched.
            if (bundle.containsKey(MediaMetadata.b(29))) {
               dataType = g_2.a(29, bundle);
            } else {
               dataType = null;
            }

            // Cloning the array means the built metadata does not share the byte array that the
            // bundle holds.
            builder.j = data != null ? (byte[])data.clone() : null;
            builder.k = dataType;
            builder.l = (Uri)bundle.getParcelable(MediaMetadata.b(11));
            builder.w = bundle.getCharSequence(MediaMetadata.b(22));
            builder.x = bundle.getCharSequence(MediaMetadata.b(23));
            builder.y = bundle.getCharSequence(MediaMetadata.b(24));
            builder.B = bundle.getCharSequence(MediaMetadata.b(27));
            builder.C = bundle.getCharSequence(MediaMetadata.b(28));
            builder.D = bundle.getCharSequence(MediaMetadata.b(30));
            builder.E = bundle.getBundle(MediaMetadata.b(1000));
            // A rating is restored only when its key exists and holds a non-null bundle; Rating.b
            // then picks the rating subtype from the type stored inside it.
            if (bundle.containsKey(MediaMetadata.b(8))) {
               Bundle ratingBundle = bundle.getBundle(MediaMetadata.b(8));
               if (ratingBundle != null) {
                  builder.h = (Rating)Rating.b.fromBundle_2(ratingBundle);
               }
            }

            if (bundle.containsKey(MediaMetadata.b(9))) {
               Bundle ratingBundle = bundle.getBundle(MediaMetadata.b(9));
               if (ratingBundle != null) {
                  builder.i = (Rating)Rating.b.fromBundle_2(ratingBundle);
               }
            }

            if (bundle.containsKey(MediaMetadata.b(12))) {
               builder.m = g_2.a(12, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(13))) {
               builder.n = g_2.a(13, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(14))) {
               builder.o = g_2.a(14, bundle);
            }

            // The boolean is read only when present, so the builder keeps its own default value
            // when the key is missing.
            if (bundle.containsKey(MediaMetadata.b(15))) {
               builder.p = bundle.getBoolean(MediaMetadata.b(15));
            }

            if (bundle.containsKey(MediaMetadata.b(16))) {
               builder.q = g_2.a(16, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(17))) {
               builder.r = g_2.a(17, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(18))) {
               builder.s = g_2.a(18, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(19))) {
               builder.t = g_2.a(19, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(20))) {
               builder.u = g_2.a(20, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(21))) {
               builder.v = g_2.a(21, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(25))) {
               builder.z = g_2.a(25, bundle);
            }

            if (bundle.containsKey(MediaMetadata.b(26))) {
               builder.A = g_2.a(26, bundle);
            }

            // Builds the metadata from all the fields set above.
            return builder.a();
         }
         case 24 -> {
            // Index fields default to -1 and time fields to TIME_UNSET, so missing keys read as
            // unset; the window and period uids are passed as null.
            int windowIndex = bundle.getInt(Player.PositionInfo.a(0), -1);
            Bundle itemBundle = bundle.getBundle(Player.PositionInfo.a(1));
            MediaItem mediaItem;
            if (itemBundle == null) {
               mediaItem = null;
            } else {
               mediaItem = (MediaItem)MediaItem.h.fromBundle_2(itemBundle);
            }

            int periodIndex = bundle.getInt(Player.PositionInfo.a(2), -1);
            long positionMs = bundle.getLong(Player.PositionInfo.a(3), com.google.android.exoplayer2.C.TIME_UNSET);
            long contentPositionMs = bundle.getLong(Player.PositionInfo.a(4), com.google.android.exoplayer2.C.TIME_UNSET);
            int adGroupIndex = bundle.getInt(Player.PositionInfo.a(5), -1);
            int adIndexInGroup = bundle.getInt(Player.PositionInfo.a(6), -1);
            return new Player.PositionInfo(null, windowIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInGroup);
         }
         case 25 -> {
            // Missing keys give window index 0, duration TIME_UNSET, position 0 and placeholder
            // false. A missing ad bundle falls back to the shared AdPlaybackState.h.
            int windowIndex = bundle.getInt(Timeline.Period.h(0), 0);
            long durationUs = bundle.getLong(Timeline.Period.h(1), com.google.android.exoplayer2.C.TIME_UNSET);
            long positionInWindowUs = bundle.getLong(Timeline.Period.h(2), 0L);
            boolean isPlaceholder = bundle.getBoolean(Timeline.Period.h(3));
            Bundle adBundle = bundle.getBundle(Timeline.Period.h(4));
            AdPlaybackState adPlaybackState;
            if (adBundle != null) {
               adPlaybackState = (AdPlaybackState)AdPlaybackState.j.fromBundle_2(adBundle);
            } else {
               adPlaybackState = AdPlaybackState.h;
            }

            Timeline.Period period = new Timeline.Period();
            // Sets the period's fields with null id and uid, then returns the new period.
            period.i(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
            return period;
         }
         default -> {
            TrackGroupArray empty = TrackGroupArray.e;
            // The group list is stored under the key "0" (zero in base 36). A missing list gives
            // an empty TrackGroupArray; otherwise BundleableUtil.a restores each entry with the
            // TrackGroup.g creator.
            ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
            if (groupBundles == null) {
               return new TrackGroupArray();
            } else {
               return new TrackGroupArray((TrackGroup[])BundleableUtil.a(TrackGroup.g, groupBundles).toArray(new TrackGroup[0]));
            }
         }
      }
   }

   @Override
   public float getInterpolation(float fraction) {
      // Every instance uses the overshoot curve whatever c holds, looked up again on each call.
      return Transition.getInterpolator(Transition.OVERSHOOT, null).getInterpolation(fraction);
   }

   @Override
   public int getScore(Object value) {
      // Ranks decoders by name: names starting with "OMX.google" or "c2.android" score 1. When
      // Util.a is below 26, "OMX.MTK.AUDIO.DECODER.RAW" scores -1, and every other name scores 0.
      // For example, "OMX.google.aac.decoder" gives 1.
      MediaCodecInfo codecInfo = (MediaCodecInfo)value;
      String name = codecInfo.a;
      if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
         return 1;
      } else {
         return Util.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
      }
   }

   @Override
   public Animator getAnimator() {
      // Indices 1 and 2 return null, so callers holding those instances get no animator; every
      // other index delegates to Animations.createSecondaryAnimator().
      switch (this.c) {
         case 1 -> {
            Animations.Style[] styles = Animations.Style.values();
            return null;
         }
         case 2 -> {
            Animations.Style[] styles = Animations.Style.values();
            return null;
         }
         default -> {
            return Animations.createSecondaryAnimator();
         }
      }
   }

   @Override
   public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
      // Each listed index restores through its own static b helper; every unlisted index uses
      // v_2.b.
      switch (this.c) {
         case 7 -> {
            return ab_2.e_2.b(bundle);
         }
         case 8 -> {
            return an.a_2.b(bundle);
         }
         case 9 -> {
            return com.applovin.exoplayer2.b.d_2.b(bundle);
         }
         case 15 -> {
            return ad_2.b(bundle);
         }
         case 16 -> {
            return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
         }
         case 17 -> {
            return com.applovin.exoplayer2.m.b_2.b(bundle);
         }
         default -> {
            return v_2.b(bundle);
         }
      }
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] createExtractors() {
      // Indices 11, 12 and 13 each have their own extractor set; every other index uses the
      // private helper c().
      switch (this.c) {
         case 11 -> {
            return com.applovin.exoplayer2.e.b.b_2.d();
         }
         case 12 -> {
            return com.applovin.exoplayer2.e.g.e_2.e();
         }
         case 13 -> {
            return ac_2.e();
         }
         default -> {
            return c();
         }
      }
   }

   /**
    * Ignores c: every instance casts the listener to an.b_2 and calls b() on it.
    */
   @Override
   public void invoke(Object listener) {
      ((an.b_2)listener).b();
   }

   /**
    * Ignores c and wraps the group in a new IconBinder on each call.
    */
   @Override
   public ViewBinder bind(ViewGroup group) {
      return new IconBinder(group);
   }

   /**
    * Passes this instance with the Uri and header map to b0_2.a without branching on c.
    */
   @Override
   public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
      return b0_2.a(this, uri, map);
   }

   /**
    * The same delegation for the other extractor interface, going through
    * ExtractorsFactoryDefaults.createExtractors.
    */
   @Override
   public Extractor[] b(Uri uri, Map map) {
      return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
   }
}
