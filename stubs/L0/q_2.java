/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * an executor that runs on the main thread.
 */
package L0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class q_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
