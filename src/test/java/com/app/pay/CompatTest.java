/*
 * Checks platform-facing helpers under Robolectric. The first test covers how
 * AccessibilityActionCompat wraps the platform scroll actions and how it compares, hashes and
 * names itself. The second shows that ApiHelper's priority registration puts the overlay's back
 * callback above a default one. The third shows that the remaining ApiHelper wrappers set the
 * platform options their names state. Each test that needs a context or an activity builds its own
 * MainActivity, so no state passes between tests.
 */
package com.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Looper;
import android.view.SurfaceControl;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;

import compat.AccessibilityActionCompat;
import compat.ApiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Test
    public void accessibilityActionsCompareByActionAndNameThemselves() {
        // Forward and backward are checked by id (4096 and 8192), while up and down must be the
        // very platform AccessibilityAction instances, hence assertSame.
        assertEquals(4096, ((AccessibilityAction) AccessibilityActionCompat.ACTION_SCROLL_FORWARD.mAction).getId());
        assertEquals(8192, ((AccessibilityAction) AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.mAction).getId());
        assertSame(AccessibilityAction.ACTION_SCROLL_UP, AccessibilityActionCompat.ACTION_SCROLL_UP.mAction);
        assertSame(AccessibilityAction.ACTION_SCROLL_DOWN, AccessibilityActionCompat.ACTION_SCROLL_DOWN.mAction);

        // A compat built with no platform action and id 4096 still equals ACTION_SCROLL_FORWARD
        // and has the same hash, so equality here does not need the same wrapped action; the
        // backward id 8192 keeps the two apart.
        AccessibilityActionCompat forward = new AccessibilityActionCompat(null, 4096, null);
        assertEquals(AccessibilityActionCompat.ACTION_SCROLL_FORWARD, forward);
        assertEquals(AccessibilityActionCompat.ACTION_SCROLL_FORWARD.hashCode(), forward.hashCode());
        assertNotEquals(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD, forward);

        // With no label, toString takes the name from AccessibilityActionNames, so id 4096 gives
        // ACTION_SCROLL_FORWARD. The label Archive on id 77 wins over that lookup, and id 77 with
        // no action falls back to ACTION_UNKNOWN.
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_FORWARD", forward.toString());
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP", AccessibilityActionCompat.ACTION_SCROLL_UP.toString());
        assertEquals("AccessibilityActionCompat: Archive", new AccessibilityActionCompat(new AccessibilityAction(77, "Archive"), 77, null).toString());
        assertEquals("AccessibilityActionCompat: ACTION_UNKNOWN", new AccessibilityActionCompat(null, 77, null).toString());
    }

    @Test
    public void overlayBackCallbackComesBeforeDefaultAndBacksTheActivity() {
        // setup() runs create, start and resume, so the engine and its channels exist before the
        // dispatcher is built from this activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app opts into back-invoked callbacks before the dispatcher is created from the
        // activity.
        activity.getApplicationInfo().setEnableOnBackInvokedCallback(true);
        WindowOnBackInvokedDispatcher dispatcher = new WindowOnBackInvokedDispatcher(activity, Looper.getMainLooper());
        OnBackInvokedCallback other = () -> { };
        // Registered first and on its own, the default callback is the top one.
        ApiHelper.registerDefaultCallback(dispatcher, other);
        assertSame(other, dispatcher.getTopCallback());
        Y2.b_2 back = new Y2.b_2(activity);
        // The priority registration must take the top spot from the earlier default callback.
        // Invoking the top callback then runs b_2's onBackInvoked, which calls onBackPressed and
        // finishes the activity.
        ApiHelper.registerPriorityCallback(dispatcher, back);
        assertSame(back, dispatcher.getTopCallback());
        dispatcher.getTopCallback().onBackInvoked();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void platformWrappersSetWhatTheySay() {
        View view = new View(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The handwriting setting is read back through the view's own getter.
        ApiHelper.disableHandwriting(view);
        assertFalse(view.isAutoHandwritingEnabled());

        // The three flag wrappers must carry exactly GET_META_DATA, MATCH_DEFAULT_ONLY and 0.
        assertEquals(PackageManager.GET_META_DATA, ApiHelper.applicationInfoFlags().getValue());
        assertEquals(PackageManager.MATCH_DEFAULT_ONLY, ApiHelper.resolveInfoFlagsDefaultOnly().getValue());
        assertEquals(0, ApiHelper.resolveInfoFlagsNone().getValue());

        // The builder is 64 by 32, and each wrapper adds one setting that build() reads, giving
        // PRIVATE format, GPU-sampled usage and at most 4 images.
        ImageReader.Builder builder = ApiHelper.newImageReaderBuilder(64, 32);
        ApiHelper.setPrivateImageFormat(builder);
        ApiHelper.setUsageFlags(builder);
        ApiHelper.limitMaxImages(builder);
        ImageReader reader = builder.build();
        assertEquals(64, reader.getWidth());
        assertEquals(ImageFormat.PRIVATE, reader.getImageFormat());
        assertEquals(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE, reader.getUsage());
        assertEquals(4, reader.getMaxImages());
        // Calling the seven-image limit on the same builder replaces the earlier 4, so the second
        // build allows 7 images.
        ApiHelper.limitMaxImagesSeven(builder);
        assertEquals(7, builder.build().getMaxImages());

        SurfaceControl.Builder surface = new SurfaceControl.Builder().setName("overlay");
        // showSurface must leave a builder that still builds a valid SurfaceControl.
        ApiHelper.showSurface(surface);
        assertTrue(surface.build().isValid());

        // An empty fence has nothing to wait on, so the test only needs awaitFence to return
        // without throwing.
        ApiHelper.awaitFence(SyncFence.createEmpty());
    }
}
