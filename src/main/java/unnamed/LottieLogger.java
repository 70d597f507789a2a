package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Simple {@link Log Android's log} wrapper that keeps track of the warnings that have been logged,
 * so each warning is logged only once.
 */
public class LottieLogger implements com.airbnb.lottie.h {
  private static final Set<String> loggedMessages = new HashSet<>();

  @Override public void a(String message, Throwable ex) {
    if (com.airbnb.lottie.c.a) {
      Log.d("LOTTIE", message, ex);
    }
  }

  @Override public void b(String message) {
    logDebug(message, null);
  }

  public void logDebug(String message, Throwable exception) {
    if (com.airbnb.lottie.c.a) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override public void c(String message, Throwable ex) {
    if (loggedMessages.contains(message)) {
      return;
    }
    Log.w("LOTTIE", message, ex);
    loggedMessages.add(message);
  }

  @Override public void d(String message) {
    c(message, null);
  }
}
