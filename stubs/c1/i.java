/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the API client. b runs a call on the main thread and returns its task.
 */
package c1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import e1.k_2;

import y1.o_2;

public abstract class i {
    public final Activity activity;

    protected i(Activity activity) {
        this.activity = activity;
    }

    public final o_2 b(int kind, k_2 call) {
        o_2 task = new o_2();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                task.setResult(call.run());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
