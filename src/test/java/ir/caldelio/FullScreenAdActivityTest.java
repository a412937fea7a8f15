/*
 * Launches FullScreenAdActivity with an ad passed as JSON in the ad extra. It checks what the
 * screen shows, when its close control appears, what clicks open, and how the layout rearranges on
 * rotation. Looper time is advanced by hand. Tests that must control animation frames pause the
 * Choreographer first.
 */
package ir.caldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import welmevan.applocker.NormalActivitys.App;
import welmevan.applocker.R;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdActivityTest {
    // Image addresses point at a closed port on this machine, so Glide fetches nothing.
    private static final String AD = "{\"ad_id\":\"7\",\"ad_title\":\"Notes\",\"ad_title_color\":\"#ff0000\","
            + "\"ad_button_text\":\"Install\",\"ad_banner_url\":\"http://localhost:1/b.png\","
            + "\"ad_platform_logo_url\":\"Ad\",\"ad_platform_position\":\"2\",\"ad_platform_url\":\"localhost:1/p\","
            + "\"ad_inite_show_seconds\":\"3\",\"ad_fs_cancel_text\":\"Skip\",\"ad_type\":\"1\",\"ad_url\":\"localhost:1/app\"}";

    private static ActivityController<FullScreenAdActivity> start(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenAdActivity.class).putExtra("ad", json);
        // setup runs create, start, resume and visible, so the views are filled before the test
        // reads them.
        return Robolectric.buildActivity(FullScreenAdActivity.class, intent).setup();
    }

    @Test
    public void showsTheAdFromItsJson() {
        FullScreenAdActivity activity = start(AD).get();
        TextView title = activity.findViewById(R.id.ad_title);
        assertEquals("Notes", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals("Install", ((TextView) activity.findViewById(R.id.ad_button)).getText().toString());
        // The logo value is no image address, so the text label shows at top-right and the logo
        // stays hidden.
        View platformText = activity.findViewById(R.id.platform_text);
        assertEquals(View.VISIBLE, platformText.getVisibility());
        assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) platformText.getLayoutParams()).gravity);
        assertEquals(View.GONE, activity.findViewById(R.id.platform_logo).getVisibility());
        // The JSON has no text field, so the text line is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_text1).getVisibility());
    }

    @Test
    public void jsonThatDoesNotParseClosesTheScreen() {
        // Truncated JSON makes the activity finish right away.
        assertTrue(start("{\"ad_title\":").get().isFinishing());
    }

    @Test
    public void closeAppearsAfterTheAdsSecondsAndCallsBack() {
        ShadowChoreographer.setPaused(true); // the button's endless sweep would otherwise move the clock
        boolean[] closed = {false};
        // The callback is static, so it is cleared at the end to keep it from firing in other
        // tests.
        FullScreenAdActivity.CloseEvent(() -> closed[0] = true);
        ActivityController<FullScreenAdActivity> controller = start(AD);
        FullScreenAdActivity activity = controller.get();
        View close = activity.findViewById(R.id.close_layout);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // Back is ignored while close is still hidden.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Three seconds of looper time, the ad's show seconds, reveal close and the cancel text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_cancel).getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertTrue(closed[0]);
        FullScreenAdActivity.CloseEvent(null);
    }

    @Test
    public void theButtonsSweepStopsWithTheScreen() {
        ShadowChoreographer.setPaused(true); // frames then run only as the test moves the clock
        ActivityController<FullScreenAdActivity> controller = start(AD);
        View sweep = controller.get().findViewById(R.id.ad_button_shimmer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(View.VISIBLE, sweep.getVisibility());
        controller.destroy();
        // Records the position after destroy; five more 100 ms frames must leave it unchanged,
        // which shows the sweep animation stopped.
        float at = sweep.getTranslationX();
        for (int frames = 0; frames < 5; frames++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(at, sweep.getTranslationX(), 0f);
    }

    @Test
    public void clickRecordsAndOpensTheAdThenThePlatform() {
        // Swaps the logo value for an image address so the logo view shows and can be clicked.
        FullScreenAdActivity activity = start(AD.replace("\"Ad\"", "\"http://localhost:1/logo.png\"")).get();
        activity.findViewById(R.id.ad_button).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost:1/app", opened.getDataString());
        // The click is recorded under ad_click_ followed by the ad_id.
        assertEquals("1", App.settings.getString("ad_click_7"));

        activity.findViewById(R.id.platform_logo).performClick();
        assertEquals("http://localhost:1/p", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void turningTheDeviceSwapsTheArrangement() {
        FullScreenAdActivity activity = start(AD).get();
        // Waiting first makes close visible, so the later check shows that rotation keeps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RuntimeEnvironment.setQualifiers("+land");
        // Called directly on the same instance, so this activity must rebuild its layout for
        // landscape itself.
        activity.onConfigurationChanged(activity.getResources().getConfiguration());

        View data = activity.findViewById(R.id.data_root_layout);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) data.getParent()).getOrientation());
        assertEquals("Notes", ((TextView) activity.findViewById(R.id.ad_title)).getText().toString());
        // In landscape the call-to-action column takes half the screen width.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2,
                activity.findViewById(R.id.cta_layout).getLayoutParams().width);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_layout).getVisibility());
    }
}
