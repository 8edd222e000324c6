/*
 * The launcher activity: a Flutter activity whose engine gets the activity's three method
 * channels, one MethodCallRouter each, and the pay_service plugin. It also delivers the phone
 * number that the hint picker returns to the call that is waiting in pendingHintResult.
 */
package com.app.pay;

import android.content.Intent;

import e1.k_2;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import pay.AppPackagePlugin;
import pay.MethodCallRouter;

public class MainActivity extends FlutterActivity {
    public static final String PHONE_HINT_CHANNEL = "pay_service/phone_hint";
    public static final String SOUND_CHANNEL = "pay_service/sound";
    public static final String OVERLAY_CHANNEL = "pay_service/overlay";
    public static final int PHONE_HINT_REQUEST = 1001;

    /** The requestPhoneNumberHint call that waits for the picker's answer, or null. */
    public MethodChannel.Result pendingHintResult;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        new MethodChannel(messenger, PHONE_HINT_CHANNEL).setMethodCallHandler(new MethodCallRouter(this, 0));
        new MethodChannel(messenger, SOUND_CHANNEL).setMethodCallHandler(new MethodCallRouter(this, 1));
        new MethodChannel(messenger, OVERLAY_CHANNEL).setMethodCallHandler(new MethodCallRouter(this, 2));
        flutterEngine.getPlugins().add(new AppPackagePlugin());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MethodChannel.Result result = pendingHintResult;
        if (requestCode != PHONE_HINT_REQUEST || result == null) {
            return;
        }
        pendingHintResult = null;
        // A cancelled picker, or one that returned no number, answers null.
        result.success(resultCode == RESULT_OK && data != null ? data.getStringExtra(k_2.EXTRA_PHONE_NUMBER) : null);
    }
}
