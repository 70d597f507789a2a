package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AnimatableValueParser {

  static AnimatableGradientColor parseGradientColor(JsonReader reader, com.airbnb.lottie.d composition, int points)
      throws IOException {
    List<Float> values = new ArrayList<>();
    reader.a();
    while (reader.f()) {
      values.add((float) reader.h());
    }
    reader.b();
    int size = points == -1 ? values.size() / 4 : points;
    float[] positions = new float[size];
    int[] colors = new int[size];
    for (int i = 0; i < size; i++) {
      positions[i] = values.get(i * 4);
      colors[i] = Color.rgb(Math.round(values.get(i * 4 + 1) * 255),
          Math.round(values.get(i * 4 + 2) * 255), Math.round(values.get(i * 4 + 3) * 255));
    }
    return new AnimatableGradientColor(positions, colors);
  }

  static AnimatablePointValue parsePoint(JsonReader reader, com.airbnb.lottie.d composition) throws IOException {
    reader.a();
    PointF point = new PointF((float) reader.h(), (float) reader.h());
    reader.b();
    return new AnimatablePointValue(point);
  }

  static IntegerKeyframeAnimation parseOpacity(JsonReader reader, com.airbnb.lottie.d composition) throws IOException {
    int opacity = reader.i();
    return new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(opacity, opacity, 0f, 1f)));
  }
}
