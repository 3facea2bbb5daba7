/*
 * Builds the main activity from scratch and checks the start sequence. The effect service is
 * stopped, and the splash destination comes first. After 1.5 seconds, home lists the five
 * categories in order, with the guide text set in the bundled regular font.
 */
package com.zentador.dev.brokenscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zentador.dev.brokenscreen.AppRun;
import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.service.CrackService;
import com.zentador.dev.brokenscreen.ui.main.MainActivity;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppRun {

    @Test
    public void launchStopsTheEffectShowsSplashThenHomeWithTheCategories() {
        // setup() runs the full create, start, resume and visible sequence, so any service stop
        // made during start-up is already recorded.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CrackService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.id.splashFragment, nav(activity).getCurrentDestination().getId());

        // no app-open ad: the ad gate hands on to home
        idle(1500);
        // The splash hands over to home within the idle, because no app-open ad is loaded.
        assertEquals(R.id.homeFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(Arrays.asList("Broken Screen", "Bugs", "Fire", "Electric", "Drink"),
                texts(activity.findViewById(R.id.recycler_view)));
        // assertSame relies on TypefaceUtils returning its cached instance for the same asset
        // path.
        assertSame(TypefaceUtils.load(activity.getAssets(), "fonts/publicsans_regular.ttf"),
                ((TextView) activity.findViewById(R.id.text_guide)).getTypeface());
    }
}
