/*
 * Static readers that turn Lottie JSON values into gradient stops, a point and a constant opacity
 * animation; each expects the JsonReader positioned at its value and leaves it just past that
 * value.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AnimatableValueParser {

  static AnimatableGradientColor parseGradientColor(JsonReader reader, LottieComposition composition, int points)
      throws IOException {
    List<Float> values = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      values.add((float) reader.nextDouble());
    }
    reader.endArray();
    // The flat array holds four numbers per stop: position, then red, green and blue in 0..1. With
    // points -1 the count is size / 4, so [0,1,0,0, 1,0,0,1] gives two stops, red at 0 and blue at
    // 1; a given count reads only that many stops.
    int size = points == -1 ? values.size() / 4 : points;
    float[] positions = new float[size];
    int[] colors = new int[size];
    for (int i = 0; i < size; i++) {
      positions[i] = values.get(i * 4);
      // Each channel is scaled by 255 and rounded, so 0.5 becomes 128.
      colors[i] = Color.rgb(Math.round(values.get(i * 4 + 1) * 255),
          Math.round(values.get(i * 4 + 2) * 255), Math.round(values.get(i * 4 + 3) * 255));
    }
    return new AnimatableGradientColor(positions, colors);
  }

  static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
    reader.beginArray();
    PointF point = new PointF((float) reader.nextDouble(), (float) reader.nextDouble());
    reader.endArray();
    return new AnimatablePointValue(point);
  }

  static IntegerKeyframeAnimation parseOpacity(JsonReader reader, LottieComposition composition) throws IOException {
    // One integer becomes a single keyframe from that value to itself over progress 0..1, so every
    // progress yields the same number.
    int opacity = reader.nextInt();
    return new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(opacity, opacity, 0f, 1f)));
  }
}
