/*
 * Robolectric tests that check two things: registering with DuplicateAnimatorCanceller makes a
 * start cancel only exact duplicates, and a FloatProperty routes set to setFloatValue.
 * runningAnimators is static and shared by every test, so it is emptied after each one.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnimationHelpersTest {
    @After
    public void forget() {
        // Without this, animators registered in one test would still be tracked in the next.
        DuplicateAnimatorCanceller.runningAnimators.clear();
    }

    @Test
    public void startingCancelsOnlyRunningAnimatorsOfTheSameTargetAndProperties() {
        View view = new View(RuntimeEnvironment.getApplication());
        ObjectAnimator sameProperty = running(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        ObjectAnimator otherProperty = running(ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f));
        ObjectAnimator otherTarget = running(ObjectAnimator.ofFloat(new View(view.getContext()), "alpha", 0f, 1f));

        ObjectAnimator starting = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        DuplicateAnimatorCanceller.cancelDuplicatesOnStart(starting);
        // Registration alone cancels nothing: the earlier alpha animator stays started until
        // starting.start() runs.
        assertTrue(sameProperty.isStarted());
        starting.start();

        // Only the animator with both the same target and the same property is cancelled.
        assertFalse(sameProperty.isStarted());
        assertTrue(otherProperty.isStarted());
        assertTrue(otherTarget.isStarted());
    }

    @Test
    public void floatPropertySetsTheUnboxedValue() {
        float[] seen = new float[1];
        FloatProperty<float[]> property = new FloatProperty<float[]>("first") {
            @Override
            public void setFloatValue(float[] obj, float value) {
                obj[0] = value;
            }

            @Override
            public Object get(Object obj) {
                return ((float[]) obj)[0];
            }
        };
        // set receives a boxed Float, and setFloatValue is expected to get 2.5.
        property.set(seen, 2.5f);
        assertEquals(2.5f, seen[0], 0f);
    }

    /**
     * Registers the animator before starting it, and a 10 s duration keeps it running while the
     * assertions run.
     */
    private static ObjectAnimator running(ObjectAnimator animator) {
        DuplicateAnimatorCanceller.cancelDuplicatesOnStart(animator);
        animator.setDuration(10_000);
        animator.start();
        return animator;
    }
}
