/*
 * Answers Flutter method-channel calls for the activity. The kind value picks which method names
 * an instance handles: 0 handles requestPhoneNumberHint, 1 handles playMessageSound, and any other
 * value handles the two overlay-permission methods. Any unmatched method name gets notImplemented.
 */
package pay;

import L0.q_2;

import Y2.y_2;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.provider.Settings;

import c1.i;

import com.app.pay.MainActivity;

import e1.k_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import listeners.TaskListener;

import y1.j_2;

public final class MethodCallRouter implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final MainActivity activity;

    public MethodCallRouter(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        boolean allowed = false;
        switch (kind) {
            case 0:
                if ("requestPhoneNumberHint".equals(call.method)) {
                    // If pendingHintResult is already set, this call answers null at once instead
                    // of starting a second request.
                    if (activity.pendingHintResult != null) {
                        result.success(null);
                    } else {
                        i client = new p1.a_2(activity, new Y0.b_2());
                        Y0.a_2 listener = new Y0.a_2(0);
                        y_2 apiBuilder = y_2.b();
                        apiBuilder.d = new b1.d_2[]{p1.c_2.a};
                        apiBuilder.c = new k_2(client, listener, 27, false);
                        apiBuilder.b = 1653;
                        // The builder's fields must be filled before a() builds the call that
                        // client.b submits; the resulting task answers through the listeners
                        // below.
                        y1.o_2 task = client.b(0, apiBuilder.a());
                        TaskListener onSuccess = new TaskListener(1, activity, result);
                        q_2 executor = j_2.a;
                        // Both listeners receive result, so whichever one fires replies to
                        // this same Flutter call.
                        task.b(executor, onSuccess);
                        task.a(executor, new TaskResultCallback(result));
                    }
                } else {
                    result.notImplemented();
                }
                return;
            case 1:
                if ("playMessageSound".equals(call.method)) {
                    ToneGenerator toneGen = null;
                    try {
                        // Plays the beep tone for 180 ms at volume 80 on the 0 to 100 scale.
                        toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
                        toneGen.startTone(ToneGenerator.TONE_PROP_BEEP, 180);
                    } catch (RuntimeException e) {
                        // Either the constructor or startTone can throw. Any generator that was
                        // created is then released and the sound is skipped, but Flutter still
                        // gets success.
                        if (toneGen != null) {
                            toneGen.release();
                        }
                        toneGen = null;
                    }
                    if (toneGen != null) {
                        // Release the generator once the short tone has played.
                        ToneGenerator playing = toneGen;
                        // The 250 ms delay gives the 180 ms tone time to finish before release;
                        // the delayed release runs on the decor view's thread.
                        activity.getWindow().getDecorView().postDelayed(() -> playing.release(), 250L);
                    }
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            default:
                // Reports whether the app may currently draw over other apps.
                if ("isOverlayPermissionGranted".equals(call.method)) {
                    result.success(Settings.canDrawOverlays(activity));
                } else if ("openOverlayPermissionSettings".equals(call.method)) {
                    try {
                        // First tries the overlay settings page for this package, then falls back
                        // to the general overlay settings page. The allowed flag reports only
                        // whether a settings screen was started, not whether the permission was
                        // granted.
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                        allowed = true;
                    } catch (RuntimeException e2) {
                        try {
                            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                            allowed = true;
                        } catch (RuntimeException e3) {
                        }
                    }
                    result.success(allowed);
                } else {
                    result.notImplemented();
                }
                return;
        }
    }
}
