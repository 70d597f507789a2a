// Stand-in for the animation library's logger interface: debug and warning lines.
package com.airbnb.lottie;

public interface h {
  void a(String message, Throwable ex);

  void b(String message);

  void c(String message, Throwable ex);

  void d(String message);
}
