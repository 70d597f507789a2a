// Stand-in for the animation library's JSON reader under its short names; hands on to android.util.JsonReader.
package com.airbnb.lottie.parser.moshi;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

public class JsonReader {
  public static class a {
    final String[] names;

    private a(String[] names) {
      this.names = names;
    }

    public static a a(String... names) {
      return new a(names);
    }
  }

  private final android.util.JsonReader reader;

  public JsonReader(Reader in) {
    reader = new android.util.JsonReader(in);
  }

  public void a() throws IOException {
    reader.beginArray();
  }

  public void b() throws IOException {
    reader.endArray();
  }

  public void c() throws IOException {
    reader.beginObject();
  }

  public void e() throws IOException {
    reader.endObject();
  }

  public boolean f() throws IOException {
    return reader.hasNext();
  }

  public boolean g() throws IOException {
    return reader.nextBoolean();
  }

  public double h() throws IOException {
    return reader.nextDouble();
  }

  public int i() throws IOException {
    return reader.nextInt();
  }

  public String k() throws IOException {
    return reader.nextString();
  }

  public int o(a options) throws IOException {
    return Arrays.asList(options.names).indexOf(reader.nextName());
  }

  /** Skips the name that {@link #o} found no option for: {@code o} has read it already. */
  public void p() {
  }

  public void q() throws IOException {
    reader.skipValue();
  }
}
