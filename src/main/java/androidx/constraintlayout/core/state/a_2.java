/*
 * Bundles many single-method callbacks into one class, so that one object can stand in for any of
 * the interfaces it implements. Each constructor stores one argument in d and a fixed tag in c,
 * and neither changes afterwards. The methods that serve several branches (apply, execute, invoke,
 * releaseOutputBuffer, timeUsToTargetTime) switch on c to pick a branch, while the others cast d
 * directly. An instance should therefore only be called through the interface that matches the
 * constructor that built it; any other call fails with a ClassCastException on d.
 */
package androidx.constraintlayout.core.state;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.core.util.Predicate;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import backend.HttpUploadBackend;

import backendmodel.ServerResponse;
import backendmodel.ServerResponseImpl;

import kotlin.jvm.functions.Function2;

import codec.CodecDetails;
import codec.CodecSelector;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.m.m_2;

import drm.DrmEvents;

import encoders.EncodingFailure;

import extractor.BinarySearchSeek;
import extractor.StreamInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoders.JsonPayloadEncoder;

import listing.SelectionController;

import logging.LogUtil;

import com.google.android.exoplayer2.metadata.Metadata;

import navigation.NavBar;

import persistence.EventDatabase;
import persistence.StoreHelper;
import persistence.StoreQuery;
import persistence.StoreTask;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.DeviceInfo;
import player.PlayerApi;
import player.PlayerCore;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Consumer;

import retry.RetryLoop;

import runtime.DeliveryContext;

import scheduling.ContextScheduler;
import scheduling.UploadCoordinator;

import selection.ItemTracker;

import com.google.android.exoplayer2.text.CueGroup;

import video.VideoDimensions;

public final class a_2 implements Interpolator, Predicate, InputConnectionCompat.OnCommitContentListener,
        FragmentResultListener, NavBar.SelectionListener, SupportSQLiteOpenHelper.Factory, ItemTracker.Condition,
        com.applovin.exoplayer2.e.a_2.d_2, s_2.a_2, com.applovin.exoplayer2.c.i_2.a_2, m_2.b_2.a_2, RetryLoop.Attempt,
        EventDatabase.ValueSource, EventDatabase.RowMapper, ListenerSet.Event, Consumer,
        BinarySearchSeek.TimestampConverter, CodecSelector.ScoreFunction {

   // Selects which of the merged callbacks this instance performs on d.
   public final int c;
   /**
    * The object the callbacks act on; its real type is fixed by the constructor and recovered by a
    * cast in each method.
    */
   public final Object d;

   /**
    * Hands the stored exception to a DRM listener; this matches instances built from an Exception.
    */
   @Override
   public final void accept(Object listener) {
      Exception error = (Exception) this.d;
      ((DrmEvents.Listener) listener).onError(error);
   }

   /**
    * With tag 12 this sends one gzip-compressed JSON upload over HTTP; with any other tag it
    * drains a Cursor into the stored map. Checked exceptions from either branch are rethrown
    * unchanged through sneakyThrow.
    */
   @Override
   public final Object apply(Object input) {
      try {
         switch (this.c) {
         case 12: {
            HttpUploadBackend backend = (HttpUploadBackend) this.d;
            HttpUploadBackend.Request request = (HttpUploadBackend.Request) input;
            Objects.requireNonNull(backend);
            LogUtil.info("CctTransportBackend", "Making request to: %s", request.url);
            // Only the connection object is created here; the network is first touched by
            // getOutputStream below.
            HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
            // below and are returned to the caller.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
            // This header declares the gzip that the GZIPOutputStream below applies to the body.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.apiKey;
            // The API key header is sent only when the request carries a key.
            if (apiKey != null) {
               connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            // Closing the streams at the end of this block finishes the gzip trailer before the
            // response is read. Connection failures surface as a 500 response, and encoding or
            // other I/O failures as a 400, instead of throwing.
            try (OutputStream outputStream = connection.getOutputStream();
                 OutputStream stream = new GZIPOutputStream(outputStream)) {
               ((JsonPayloadEncoder) backend.dataEncoder).encode(request.body,
                     new BufferedWriter(new OutputStreamWriter(stream)));
            } catch (ConnectException | UnknownHostException e) {
               LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
               return new HttpUploadBackend.Response(500, null, 0L);
            } catch (EncodingFailure | IOException e) {
               LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
               return new HttpUploadBackend.Response(400, null, 0L);
            }

            // Reading the status code completes the request and waits for the server's reply.
            int responseCode = connection.getResponseCode();
            LogUtil.info("CctTransportBackend", "Status Code: %d", responseCode);
            LogUtil.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            LogUtil.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // Any code other than a redirect or 200 is returned with no redirect URL and a zero
            // wait.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
               if (responseCode != 200) {
                  return new HttpUploadBackend.Response(responseCode, null, 0L);
               }
               // The body is decompressed only when the server labels it gzip; otherwise the raw
               // stream is parsed.
               try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                          ? new GZIPInputStream(inputStream) : inputStream) {
                  // Only the server's requested wait before the next upload is kept from the
                  // parsed JSON body.
                  long nextRequestWaitMillis = ((ServerResponseImpl) ServerResponse.fromJson(
                        new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                  return new HttpUploadBackend.Response(responseCode, null, nextRequestWaitMillis);
               }
            }
            // Redirects hand the new location back to the caller.
            String location = connection.getHeaderField("Location");
            return new HttpUploadBackend.Response(responseCode, new URL(location), 0L);
         }
         default: {
            // Groups rows by the id in column 0, creating each set on first sight. For example,
            // rows (5,"a","x") and (5,"b","y") leave the map with key 5 holding two metadata
            // entries built from columns 1 and 2. The map is filled in place, so null is returned.
            Map metadataById = (Map) this.d;
            Cursor cursor = (Cursor) input;
            while (cursor.moveToNext()) {
               long id = cursor.getLong(0);
               Set set = (Set) metadataById.get(id);
               if (set == null) {
                  set = new HashSet<>();
                  metadataById.put(id, set);
               }
               set.add(new EventDatabase.EventMetadata(cursor.getString(1), cursor.getString(2), null));
            }
            return null;
         }
         }
      } catch (Throwable thrown) {
         // The throw keyword is only there to satisfy the compiler; sneakyThrow itself already
         // throws.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean matches(int position) {
      // True only when the item at position is the same reference as the selected item; an equal
      // but different object does not match.
      SelectionController controller = (SelectionController) this.d;
      if (controller.current().items.get(position) == controller.selectedItem) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final Object execute() {
      // Tags 13 and 15 return the stored task's or query's result, and tag 14 resets the
      // coordinator's metrics store. Any other tag schedules every active context loaded from the
      // event store, passing 1 as the second argument of schedule.
      switch (this.c) {
      case 13:
         return ((StoreTask) this.d).run();
      case 14:
         ((UploadCoordinator) this.d).metricsStore.reset();
         return null;
      case 15:
         return ((StoreQuery) this.d).query();
      default: {
         ContextScheduler scheduler = (ContextScheduler) this.d;
         for (DeliveryContext context : scheduler.eventStore.loadActiveContexts()) {
            scheduler.workScheduler.schedule(context, 1);
         }
         return null;
      }
      }
   }

   @Override
   public final int getScore(Object item) {
      Format format = (Format) this.d;
      CodecDetails codec = (CodecDetails) item;
      int score = -1;
      try {
         score = codec.supportsFormat(format) ? 1 : 0;
      } catch (CodecSelector.QueryException e) {
         // a failed query keeps the lowest score
      }
      return score;
   }

   @Override
   public final void invoke(Object listener) {
      // Sends the stored value to the matching player listener callback. The default branch serves
      // tag 26, the video size.
      switch (this.c) {
      case 20: {
         MediaMetadata details = (MediaMetadata) this.d;
         PlayerApi.Listener playerListener = (PlayerApi.Listener) listener;
         playerListener.onMediaDetailsChanged(details);
         return;
      }
      case 21:
         ((PlayerApi.Listener) listener).onDeviceChanged((DeviceInfo) this.d);
         return;
      // Reads the metadata from the handler's outer player when the event is delivered, not when
      // this instance was built.
      case 22:
         ((PlayerApi.Listener) listener).onMediaDetailsChanged(((PlayerCore.ComponentHandler) this.d).this$0.metadata);
         return;
      case 23:
         ((PlayerApi.Listener) listener).onMetadata((Metadata) this.d);
         return;
      case 24:
         ((PlayerApi.Listener) listener).onCues((List) this.d);
         return;
      case 25:
         ((PlayerApi.Listener) listener).onCueSet((CueGroup) this.d);
         return;
      default:
         ((PlayerApi.Listener) listener).onVideoSizeChanged((VideoDimensions) this.d);
      }
   }

   /**
    * Each constructor pairs one argument type with a fixed tag; the tag only matters to methods
    * that switch on c.
    */
   public a_2(Context context) {
      this.c = 5;
      this.d = context;
   }

   public a_2(SQLiteDatabase database) {
      this.c = 18;
      this.d = database;
   }

   public a_2(View view) {
      this.c = 2;
      this.d = view;
   }

   public a_2(NavController navController) {
      this.c = 4;
      this.d = navController;
   }

   public a_2(StreamInfo streamInfo) {
      this.c = 28;
      this.d = streamInfo;
   }

   public a_2(l_2 factory) {
      this.c = 8;
      this.d = factory;
   }

   public a_2(com.applovin.exoplayer2.e.p_2 converter) {
      this.c = 7;
      this.d = converter;
   }

   public a_2(com.applovin.exoplayer2.i.c_2 decoder) {
      this.c = 9;
      this.d = decoder;
   }

   public a_2(com.applovin.exoplayer2.i.d_2 decoder) {
      this.c = 10;
      this.d = decoder;
   }

   public a_2(m_2 displayOwner) {
      this.c = 11;
      this.d = displayOwner;
   }

   public a_2(HttpUploadBackend backend) {
      this.c = 12;
      this.d = backend;
   }

   /**
    * Tag 27 pairs with accept, which forwards the error to DRM listeners.
    */
   public a_2(Exception error) {
      this.c = 27;
      this.d = error;
   }

   public a_2(String easing) {
      this.c = 0;
      this.d = easing;
   }

   public a_2(List cues) {
      this.c = 24;
      this.d = cues;
   }

   /**
    * Tag 19 reaches the Cursor-grouping default branch of apply.
    */
   public a_2(Map metadataById) {
      this.c = 19;
      this.d = metadataById;
   }

   public a_2(java.util.function.Predicate predicate) {
      this.c = 1;
      this.d = predicate;
   }

   public a_2(SelectionController controller) {
      this.c = 6;
      this.d = controller;
   }

   public a_2(VideoDimensions videoSize) {
      this.c = 26;
      this.d = videoSize;
   }

   public a_2(Metadata metadata) {
      this.c = 23;
      this.d = metadata;
   }

   public a_2(UploadCoordinator coordinator) {
      this.c = 14;
      this.d = coordinator;
   }

   /**
    * Tag 16 reaches the scheduling default branch of execute.
    */
   public a_2(ContextScheduler scheduler) {
      this.c = 16;
      this.d = scheduler;
   }

   public a_2(StoreQuery query) {
      this.c = 15;
      this.d = query;
   }

   public a_2(StoreTask task) {
      this.c = 13;
      this.d = task;
   }

   public a_2(StoreHelper helper) {
      this.c = 17;
      this.d = helper;
   }

   public a_2(Function2 handler) {
      this.c = 3;
      this.d = handler;
   }

   public a_2(PlayerCore.ComponentHandler handler) {
      this.c = 22;
      this.d = handler;
   }

   /**
    * Tag 29 pairs with getScore, which tests codecs against this format.
    */
   public a_2(Format format) {
      this.c = 29;
      this.d = format;
   }

   public a_2(DeviceInfo device) {
      this.c = 21;
      this.d = device;
   }

   public a_2(MediaMetadata details) {
      this.c = 20;
      this.d = details;
   }

   public a_2(CueGroup cueSet) {
      this.c = 25;
      this.d = cueSet;
   }

   @Override
   public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
      // Keeps the incoming name, callback and flags but swaps in the stored Context, then
      // delegates to the framework factory.
      return new FrameworkSQLiteOpenHelperFactory().create(new SupportSQLiteOpenHelper.Configuration((Context) this.d,
            configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery));
   }

   @Override
   public final s_2 createProgressiveMediaExtractor() {
      return u_2.a_2.b((l_2) this.d);
   }

   @Override
   public final float getInterpolation(float value) {
      // Looks up the interpolator from the easing string on every call, passing -1 as the first
      // argument, and evaluates it at value.
      return Transition.getInterpolator(-1, (String) this.d).getInterpolation(value);
   }

   @Override
   public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle options) {
      // Wraps the committed URI, description, link and extras as content with the input method as
      // its source.
      ContentInfoCompat payload = new ContentInfoCompat.Builder(new ClipData(contentInfo.getDescription(),
            new ClipData.Item(contentInfo.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(contentInfo.getLinkUri()).setExtras(options).build();
      // performReceiveContent returns whatever was not consumed, so getting the same object back
      // means nothing handled it and false is reported.
      return ViewCompat.performReceiveContent((View) this.d, payload) != payload;
   }

   @Override
   public final void onDefaultDisplayChanged(Display display) {
      m_2.a((m_2) this.d, display);
   }

   /**
    * Forwards the request key and result bundle to the stored two-argument function, discarding
    * its return value.
    */
   @Override
   public final void onFragmentResult(String requestKey, Bundle result) {
      ((Function2) this.d).invoke(requestKey, result);
   }

   @Override
   public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
      // Tag 9 passes the buffer to a static method of c_2 together with the stored decoder; any
      // other tag calls the stored d_2 decoder directly.
      switch (this.c) {
      case 9:
         com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.d, (k_2) buffer);
         return;
      default:
         ((com.applovin.exoplayer2.i.d_2) this.d).a((k_2) buffer);
      }
   }

   @Override
   public final boolean test(Object item) {
      // Only ClipData.Item inputs are accepted; any other object fails the cast.
      return ((java.util.function.Predicate) this.d).test((ClipData.Item) item);
   }

   @Override
   public final long timeUsToTargetTime(long timeUs) {
      // Tag 7 converts through the stored p_2; any other tag maps the time to a sample through the
      // stored StreamInfo.
      switch (this.c) {
      case 7:
         return ((com.applovin.exoplayer2.e.p_2) this.d).a(timeUs);
      default:
         return ((StreamInfo) this.d).timeToSample(timeUs);
      }
   }

   // Rethrows checked exceptions that the implemented interfaces do not declare.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception propagates unwrapped. The
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
