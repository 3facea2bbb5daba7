/*
 * Each run does one unit of work for the animation object it was built with. The frame list and
 * the index live in that object, so several actions built for the same animation share one
 * position.
 */
package actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation;

import java.util.ArrayList;

/**
 * One step of a ListImageAnimation: mode 0 starts its frame ticker; mode 1 shows the frame at
 * currentIndex, hides the one before it and moves currentIndex on, wrapping to the first frame.
 */
public final class FrameStepAction implements Runnable {
    private final ListImageAnimation anim;
    private final int mode;

    public FrameStepAction(ListImageAnimation anim, int mode) {
        this.anim = anim;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            ListImageAnimation.startFrameTicker(anim);
            return;
        }
        ArrayList<AppCompatImageView> frames = anim.getListView();
        int index = anim.getCurrentIndex();
        // This is the index before the current one, with wrapping: with 4 frames and index 0 it is
        // (0+4-1)%4 = 3. The list must not be empty, because a size of 0 makes the modulo throw.
        frames.get((index + frames.size() - 1) % frames.size()).setVisibility(View.INVISIBLE);
        frames.get(index).setVisibility(View.VISIBLE);
        anim.setCurrentIndex((index + 1) % frames.size());
    }
}
