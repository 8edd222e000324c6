/*
 * Follows the phone-number hint from the Dart call to the picker's answer. requestPhoneNumberHint
 * starts the picker for a result, pendingHintResult holds the waiting call, and onActivityResult
 * answers it with the picked number or null. The tests also cover a second call made while one is
 * pending and a device without telephony. The last test covers how TaskResultCallback turns a
 * finished task into success or error.
 */
package com.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import e1.k_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pay.TaskResultCallback;

import y1.o_2;

@RunWith(RobolectricTestRunner.class)
public class PhoneHintTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Before
    public void deviceHasTelephony() {
        // Telephony is turned on before each test so the hint has a number to offer;
        // failedRequestRepliesNull turns it off again.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    private Reply request() throws InterruptedException {
        Reply reply = Reply.send(activity, MainActivity.PHONE_HINT_CHANNEL, "requestPhoneNumberHint", null);
        // Idling the main looper runs the work the request posts there, so the picker has started
        // by the time request returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return reply;
    }

    @Test
    public void pickedNumberIsReplied() throws Exception {
        Reply reply = request();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(k_2.ACTION_PICK_PHONE_NUMBER, picker.intent.getAction());
        assertNotNull(activity.pendingHintResult);
        // The call stays unanswered while the picker is up.
        assertTrue(!reply.done);

        // RESULT_OK with the number in k_2's extra answers the waiting call with that number and
        // clears pendingHintResult, so a later picker result finds no call to answer.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(k_2.EXTRA_PHONE_NUMBER, "+4915112345678"));
        assertEquals("+4915112345678", reply.value);
        assertNull(activity.pendingHintResult);
    }

    @Test
    public void cancelRepliesNullAndASecondCallWhilePendingRepliesNullAtOnce() throws Exception {
        Reply first = request();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // A second call made while the first is waiting is answered null at once and starts no
        // second picker.
        Reply second = request();
        assertTrue(second.done);
        assertNull(second.value);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Cancelling with no data answers the first call with null, as onActivityResult does for
        // anything other than RESULT_OK with data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertTrue(first.done);
        assertNull(first.value);
        assertNull(activity.pendingHintResult);
    }

    @Test
    public void failedRequestRepliesNull() throws Exception {
        // With telephony off, no picker starts and the call answers null rather than an error.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        Reply reply = request();
        assertTrue(reply.done);
        assertNull(reply.value);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void completionListenerRepliesValueOrError() {
        // j answers success with the task's value after setResult. After setException it answers
        // an error with code firebase_crashlytics and the exception's message.
        Reply ok = new Reply();
        o_2 succeeded = new o_2();
        succeeded.setResult("value");
        new TaskResultCallback(ok).j(succeeded);
        assertEquals("value", ok.value);

        Reply failed = new Reply();
        o_2 broken = new o_2();
        broken.setException(new Exception("boom"));
        new TaskResultCallback(failed).j(broken);
        assertEquals("firebase_crashlytics", failed.errorCode);
        assertEquals("boom", failed.errorMessage);
    }
}
