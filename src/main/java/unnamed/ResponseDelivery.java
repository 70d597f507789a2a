/*
 * Shared executor that posts each runnable to a Handler on the main looper. Runnables run later on
 * the main thread in posting order, never inline, so tests must idle the main looper before
 * callbacks fire.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ResponseDelivery {
    private static final ResponseDelivery INSTANCE = new ResponseDelivery();
    private final Executor executor = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    public static ResponseDelivery getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public Executor getExecutor() {
        return executor;
    }
}
