/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * a task that completes once, with a result or a failure. Each listener runs
 * on its executor when the task completes, or at once when it already has.
 */
package y1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class o_2 extends h_2 {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized boolean g() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object e() {
        return result;
    }

    @Override
    public synchronized Exception d() {
        return exception;
    }

    public o_2 b(Executor executor, e_2 onSuccess) {
        return listen(() -> executor.execute(() -> {
            if (g()) {
                onSuccess.a(e());
            }
        }));
    }

    public o_2 a(Executor executor, d_2 onFailure) {
        return listen(() -> executor.execute(() -> {
            if (!g()) {
                onFailure.d(d());
            }
        }));
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception failure) {
        complete(null, failure);
    }

    private o_2 listen(Runnable dispatch) {
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    private void complete(Object value, Exception failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable dispatch : toRun) {
            dispatch.run();
        }
    }
}
