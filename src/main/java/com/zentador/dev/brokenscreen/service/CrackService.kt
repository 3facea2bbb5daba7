/*
 * Runs a foreground service that draws a full-screen overlay window whose content depends on the
 * type of the shared detail item. onCreate builds the stop notification, the window parameters and
 * the overlay view, then sets up by type: BROKEN listens to the accelerometer and shows a cracked
 * image on a shake, ELECTRIC adds a hidden frame animation, BUG fills the screen with moving
 * items, and the FIRE types set up nothing more there. One lazily built AppPlayer is shared by
 * playSound, pausePlayer, resumePlayer and releasePlayer, and its prepared callback decides
 * whether playback starts. Once something is shown, the window flags are recomputed and reapplied,
 * so for types other than fire and electric the overlay stops taking touches.
 */
package com.zentador.dev.brokenscreen.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.SensorListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Vibrator
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.app.NotificationCompat

import app.touch.CrackTouchListener
import app.trust.FileUtils

import com.bumptech.glide.Glide
import com.zentador.dev.brokenscreen.R
import com.zentador.dev.brokenscreen.utils.AppPlayer
import com.zentador.dev.brokenscreen.utils.widget.FullscreenOverlayLayout
import com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation

import logging.CrackLogger

import model.CategoryItem

import playback.PlayerHolder

import views.MoveListView

import kotlin.math.abs
import kotlin.random.Random

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class CrackService : Service(), View.OnTouchListener, SensorListener {
    private var x = 0f
    private var y = 0f
    private var z = 0f
    /**
     * Previous accelerometer readings, kept so the next sample can be compared against them.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private var windowManager: WindowManager? = null
    private var layoutParams: LayoutParams? = null
    private lateinit var crackedImage: ImageView
    private lateinit var listAnimation: ListImageAnimation
    lateinit var viewThunder: ListImageAnimation
    var width = 0
    var height = 0
    private var sensorManager: SensorManager? = null
    private var vibrator: Vibrator? = null
    lateinit var floatView: View
    private var overlayAdded = false
    var shown = false
    private var notificationManager: NotificationManager? = null
    private lateinit var moveListAnimation: MoveListView
    /**
     * Time of the last accepted sample. It starts at 0, so the first sample gives a huge interval
     * and a near-zero speed and can never count as a shake.
     */
    private var lastSensorTime: Long = 0

    inner class PlaybackListener : AppPlayer.Listener {
        /**
         * ELECTRIC leaves its prepared sound paused, while every other type starts playing as soon
         * as the source is ready.
         */
        override fun onPrepared() {
            if (detail?.type == "ELECTRIC") {
                pausePlayer()
            } else {
                resumePlayer()
            }
        }

        override fun onReset() {
        }

        override fun onEnded() {
        }

        override fun onError(error: PlaybackException) {
        }
    }

    /**
     * Built on first use through getPlayer(), so the listener and status holder are attached
     * before any source is loaded.
     */
    private val appPlayer by lazy {
        AppPlayer().apply {
            listener = PlaybackListener()
            statusListener = PlayerHolder(PlayerStatusAction(this@CrackService, this))
        }
    }
    val handler = Handler()
    /**
     * Vibrates for 100 ms and reposts itself every 100 ms, so vibration keeps going until
     * stopVibration removes the callback.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            vibrateOnce()
            handler.postDelayed(this, 100)
        }
    }
    val vibrateRunnable get() = runnable
    private val channelId = "CRACKED"

    /**
     * Sizes the image to the real display size plus 150 px of height; with a 1080x2400 display it
     * becomes 1080x2550. Only FIRE1, FIRE2 and BROKEN resolve the first image of detail, and any
     * other type loads an empty path.
     */
    fun showCrackedScreen() {
        val canvas = (floatView as FullscreenOverlayLayout)
        vibrateOnce()
        val point = Point()
        windowManager!!.defaultDisplay.getRealSize(point)
        val layoutParams = FrameLayout.LayoutParams(point.x, point.y + 150)
        crackedImage.layoutParams = layoutParams
        Glide.with(this)
            .load(
                when (detail?.type) {
                    "FIRE1" -> {
                        FileUtils.getOutputFile(detail?.images!![0]).path
                    }
                    "FIRE2" -> {
                        FileUtils.getOutputFile(detail?.images!![0]).path
                    }
                    "BROKEN" -> {
                        FileUtils.getOutputFile(detail?.images!![0]).path
                    }
                    else -> {
                        ""
                    }
                }
            )
            .centerCrop()
            .into(crackedImage)
        // A later shake (a blank sound keeps shake detection on) shows the same image again.
        if (crackedImage.parent == null) canvas.addView(crackedImage)
        playSound()
        shown = true
        // The flags change only in the params object, so the window sees them only after the
        // updateViewLayout below, and that call is skipped when the overlay was never added.
        updateWindowFlags()
        if (overlayAdded) windowManager?.updateViewLayout(floatView, this.layoutParams)
    }

    /**
     * Removing the callback ends the 100 ms repeat loop, and cancel stops a vibration that has
     * already started.
     */
    fun stopVibration() {
        handler.removeCallbacks(runnable)
        vibrator?.cancel()
    }

    private val notificationId = 10
    /**
     * Touches pass through the window only once something is shown and the type is not fire or
     * electric; otherwise the window keeps receiving touches and also hears about touches outside
     * it.
     */
    private fun updateWindowFlags() {
        layoutParams?.flags =
            LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL or LayoutParams.FLAG_LAYOUT_NO_LIMITS or LayoutParams.FLAG_FULLSCREEN or (if (!isFireOrElectric() && shown) LayoutParams.FLAG_NOT_TOUCHABLE else LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
    }

    private val actionStop = "ACTION_STOP"
    private fun isFireOrElectric() =
        detail?.type == "ELECTRIC" || detail?.type == "FIRE1" || detail?.type == "FIRE2"

    /**
     * Blank entries are skipped, so images ["a", "", "b"] give two resolved paths, in their
     * original order.
     */
    fun getImagePaths(): ArrayList<String> {
        val paths = ArrayList<String>()
        detail?.images?.forEach {
            if (it.isBlank().not()) {
                paths.add(FileUtils.getOutputFile(it).path)
            }
        }
        return paths
    }

    fun getPlayer(): AppPlayer {
        return appPlayer
    }

    /**
     * Does nothing when detail has no sound. Types outside the five listed keep whatever repeat
     * mode the player already had. A bad argument while loading is logged and swallowed rather
     * than stopping the service.
     */
    fun playSound() {
        try {
            if (detail?.sound.isNullOrBlank().not()) {
                when (detail?.type) {
                    "BROKEN" -> {
                        // BROKEN plays once, and the looping types repeat the whole sound. Both
                        // fields are set so the wrapper and the live player agree.
                        getPlayer().repeatMode = Player.REPEAT_MODE_OFF
                        getPlayer().exoPlayer?.setRepeatMode(Player.REPEAT_MODE_OFF)
                    }
                    "BUG" -> {
                        getPlayer().repeatMode = Player.REPEAT_MODE_ALL
                        getPlayer().exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
                    }
                    "FIRE1" -> {
                        getPlayer().repeatMode = Player.REPEAT_MODE_ALL
                        getPlayer().exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
                    }
                    "FIRE2" -> {
                        getPlayer().repeatMode = Player.REPEAT_MODE_ALL
                        getPlayer().exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
                    }
                    "ELECTRIC" -> {
                        getPlayer().repeatMode = Player.REPEAT_MODE_ALL
                        getPlayer().exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
                    }
                }

                // The previous player is torn down before the new source is loaded. Because
                // releasePlayer also unregisters the accelerometer, any call that gets this far
                // ends shake detection.
                releasePlayer()
                AppPlayer.load(getPlayer(), FileUtils.getOutputFile(detail?.sound ?: "").path, null, true, 0)
            }
        } catch (e: IllegalArgumentException) {
            CrackLogger.log(this, "processSingleVideo $e")
        }
    }

    /**
     * The wrapper state moves to PAUSE only when it is not loading, but playWhenReady is cleared
     * either way, so a source that is still loading will not start once it becomes ready.
     */
    fun pausePlayer() {
        try {
            val exoPlayer = getPlayer().exoPlayer
            if (exoPlayer != null) {
                if (getPlayer().loading.not()) {
                    getPlayer().setState(AppPlayer.PlayerState.PAUSE)
                }
                exoPlayer.getCurrentPosition()
                getPlayer().exoPlayer?.setPlayWhenReady(false)
            }
        } catch (e: IllegalStateException) {
            CrackLogger.log(this, "$e")
        }
    }

    /**
     * Mirrors pausePlayer: the state is set only when not loading, and playWhenReady makes a
     * loading source start when ready.
     */
    fun resumePlayer() {
        if (getPlayer().loading.not()) {
            getPlayer().state = AppPlayer.PlayerState.PLAYING
        }
        getPlayer().exoPlayer?.setPlayWhenReady(true)
    }

    /**
     * The order matters: playback is paused and the wrapper cleared first, then the ExoPlayer is
     * stopped, released and nulled, so later calls see no live player. The sensor is also dropped
     * here, which is how onDestroy and onTaskRemoved free it.
     */
    private fun releasePlayer() {
        pausePlayer()
        getPlayer().position = 0L
        getPlayer().source = ""
        getPlayer().reset()
        if (getPlayer().state == AppPlayer.PlayerState.PLAYING || getPlayer().state == AppPlayer.PlayerState.PAUSE) {
            getPlayer().state = AppPlayer.PlayerState.STOP
        }
        getPlayer().exoPlayer?.let {
            it.stop()
            it.release()
            getPlayer().exoPlayer = null
        }
        sensorManager?.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER)
        sensorManager = null
    }

    @SuppressLint("MissingPermission")
    private fun vibrateOnce() {
        try {
            if (vibrator == null) vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator?.vibrate(100)
        } catch (e: NullPointerException) {
            CrackLogger.log(this, "vibrateOneTime $e")
        }
    }

    companion object {
        /**
         * Shared static item that picks every type-specific branch in this service; it is read in
         * onCreate, so it must be set before the service starts.
         */
        @JvmField
        var detail: CategoryItem? = null
    }

    /**
     * Compared against the speed value from onSensorChanged, not against a raw acceleration.
     */
    private val shakeThreshold = 1100
    override fun onCreate() {
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification's tap and its Stop action both send ACTION_STOP back to this service,
        // where onStartCommand stops it.
        val stopIntent = Intent(this, CrackService::class.java)
        stopIntent.action = actionStop

        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getService(
                this, 0, stopIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            ) else PendingIntent.getService(
                this,
                0,
                stopIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }
        val notification: Notification = NotificationCompat
            .Builder(this, channelId)
            .setOngoing(true)
            .setContentTitle("Broken screen")
            .setContentText("Stop")
            .setSmallIcon(R.drawable.ic_logo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(false)
            .setContentIntent(pendingIntent)
            .setCategory(Notification.CATEGORY_SERVICE)
            .addAction(R.drawable.ic_logo, "Stop", pendingIntent).build()
        // Going foreground comes first, ahead of the sensor and window work.
        startForeground(101, notification)
        super.onCreate()
        windowManager =
            getSystemService(WINDOW_SERVICE) as WindowManager
        floatView =
            LayoutInflater.from(this).inflate(R.layout.layout_window_manager, null)
        if (detail?.type == "BROKEN") {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            if (sensorManager != null) {
                // registerListener reports whether the accelerometer is available; when it is not,
                // the listener is unregistered again and BROKEN never reacts to shakes.
                val accelerometerSupported = sensorManager!!.registerListener(
                    this,
                    SensorManager.SENSOR_ACCELEROMETER,
                    SensorManager.SENSOR_DELAY_GAME
                )
                if (!accelerometerSupported) {
                    sensorManager!!.unregisterListener(
                        this,
                        SensorManager.SENSOR_ACCELEROMETER
                    )
                }
            }
        }

        // The window starts at WRAP_CONTENT with the flags for the not-yet-shown state; later
        // views and flag changes are pushed with updateViewLayout.
        layoutParams = LayoutParams()
        layoutParams!!.apply {
            format = PixelFormat.TRANSLUCENT
        }
        updateWindowFlags()
        layoutParams!!.apply {
            type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            gravity = Gravity.CENTER
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }
        // Without overlay permission the view is never added, and the window calls below skip it.
        if (Settings.canDrawOverlays(this)) {
            if (overlayAdded) {
                windowManager?.removeView(floatView)
                overlayAdded = false
            }
            overlayAdded = true
            windowManager?.addView(floatView, layoutParams)
        }
        // Computed once here and handed to the touch listener at the end of onCreate.
        val markFireButton = isFireOrElectric()
        crackedImage = ImageView(this)
        listAnimation = ListImageAnimation(this, null)
        moveListAnimation = MoveListView(this)
        val page = 1
        viewThunder = ListImageAnimation(this, null)

        if (detail?.type == "ELECTRIC") {
            val canvas = (floatView as FullscreenOverlayLayout)
            val point = Point()
            windowManager!!.defaultDisplay.getRealSize(point)
            // Here page is 1, so the animation gets the same display size plus 150 px used for the
            // cracked image.
            width = point.x / page
            height = (point.y + 150) / page
            val layoutParams = FrameLayout.LayoutParams(width, height)
            viewThunder.setLayoutParams(layoutParams)
            viewThunder.centerCrop = false
            viewThunder.populate(getImagePaths(), true, true)
            // Inserted at index 0 beneath other children and fully transparent, so nothing is
            // visible until its alpha is raised; the sound is prepared now but stays paused
            // through PlaybackListener.
            viewThunder.alpha = 0f
            canvas.addView(viewThunder, 0)
            playSound()
        }
        if (detail?.type == "BUG") {
            val canvas = (floatView as FullscreenOverlayLayout)
            val point = Point()
            windowManager!!.defaultDisplay.getRealSize(point)
            val layoutParams = FrameLayout.LayoutParams(point.x, point.y + 150)
            moveListAnimation.setLayoutParams(layoutParams)
            detail?.let { categoryItem ->
                // Counts up to 5 are used as they are; a larger count draws from 5 up to it.
                val count = if (categoryItem.count <= 5) categoryItem.count else Random.nextInt(5, categoryItem.count)
                // Because nextInt excludes its upper bound, a count of 8 picks 5, 6 or 7. A count
                // of 1 shows one item, and any other count adds three times as many 100 dp moving
                // items, so 4 gives 12.
                if (count == 1) {
                    moveListAnimation.post { moveListAnimation.showSingle(categoryItem) }
                } else {
                    for (i in 0 until count * 3) {
                        val itemWidth = (Resources.getSystem().displayMetrics.density * 100f).toInt()
                        val itemHeight = (Resources.getSystem().displayMetrics.density * 100f).toInt()
                        val moveLayoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)
                        moveLayoutParams.gravity = Gravity.TOP or Gravity.START
                        // Each add is posted, so it runs from the view's message queue after
                        // onCreate has returned.
                        moveListAnimation.post { moveListAnimation.addMoving(moveLayoutParams, categoryItem) }
                    }
                }
            }
            canvas.addView(moveListAnimation)
            playSound()
            // When movement stops with either reported value inside (-5, 5), vibration restarts as
            // the repeating loop after 100 ms; otherwise it just stops. The second callback stops
            // vibration and shows one copy of the item.
            canvas.postDelayed({
                moveListAnimation.setMoveListeners(
                    onStop = { float1, float2, _, _ ->
                        if (float1 > -5 && float1 < 5) {
                            stopVibration()
                            handler.postDelayed(runnable, 100)
                        } else if (float2 > -5 && float2 < 5) {
                            stopVibration()
                            handler.postDelayed(runnable, 100)
                        } else {
                            stopVibration()
                        }
                    }
                ) {
                    stopVibration()
                    detail?.let { moveListAnimation.showSingle(it.copy()) }
                }
            }, 0)
            shown = true
            updateWindowFlags()
            if (overlayAdded) windowManager?.updateViewLayout(floatView, this.layoutParams)
        }

        // Applies the flags and views set up above in a single layout update for the types that
        // did not already update it.
        if (overlayAdded) windowManager?.updateViewLayout(floatView, layoutParams)

        floatView.setOnTouchListener(CrackTouchListener(markFireButton, this))
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Stops every animation, the vibration loop and the player before removing the window. The
     * view is removed only when it was added, since removeView on a view that is not attached
     * would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        CrackLogger.log(moveListAnimation, "removeAllCallback")
        moveListAnimation.animations.forEach { it.stop() }
        moveListAnimation.movingAnimations.forEach { it.stop() }
        viewThunder.stop()
        listAnimation.stop()
        stopVibration()
        releasePlayer()
        if (overlayAdded) windowManager?.removeView(floatView)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * Samples closer than 100 ms apart are ignored. Speed is the change in x+y+z divided by the
     * elapsed ms, times 10000: a change of 15 over 120 ms gives 1250, which is above 1100 and
     * shows the cracked screen.
     */
    override fun onSensorChanged(sensor: Int, values: FloatArray) {
        if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
            val curTime = System.currentTimeMillis()
            if (curTime - lastSensorTime > 100) {
                val diffTime: Long = curTime - lastSensorTime
                lastSensorTime = curTime
                x = values[SensorManager.DATA_X]
                y = values[SensorManager.DATA_Y]
                z = values[SensorManager.DATA_Z]
                val speed: Float = abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000
                if (speed > shakeThreshold) {
                    if (detail?.type == "BROKEN") {
                        showCrackedScreen()
                    }
                }
                // Previous values are updated only for accepted samples, so each comparison spans
                // at least 100 ms.
                lastX = x
                lastY = y
                lastZ = z
            }
        }
    }

    override fun onAccuracyChanged(sensor: Int, accuracy: Int) {
    }

    /**
     * Stops this service's vibration loop whenever it is used to stop any service, then defers to
     * the normal stop.
     */
    override fun stopService(name: Intent?): Boolean {
        stopVibration()
        return super.stopService(name)
    }

    /**
     * Any start without ACTION_STOP leaves the service running, and START_STICKY asks the system
     * to recreate it if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (actionStop == intent?.action) {
            notificationManager?.cancel(notificationId)
            stopForeground(true)
            stopSelf()
        }
        return START_STICKY
    }

    /**
     * When the app's task is removed, vibration and the player are torn down before the service
     * stops itself.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopVibration()
        releasePlayer()
        stopSelf()
    }
}
