package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Cancels running {@link ObjectAnimator}s that animate the same properties of the
 * same target as an animator that is starting.
 */
public class DuplicateAnimatorCanceller {

    public static List<WeakReference<ObjectAnimator>> runningAnimators = new ArrayList<>();

    /**
     * Cancels previously started duplicates before running this animator.
     */
    public static void cancelDuplicatesOnStart(ObjectAnimator animator) {
        // Registration only adds a listener, so the scan runs each time this animator starts, not
        // when this method is called.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator anim) {
                // Entries whose animator has been garbage-collected give null and are skipped. A copy
                // is scanned, since a cancelled animator's end removes its own entry.
                for (WeakReference<ObjectAnimator> weakAnimation : new ArrayList<>(runningAnimators)) {
                    ObjectAnimator running = weakAnimation.get();
                    if (running == null || running == animator) {
                        continue;
                    }

                    boolean isDuplicate;
                    PropertyValuesHolder[] curValues = animator.getValues();
                    PropertyValuesHolder[] runningValues = running.getValues();
                    // Targets are compared by reference, so two equal but distinct target objects
                    // never count as the same target.
                    boolean hasSameTarget = running.getTarget() == animator.getTarget();
                    // only check if same number of value holders
                    if (!hasSameTarget || runningValues.length != curValues.length) {
                        isDuplicate = false;
                    } else {
                        // must touch same properties; an unnamed property never matches
                        isDuplicate = true;
                        // Holders are compared pairwise by index, so the same properties listed in
                        // a different order are not duplicates.
                        for (int i = 0, count = curValues.length; i < count; i++) {
                            PropertyValuesHolder curHolder = curValues[i];
                            PropertyValuesHolder runningHolder = runningValues[i];
                            if (curHolder.getPropertyName() == null ||
                                    !curHolder.getPropertyName().equals(runningHolder.getPropertyName())) {
                                isDuplicate = false;
                                break;
                            }
                        }
                    }

                    if (isDuplicate) {
                        running.cancel();
                    }
                }
                runningAnimators.add(new WeakReference<>(animator));
            }

            @Override
            public void onAnimationEnd(Animator anim) {
                runningAnimators.removeIf(weakAnimation -> weakAnimation.get() == animator);
            }
        });
    }
}
