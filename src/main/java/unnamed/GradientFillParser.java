package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class GradientFillParser {

  private static final JsonReader.a fieldNames = JsonReader.a.a(
      "", "", "", "", "", "", "", "");
  private static final JsonReader.a subFieldNames = JsonReader.a.a(
      "","");

  static com.airbnb.lottie.model.content.d parseFill(JsonReader reader, com.airbnb.lottie.d composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColor gradientColor = null;
    AnimatablePointValue startPoint = null;
    IntegerKeyframeAnimation opacity = null;
    IntegerKeyframeAnimation endOpacity = null;
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    while (reader.f()) {
      switch (reader.o(fieldNames)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          reader.c();
          int positions = -1;
          while (reader.f()) {
            switch (reader.o(subFieldNames)) {
              case 0:
                positions = reader.i();
                break;
              case 1:
                gradientColor = AnimatableValueParser.parseGradientColor(reader, composition, positions);
                break;
              default:
                reader.p();
                reader.q();
            }
          }
          reader.e();
          break;
        case 2:
          startPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 3:
          gradientType = reader.i() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          opacity = AnimatableValueParser.parseOpacity(reader, composition);
          break;
        case 5:
          endOpacity = AnimatableValueParser.parseOpacity(reader, composition);
          break;
        case 6:
          fillType = reader.i() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.g();
          break;
        default:
          reader.p();
          reader.q();
      }
    }

    return new com.airbnb.lottie.model.content.d(
        name, gradientType, fillType, gradientColor, startPoint, opacity, endOpacity, null,
        null,
        hidden);
  }
}
