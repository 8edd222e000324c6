/*
 * The success listener of the phone-number hint task. Kind 1 gets the hint's PendingIntent: it
 * keeps the Flutter result in the activity's pendingHintResult and starts the picker for a result,
 * which MainActivity.onActivityResult answers. If the picker can't start, the result gets an error.
 */
package listeners;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.app.pay.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class TaskListener implements y1.e_2 {
    public final int kind;
    public final MainActivity activity;
    public final MethodChannel.Result result;

    public TaskListener(int kind, MainActivity activity, MethodChannel.Result result) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void a(Object value) {
        switch (kind) {
            case 1:
                activity.pendingHintResult = result;
                try {
                    IntentSender sender = ((PendingIntent) value).getIntentSender();
                    activity.startIntentSenderForResult(sender, MainActivity.PHONE_HINT_REQUEST, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException | RuntimeException e) {
                    activity.pendingHintResult = null;
                    result.error("phone_hint", e.getMessage(), null);
                }
                return;
            default:
                return;
        }
    }
}
