/*
 * Robolectric tests of StartApps, the start screen: its two-row grid of other apps, the push
 * registration it triggers through MyCustomGCM, its store and privacy links and its start button.
 * Registration runs on a background thread rather than the main looper, so pushPrefs polls the
 * shared preferences with real sleeps.
 */
package com.solrodor.god.photo.effects.editor.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAppsTest {

    private StartApps start() {
        return Robolectric.setupActivity(StartApps.class);
    }

    private static SharedPreferences pushPrefs(StartApps activity) throws InterruptedException {
        SharedPreferences prefs = activity.getSharedPreferences(MyCustomGCM.PREFS, Context.MODE_PRIVATE);
        // Polls every 50 ms, up to 100 times (about 5 s), until regId appears. It returns the
        // prefs either way, so a timeout shows up as a null regId.
        for (int i = 0; i < 100 && !prefs.contains("regId"); i++) {
            Thread.sleep(50);
        }
        return prefs;
    }

    @Test
    public void showsButtonsAndTwoRowGridAndRegistersPushOnce() throws Exception {
        StartApps activity = start();
        GridView grid = activity.findViewById(R.id.startappgrid);
        assertEquals(21, grid.getAdapter().getCount());
        // 21 apps in 11 columns make two rows, one of 11 and one of 10.
        assertEquals(11, grid.getNumColumns());
        assertNotNull(activity.findViewById(R.id.iv_start));
        assertNotNull(activity.findViewById(R.id.iv_privacy));

        SharedPreferences prefs = pushPrefs(activity);
        String regId = prefs.getString("regId", null);
        assertNotNull(regId);
        assertEquals("fagMPE", prefs.getString("appCode", null));
        assertEquals("Mirror Photo Editor (FAG)", prefs.getString("appName", null));

        // A second start finds regId saved and returns before starting a thread; the sleep gives
        // any thread that did start time to write.
        start();
        Thread.sleep(300);
        assertEquals(regId, prefs.getString("regId", null));
    }

    @Test
    public void gridTapOpensStoreLinkOnlineAndToastsOffline() {
        StartApps activity = start();
        GridView grid = activity.findViewById(R.id.startappgrid);
        // Position 4 is the fifth app in the grid, which the assertion ties to the app5 store
        // link.
        grid.performItemClick(null, 4, 4);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moreapps.app5",
                link.getDataString());

        // Without a network the tap shows a toast and starts nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        grid.performItemClick(null, 0, 0);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyOpensPolicy() {
        StartApps activity = start();
        activity.findViewById(R.id.iv_privacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/privacy-policy/", intent.getDataString());
    }

    @Test
    public void startOpensSplashAndFinishes() {
        StartApps activity = start();
        activity.findViewById(R.id.iv_start).performClick();
        assertEquals(Splash.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing means back from Splash does not return to this screen.
        assertTrue(activity.isFinishing());
    }
}
