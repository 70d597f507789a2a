// Stand-in for the animation library's JSON reader, whose own refuses repeated (blank) names; hands on to android.util.JsonReader.
package com.airbnb.lottie.parser.moshi;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

public class JsonReader {
  public static final class Options {
    final String[] strings;

    private Options(String[] strings) {
      this.strings = strings;
    }

    public static Options of(String... strings) {
      return new Options(strings);
    }
  }

  private final android.util.JsonReader reader;

  /**
   * Built straight from a Reader here, while Lottie's reader is abstract and made with of() from
   * an Okio source.
   */
  public JsonReader(Reader in) {
    reader = new android.util.JsonReader(in);
  }

  public void beginArray() throws IOException {
    reader.beginArray();
  }

  public void endArray() throws IOException {
    reader.endArray();
  }

  public void beginObject() throws IOException {
    reader.beginObject();
  }

  public void endObject() throws IOException {
    reader.endObject();
  }

  public boolean hasNext() throws IOException {
    return reader.hasNext();
  }

  public boolean nextBoolean() throws IOException {
    return reader.nextBoolean();
  }

  public double nextDouble() throws IOException {
    return reader.nextDouble();
  }

  public int nextInt() throws IOException {
    return reader.nextInt();
  }

  public String nextString() throws IOException {
    return reader.nextString();
  }

  public int selectName(Options options) throws IOException {
    return Arrays.asList(options.strings).indexOf(reader.nextName());
  }

  /** Skips the name that {@link #selectName} found no option for: {@code selectName} has read it already. */
  public void skipName() {
  }

  public void skipValue() throws IOException {
    reader.skipValue();
  }
}
