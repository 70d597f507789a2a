/*
 * Reads one gradient-fill object from a Lottie JSON stream into a GradientFill. The caller must
 * already have entered the object, because parseFill only loops on hasNext and never calls
 * beginObject or endObject for it. Each key is matched against a fixed option table and sent
 * either to a typed read or to AnimatableValueParser. The nested color object uses a second table.
 * Keys the tables do not match are skipped together with their values.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class GradientFillParser {

  /**
   * selectName returns the index of the matching option, so each case number in parseFill is tied
   * to a position in this table. Reordering the options would silently swap fields.
   */
  private static final JsonReader.Options fieldNames = JsonReader.Options.of(
      "", "", "", "", "", "", "", "");
  private static final JsonReader.Options subFieldNames = JsonReader.Options.of(
      "","");

  static GradientFill parseFill(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColor gradientColor = null;
    AnimatablePointValue startPoint = null;
    IntegerKeyframeAnimation opacity = null;
    IntegerKeyframeAnimation endOpacity = null;
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(fieldNames)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          reader.beginObject();
          // The point count is only known if its key comes before the color key. If the color key
          // appears first, parseGradientColor receives -1.
          int positions = -1;
          while (reader.hasNext()) {
            switch (reader.selectName(subFieldNames)) {
              case 0:
                positions = reader.nextInt();
                break;
              case 1:
                gradientColor = AnimatableValueParser.parseGradientColor(reader, composition, positions);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          startPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 3:
          // Only the value 1 gives LINEAR, and any other number gives RADIAL. If the key is
          // absent, gradientType stays null.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          opacity = AnimatableValueParser.parseOpacity(reader, composition);
          break;
        case 5:
          endOpacity = AnimatableValueParser.parseOpacity(reader, composition);
          break;
        case 6:
          // The value 1 keeps WINDING and anything else switches to EVEN_ODD. WINDING is also the
          // result when the key is missing.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new GradientFill(
        name, gradientType, fillType, gradientColor, startPoint, opacity, endOpacity, null,
        null,
        hidden);
  }
}
