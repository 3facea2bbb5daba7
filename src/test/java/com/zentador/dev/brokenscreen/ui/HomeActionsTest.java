/*
 * Drives the home screen through the AppRun helpers. Tapping a category row should navigate to the
 * detail destination with that category's title and label. The guide text should show until it is
 * opened once, and then stay hidden on later launches. Back needs two presses within two seconds
 * to finish the activity.
 */
package com.zentador.dev.brokenscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.store.PreferenceStore;

import com.zentador.dev.brokenscreen.AppRun;
import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.ui.main.MainActivity;

import databinding.HomeItemBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest extends AppRun {

    @Test
    public void tappingACategoryOpensItsDetailScreen() {
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Child 0 is the first category row; its binding gives direct access to the thumbnail that
        // takes the tap.
        HomeItemBindingImpl row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.thumbImage.performClick();
        // The short idle lets the queued navigation run before the destination and views are read.
        idle(100);

        assertEquals(R.id.detailFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Broken Screen", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        TextView label = activity.findViewById(R.id.text_label);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(activity.getString(R.string.category_label), label.getText().toString());
    }

    @Test
    public void theGuideShowsUntilOpenedOnceThenNoMore() throws Exception {
        MainActivity activity = launch();
        TextView guide = activity.findViewById(R.id.text_guide);
        // Waits for the guide to appear rather than asserting at once, since it may be shown after
        // the screen first lays out.
        waitUntil(guide::isShown);

        guide.performClick();
        // The guide opens in a dialog, which is searched for the guide text below.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.guide_broken_text)));

        // A fresh launch must read the flag stored when the guide was opened, so the guide stays
        // hidden.
        MainActivity again = launch();
        idle(500);
        assertFalse(again.findViewById(R.id.text_guide).isShown());
        // a second store in the same process reads the same file
        assertTrue(first(new PreferenceStore(activity).getFirstTimeGuideFlow()));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = launch();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(10);
        // The first back press only shows the hint toast and leaves the activity running.
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second press follows at once with no idle between, so it falls inside the two-second
        // window and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBackAfterTwoSecondsOnlyShowsTheHintAgain() {
        MainActivity activity = launch();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and only repeats the hint.
        idle(2100);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
