package unnamed;

import android.util.Log;

import com.airbnb.lottie.L;

import java.util.HashSet;
import java.util.Set;

/**
 * Simple {@link Log Android's log} wrapper that keeps track of the warnings that have been logged,
 * so each warning is logged only once.
 */
public class LottieLogger implements com.airbnb.lottie.LottieLogger {
  private static final Set<String> loggedMessages = new HashSet<>();

  @Override public void error(String message, Throwable ex) {
    if (L.DBG) {
      Log.d("LOTTIE", message, ex);
    }
  }

  @Override public void debug(String message) {
    debug(message, null);
  }

  @Override public void debug(String message, Throwable exception) {
    if (L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override public void warning(String message, Throwable ex) {
    if (loggedMessages.contains(message)) {
      return;
    }
    Log.w("LOTTIE", message, ex);
    loggedMessages.add(message);
  }

  @Override public void warning(String message) {
    warning(message, null);
  }
}
