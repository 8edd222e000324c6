/*
 * Passes a task's outcome to a pending Flutter result: the failure callback replies null, a
 * successful task replies with its value, and an unsuccessful task replies with an error that
 * carries the throwable's message.
 */
package pay;

import io.flutter.plugin.common.MethodChannel;

import y1.h_2;

public final class TaskResultCallback implements y1.d_2, y1.c_2 {
    public final MethodChannel.Result result;

    public TaskResultCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void d(Exception exc) {
        this.result.success(null);
    }

    @Override
    public void j(h_2 task) {
        if (task.g()) {
            this.result.success(task.e());
        } else {
            Throwable th = task.d();
            this.result.error("firebase_crashlytics", th != null ? th.getMessage() : "An unknown error occurred", null);
        }
    }
}
