/*
 * Stacks one image view per image path inside a FrameLayout and steps through them as a
 * frame-by-frame animation. populate fills listImage and listView and loads each image through
 * BindingAdapters. When autoPlay is set, only the first frame starts visible and a FrameStepAction
 * is posted after a delay. startFrameTicker starts the FrameTicker loop and stop ends it; the loop
 * posts a FrameStepAction to the current frame view every fps milliseconds. listImage, listView,
 * currentIndex and fps are public and have getters and setters, so FrameStepAction can read and
 * move the animation state.
 */
package com.zentador.dev.brokenscreen.utils.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import actions.FrameStepAction;
import binding.BindingAdapters;
import logging.CrackLogger;

/**
 * View frame by frame animation
 */
public final class ListImageAnimation extends FrameLayout {
    /**
     * Image paths in frame order; populate appends to this list rather than replacing it.
     */
    public ArrayList<String> listImage;
    /**
     * One image view per path, in the same order as listImage; populate clears and rebuilds it.
     */
    public ArrayList<AppCompatImageView> listView;
    /**
     * Index into listView of the frame view that FrameTicker posts to. It starts at 1, so at least
     * two frames are needed before the first tick.
     */
    public int currentIndex = 1;
    /**
     * Delay in milliseconds between ticks; 70 gives about 14 ticks per second. run reads it on
     * every repost, so a change applies from the next tick.
     */
    public long fps = 70L;
    /**
     * A Handler made with no Looper binds to the thread that constructs the view, so FrameTicker
     * runs on that thread.
     */
    public final Handler handler;
    public final FrameTicker frameTicker;
    /**
     * When false, each frame gets a fixed 70x110 dp size anchored bottom-centre.
     */
    public boolean fullScreen;
    public boolean autoPlay;
    /**
     * Read during populate, so setCenterCrop must be called before populate to take effect.
     */
    public boolean centerCrop = true;

    /**
     * Reschedules itself. Each run posts a FrameStepAction with argument 1 to the view at
     * currentIndex, then queues itself again after getFps() ms. Any exception is logged and the
     * repost is skipped, so the loop stops.
     */
    final class FrameTicker implements Runnable {
        public void run() {
            try {
                // If currentIndex is outside listView, get throws, the catch logs it, and the loop
                // ends without a repost.
                ListImageAnimation.this.getListView().get(ListImageAnimation.this.getCurrentIndex()).post(new FrameStepAction(ListImageAnimation.this, 1));
                ListImageAnimation.this.handler.postDelayed(this, ListImageAnimation.this.getFps());
            } catch (Exception e) {
                CrackLogger.log(this, e.toString());
            }
        }
    }

    public ListImageAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        listImage = new ArrayList<>();
        listView = new ArrayList<>();
        handler = new Handler();
        frameTicker = new FrameTicker();
    }

    /**
     * @param images     array string images compose a view frame animation
     * @param autoPlay   should animation start right now or manually
     * @param fullScreen should set image to fit screen
     * @param animDelay  delay start if it is set to autoplay
     */
    public static void populate(ListImageAnimation anim, ArrayList images, boolean autoPlay, boolean fullScreen, long animDelay, int use) {
        // Bit 4 of use forces fullScreen off, whatever the argument says.
        if ((use & 4) != 0)
            fullScreen = false;
        // Bit 8 of use replaces any given delay with 100 ms. For example, the member populate
        // passes use 8: 8 & 4 is 0, so fullScreen is kept, and 8 & 8 is nonzero, so the delay
        // becomes 100.
        if ((use & 8) != 0)
            animDelay = 100L;
        anim.fullScreen = fullScreen;
        anim.autoPlay = autoPlay;
        // When not fullscreen, the container fills its parent and its content is anchored
        // bottom-centre.
        if (!fullScreen) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            anim.setLayoutParams(params);
        }
        // Appends, so a second call rebuilds views for both the old and the new paths.
        anim.listImage.addAll(images);
        // The old views are dropped before the loop recreates one view for every path now in
        // listImage.
        anim.listView.clear();
        anim.removeAllViews();
        for (String path : anim.listImage) {
            AppCompatImageView img = new AppCompatImageView(anim.getContext());
            if (!anim.fullScreen) {
                // Converts 70x110 dp to pixels with the system density. At density 3.0 this gives
                // 210x330 px; the int cast truncates any fraction.
                int width = (int) (70 * Resources.getSystem().getDisplayMetrics().density);
                int height = (int) (110 * Resources.getSystem().getDisplayMetrics().density);
                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(width, height);
                layout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                img.setLayoutParams(layout);
            }
            if (anim.centerCrop) {
                BindingAdapters.loadImageCenterCrop(img, path);
            } else {
                BindingAdapters.loadImage(img, path);
            }

            // With autoPlay off, visibility is not set, so every stacked frame keeps the default
            // VISIBLE.
            if (anim.autoPlay) {
                // indexOf compares with equals and returns the first match, so every copy of the
                // first path starts visible.
                if (anim.getListImage().indexOf(path) == 0)
                    img.setVisibility(VISIBLE);
                else
                    img.setVisibility(View.INVISIBLE);
            }
            anim.getListView().add(img);
            anim.addView(img);
        }
        // Posts a FrameStepAction with argument 0 on the container after animDelay ms; the ticker
        // uses argument 1.
        if (autoPlay)
            anim.postDelayed(new FrameStepAction(anim, 0), animDelay);
    }

    /** Member form of populate, with the default delay (100 ms). */
    public final void populate(ArrayList<String> images, boolean autoPlay, boolean fullScreen) {
        // The 0L delay never applies, because use 8 replaces it with 100 ms.
        populate(this, images, autoPlay, fullScreen, 0L, 8);
    }

    /** Same as the static populate; the item bindings call it under this name. */
    public static void setImagesDefault(ListImageAnimation anim, ArrayList images, boolean autoPlay, boolean fullScreen, long animDelay, int use) {
        populate(anim, images, autoPlay, fullScreen, animDelay, use);
    }

    /**
     * Removing the pending ticker first leaves only one chain queued. Without this, repeated
     * starts would stack chains and multiply the tick rate.
     */
    private static final void restartFrameTicker(ListImageAnimation anim) {
        anim.handler.removeCallbacks(anim.frameTicker);
        // The first tick runs on the next pass of the handler's queue; after that, each tick waits
        // fps ms.
        anim.handler.post(anim.frameTicker);
    }

    /**
     * Removes only the queued ticker; FrameStepAction messages already posted to frame views still
     * run.
     */
    public final void stop() {
        handler.removeCallbacks(frameTicker);
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final long getFps() {
        return fps;
    }

    public final ArrayList<String> getListImage() {
        return listImage;
    }

    public final ArrayList<AppCompatImageView> getListView() {
        return listView;
    }

    public final void setCenterCrop(boolean value) {
        centerCrop = value;
    }

    /**
     * There is no bounds check; an out-of-range index makes the next tick throw, and the loop
     * stops.
     */
    public final void setCurrentIndex(int i) {
        currentIndex = i;
    }

    public final void setFps(long time) {
        fps = time;
    }

    /**
     * Replaces the list reference; a later populate appends to whichever list is set here.
     */
    public final void setListImage(ArrayList<String> arraylist) {
        listImage = arraylist;
    }

    public final void setListView(ArrayList<AppCompatImageView> arraylist) {
        listView = arraylist;
    }

    /**
     * Public entry point that restarts the ticker, using the remove-then-post step.
     */
    public static void startFrameTicker(ListImageAnimation anim) {
        restartFrameTicker(anim);
    }
}
