/*
 * Drives MainActivity through Reply, which plays the Dart side of each call. It checks that the
 * launcher intent opens MainActivity and that all four channels answer. It also checks the sound
 * and overlay methods, and that destroying the activity ends pay_service's package answers. JUnit
 * makes a new instance for each test method, so the controller field gives every test a fresh,
 * resumed activity.
 */
package com.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void startJoinsTheChannelsAndThePlugin() throws Exception {
        // The launch intent of the app's own package must name MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app.pay");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // await runs the main looper, since a reply may arrive as a post there rather than on the
        // calling thread.
        for (String channel : Arrays.asList(MainActivity.PHONE_HINT_CHANNEL, MainActivity.SOUND_CHANNEL, MainActivity.OVERLAY_CHANNEL, "pay_service")) {
            assertTrue(channel, Reply.send(activity, channel, "unknown", null).await().notImplemented);
        }
        // The plugin answers with the activity it was attached to.
        List<Map> details = (List<Map>) Reply.send(activity, "pay_service", "getPackageDetails", Arrays.asList("com.app.pay")).await().value;
        // The app's own package is known to the PackageManager without any install, so it reports
        // installed TRUE.
        assertEquals(Boolean.TRUE, details.get(0).get("installed"));
    }

    @Test
    public void playMessageSoundRepliesAndReleasesLater() throws Exception {
        // There is no await here: the reply must already be done, with a null value, when
        // invokeMethod returns.
        Reply reply = Reply.send(activity, MainActivity.SOUND_CHANNEL, "playMessageSound", null);
        assertTrue(reply.done);
        assertEquals(null, reply.value);
        assertEquals(24, ShadowToneGenerator.getPlayedTones().get(0).type());
        // Exactly one task waits on the main looper, 250 ms ahead; after idling those 250 ms the
        // looper is idle, so the delayed task ran and queued nothing more.
        assertEquals(250, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void overlayPermissionIsReportedAndItsSettingsOpened() throws Exception {
        // Robolectric starts with no overlay permission, so the first answer is FALSE; once
        // ShadowSettings grants it, the same method answers TRUE.
        assertEquals(Boolean.FALSE, Reply.send(activity, MainActivity.OVERLAY_CHANNEL, "isOverlayPermissionGranted", null).value);
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Boolean.TRUE, Reply.send(activity, MainActivity.OVERLAY_CHANNEL, "isOverlayPermissionGranted", null).value);

        // The open call answers TRUE and starts the overlay-permission settings screen, with a
        // package: URI for the app's own package.
        assertEquals(Boolean.TRUE, Reply.send(activity, MainActivity.OVERLAY_CHANNEL, "openOverlayPermissionSettings", null).value);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:com.app.pay", started.getDataString());
    }

    @Test
    public void destroyDetachesThePlugin() throws Exception {
        // Before destroy, getApkHashes returns a list; after controller.destroy the same call
        // answers notImplemented.
        assertNotNull(Reply.send(activity, "pay_service", "getApkHashes", Arrays.asList("com.app.pay")).await().value);
        controller.destroy();
        assertTrue(Reply.send(activity, "pay_service", "getApkHashes", Arrays.asList("com.app.pay")).await().notImplemented);
    }
}
