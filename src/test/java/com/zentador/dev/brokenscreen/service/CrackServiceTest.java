/*
 * Starts CrackService through Robolectric's ServiceController with the static CrackService.detail
 * set to a CategoryItem whose frame PNGs and WAV sound are written to the files FileUtils maps
 * their URLs to. Each test then drives the overlay view the service adds to the window manager.
 * BROKEN is driven by accelerometer events, BUG by looper time, and FIRE and ELECTRIC by touch
 * events. The tests check child views, layout sizes, player source and repeat mode, vibration, and
 * the foreground notification with its Stop action. Overlay permission is granted before each
 * test, and detail is reset afterwards because it is static.
 */
package com.zentador.dev.brokenscreen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.trust.FileUtils;
import com.zentador.dev.brokenscreen.utils.widget.FullscreenOverlayLayout;
import com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import model.CategoryItem;
import views.MoveListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/** Each effect and the Stop action, through CrackService as the system starts it. */
@RunWith(RobolectricTestRunner.class)
public class CrackServiceTest {
    /**
     * The Robolectric application for the current test, used to reach system services.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granting overlay permission up front lets the service add its window. One test revokes
        // it again.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // detail is static, so it is cleared to keep one test's item from reaching the next.
        CrackService.detail = null;
    }

    @Test
    public void brokenShowsTheCrackAfterAShakeOnly() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager starts with no accelerometer, so one is registered before the
        // service starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // One frame and a count of 0.
        CrackService service = start(item("BROKEN", 1, 0)).get();
        FullscreenOverlayLayout overlay = overlay(service);
        // The overlay is attached to the window manager at once, before any shake.
        assertTrue(windowViews(service).contains(overlay));

        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Resting gravity, then after a real 150 ms sleep a slight tilt, must not count as a
        // shake.
        shake(sensors, accelerometer, 0f, 0f, 9.8f);
        Thread.sleep(150);
        shake(sensors, accelerometer, 0.5f, 0f, 9.8f);
        assertEquals("no crack before a shake", 0, overlay.getChildCount());

        Thread.sleep(150);
        // A large jolt on all three axes is the shake that adds the single crack image.
        shake(sensors, accelerometer, 60f, 60f, 60f);
        assertEquals(1, overlay.getChildCount());
        ImageView crack = (ImageView) overlay.getChildAt(0);
        Point screen = new Point();
        ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screen);
        assertEquals(screen.x, crack.getLayoutParams().width);
        // The crack is as wide as the real screen and 150 px taller, the same size the fire test
        // expects of the empty overlay.
        assertEquals(screen.y + 150, crack.getLayoutParams().height);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) overlay.getLayoutParams();
        // Once the crack is shown the overlay window takes no touches, so they reach the apps
        // below.
        assertTrue("touches go through once shown", (window.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(FileUtils.getOutputFile(CrackService.detail.getSound()).getPath(), service.getPlayer().source);
        // Repeat mode 0 here, against 2 in the looping fire test.
        assertEquals("the crack sound plays once", 0, service.getPlayer().getExoPlayer().getRepeatMode());
        assertTrue(shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void brokenWithoutASoundShowsTheSameCrackOnALaterShake() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CategoryItem item = item("BROKEN", 1, 0);
        // The item is rebuilt with an empty sound argument, keeping the frames that item() wrote.
        CrackService service = start(new CategoryItem("BROKEN", "BROKEN", "", item.getImages(), "", "", "", "", 0)).get();
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shake(sensors, accelerometer, 0f, 0f, 9.8f);
        Thread.sleep(150);
        shake(sensors, accelerometer, 60f, 60f, 60f);
        Thread.sleep(150);
        shake(sensors, accelerometer, 0f, 0f, 9.8f);
        // Shake followed by another resting reading still leaves exactly one crack view, so
        // without a sound the crack appears and is not duplicated.
        assertEquals(1, overlay(service).getChildCount());
    }

    @Test
    public void bugAddsThreeMovingBugsPerUnitOfTheDrawnNumber() throws Exception {
        // Two frames and a count of 8.
        CrackService service = start(item("BUG", 2, 8)).get();
        MoveListView bugs = null;
        for (int i = 0; i < overlay(service).getChildCount(); i++) {
            if (overlay(service).getChildAt(i) instanceof MoveListView) bugs = (MoveListView) overlay(service).getChildAt(i);
        }
        int count = bugs.getChildCount();
        // A number is drawn from 5 up to the count, exclusive, and each unit gives three bugs.
        // With count 8 that allows 15, 18 or 21 children.
        assertTrue("drawn number from 5 up to the count: " + count, count % 3 == 0 && count >= 15 && count < 24);
        // Every bug view has its own moving animation.
        assertEquals(count, bugs.getMovingAnimations().size());
        View bug = bugs.getChildAt(0);
        // Each bug is 100 dp wide, converted with the system density and rounded.
        assertEquals(Math.round(100 * android.content.res.Resources.getSystem().getDisplayMetrics().density), bug.getLayoutParams().width);
        float x = bug.getTranslationX();
        float y = bug.getTranslationY();
        // Three seconds of looper time let the move animations run. A bug that has finished and
        // been detached also passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("bugs wander", x != bug.getTranslationX() || y != bug.getTranslationY() || bug.getParent() == null);
    }

    @Test
    public void bugWithACountUpToFiveShowsThatMany() throws Exception {
        CrackService service = start(item("BUG", 2, 3)).get();
        // With a count of 3, which is five or fewer, exactly 3 × 3 = 9 bugs appear.
        assertEquals(9, ((MoveListView) overlay(service).getChildAt(0)).getChildCount());
    }

    @Test
    public void withoutOverlayPermissionTheServiceRunsAndStopsWithoutItsWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        ServiceController<CrackService> controller = start(item("BUG", 2, 8));
        // Without the permission the overlay view is still built but never added to the window
        // manager, and destroy must still succeed.
        assertFalse(windowViews(controller.get()).contains(overlay(controller.get())));
        controller.destroy();
    }

    @Test
    public void fireAddsAnAnimationWhereEachTouchLifts() throws Exception {
        CrackService service = start(item("FIRE1", 3, 0)).get();
        FullscreenOverlayLayout overlay = overlay(service);
        // 50 ms of looper time lets the overlay be laid out, so its measured size can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Point screen = new Point();
        ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screen);
        assertEquals("the empty overlay spans the screen, so a first touch lands", screen.x, overlay.getWidth());
        assertEquals(screen.y + 150, overlay.getHeight());
        touch(overlay, MotionEvent.ACTION_DOWN, 100, 200);
        // A press alone adds nothing; fire appears only when a touch lifts.
        assertEquals(0, overlay.getChildCount());
        touch(overlay, MotionEvent.ACTION_UP, 100, 200);
        touch(overlay, MotionEvent.ACTION_UP, 40, 60);
        // Two lifts give two fire animations.
        assertEquals(2, overlay.getChildCount());
        // Child 1 is centred on the first lift at (100, 200), so each new fire is inserted at
        // index 0.
        ListImageAnimation fire = (ListImageAnimation) overlay.getChildAt(1);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) fire.getLayoutParams();
        // Margins place the top-left corner, so the start margin plus half the width lands on the
        // touch x of 100.
        assertEquals(100, at.getMarginStart() + at.width / 2);
        assertEquals(200, at.topMargin + at.height / 2);
        // One animation frame for each of the item's three images.
        assertEquals(3, fire.getListView().size());
        assertEquals("looping sound", 2, service.getPlayer().getExoPlayer().getRepeatMode());
        assertEquals(FileUtils.getOutputFile(CrackService.detail.getSound()).getPath(), service.getPlayer().source);
    }

    @Test
    public void electricShowsTheThunderUnderTheFingerWhileItIsDown() throws Exception {
        CrackService service = start(item("ELECTRIC", 3, 0)).get();
        ListImageAnimation thunder = service.getViewThunder();
        Vibrator vibrator = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
        // The thunder view exists from the start as the first overlay child, hidden by alpha 0.
        assertSame(thunder, overlay(service).getChildAt(0));
        assertEquals(0f, thunder.getAlpha(), 0f);

        touch(overlay(service), MotionEvent.ACTION_DOWN, 100, 200);
        assertEquals(1f, thunder.getAlpha(), 0f);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) thunder.getLayoutParams();
        // While the finger is down the view follows it, offset by half the service's width and
        // height so the finger sits at its centre. After the down x is 100 − width / 2, and after
        // the move y is 260 − height / 2.
        assertEquals(100 - service.getWidth() / 2, at.getMarginStart());
        touch(overlay(service), MotionEvent.ACTION_MOVE, 150, 260);
        at = (FrameLayout.LayoutParams) thunder.getLayoutParams();
        assertEquals(260 - service.getHeight() / 2, at.topMargin);
        // 150 ms of looper time lets the buzzing start while the finger stays down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue("buzz while down", shadowOf(vibrator).isVibrating());

        touch(overlay(service), MotionEvent.ACTION_UP, 150, 260);
        // Lifting hides the thunder again and stops both vibration and playback.
        assertEquals(0f, thunder.getAlpha(), 0f);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(service.getPlayer().getExoPlayer().getPlayWhenReady());
    }

    @Test
    public void stopFromTheNotificationEndsTheServiceAndRemovesTheOverlay() throws Exception {
        // Two frames for the FIRE2 effect.
        ServiceController<CrackService> controller = start(item("FIRE2", 2, 0));
        CrackService service = controller.get();
        FullscreenOverlayLayout overlay = overlay(service);
        touch(overlay, MotionEvent.ACTION_UP, 50, 50);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("CRACKED", notification.getChannelId());
        assertEquals("Broken screen", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Stop", notification.actions[0].title.toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Importance above IMPORTANCE_NONE means the channel is not blocked, so the notification
        // can be seen.
        assertTrue("the channel shows it", notifications.getNotificationChannel("CRACKED").getImportance() > NotificationManager.IMPORTANCE_NONE);

        // The Stop action's PendingIntent holds the Intent it will deliver. Replaying it as start
        // id 2 imitates a tap on Stop.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        controller.destroy();
        // After destroy the overlay is gone from the window manager and the player reference is
        // null.
        assertFalse(windowViews(service).contains(overlay));
        assertNull("player released", service.getPlayer().getExoPlayer());
    }

    private ServiceController<CrackService> start(CategoryItem item) {
        // The static item must be set before create, since the service is built from it.
        CrackService.detail = item;
        ServiceController<CrackService> controller =
                Robolectric.buildService(CrackService.class, new Intent(app, CrackService.class)).create().startCommand(0, 1);
        // Idling runs the work the service posted to the main thread while starting, before the
        // tests inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** An item of the type whose frames (small PNGs) and sound (a short WAV) are in FileUtils' files. */
    private static CategoryItem item(String type, int frames, int count) throws IOException {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < frames; i++) {
            String url = "http://content.test/" + type + "/frame" + i + ".png";
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            // Each frame has one red pixel at a different diagonal spot, so no two frames are the
            // same image.
            image.setRGB(i, i, 0xFFFF0000);
            // Each frame is written to the file FileUtils maps its URL to, the same lookup the
            // tests use to check the player's source.
            ImageIO.write(image, "png", FileUtils.getOutputFile(url));
            images.add(url);
        }
        String sound = "http://content.test/" + type + "/sound.wav";
        write(FileUtils.getOutputFile(sound), wav());
        return new CategoryItem(type, type, "", images, "", "", "", sound, count);
    }

    private static byte[] wav() {
        int samples = 1600;
        // A 44-byte header, then 1600 mono 16-bit samples at 8000 Hz, which is 0.2 s of sound.
        // That makes 3200 data bytes and a RIFF size of 36 + 3200. The byte rate is 8000 × 2 =
        // 16000 and the block align is 2.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        // A sine with a period of 8π, about 25 samples, and an amplitude of 8000 stays well within
        // the range of a short.
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(i / 4.0) * 8000));
        return b.array();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static FullscreenOverlayLayout overlay(CrackService service) {
        return (FullscreenOverlayLayout) service.getFloatView();
    }

    private static List<View> windowViews(CrackService service) {
        // The window manager's shadow lists the views added through it, which shows whether the
        // overlay is attached.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    private static void shake(SensorManager sensors, Sensor sensor, float x, float y, float z) {
        // Every event carries the same values shape of x, y, z and timestamp 1. Idling afterwards
        // runs whatever the listener posted to the main thread.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, y, z}).setTimestamp(1).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0; only the action and coordinates vary between calls.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch, and the looper is drained so work posted by the
        // touch runs before the next assertion.
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
