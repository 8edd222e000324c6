package com.app.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import e1.k_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start (see README): launches MainActivity under Robolectric and, as the Dart side does, sends
 * -Dmethod on -Dchannel with -Dargs (comma-separated package names), then prints the reply. For
 * requestPhoneNumberHint it answers the picker with -Dpick, or cancels it when -Dpick is absent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host is a phone, so the phone-number hint has a number to offer.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        String channel = System.getProperty("channel", "pay_service");
        String method = System.getProperty("method");
        String args = System.getProperty("args");
        Reply reply = Reply.send(activity, channel, method, args == null ? null : Arrays.asList(args.split(",", -1)));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if ("requestPhoneNumberHint".equals(method) && picker != null) {
            String pick = System.getProperty("pick");
            System.out.println("picker started: " + picker.intent.getAction() + (pick == null ? ", cancelled" : ", picked " + pick));
            shadowOf(activity).receiveResult(picker.intent, pick == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    pick == null ? null : new Intent().putExtra(k_2.EXTRA_PHONE_NUMBER, pick));
        }
        System.out.println(channel + " " + method + " -> " + reply.await());
    }
}
