/*
 * Robolectric tests for gradient fill parsing, keyframe interpolation, the value parser and the
 * logger's gating of debug and warning output.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.Path;
import android.util.Log;

import com.airbnb.lottie.L;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.StringReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
  private static JsonReader reader(String json) {
    return new JsonReader(new StringReader(json));
  }

  @Test
  public void parseFillReadsTheNameUnderTheBlankKeyAndSkipsTheRest() throws Exception {
    JsonReader reader = reader("{\"\": \"Fill 1\", \"o\": 50}");
    // The parser expects the object already opened, so the test consumes the opening brace itself.
    reader.beginObject();
    GradientFill fill = GradientFillParser.parseFill(reader, null);
    assertEquals("Fill 1", fill.name);
    // Only a name and an "o" entry are supplied, so these asserts pin the defaults left for
    // everything else: no gradient type, WINDING fill and not hidden.
    assertNull(fill.gradientType);
    assertEquals(Path.FillType.WINDING, fill.fillType);
    assertFalse(fill.hidden);
  }

  @Test
  public void integerKeyframesInterpolateWithinTheKeyframeThatHoldsTheProgress() {
    KeyframeAnimation<Integer, Integer> animation = new IntegerKeyframeAnimation(Arrays.asList(
        new Keyframe<>(0, 100, 0f, 0.5f), new Keyframe<>(100, 50, 0.5f, 1f))).createAnimation();
    // Progress 0.25 lies in the first keyframe, which ends at 0.5, with local fraction 0.5, so 0 +
    // (100 - 0) × 0.5 = 50. Progress 0.75 lies in the second, also fraction 0.5, so 100 + (50 -
    // 100) × 0.5 = 75.
    animation.setProgress(0.25f);
    assertEquals(50, (int) animation.getValue());
    animation.setProgress(0.75f);
    assertEquals(75, (int) animation.getValue());
  }

  @Test
  public void valueParserReadsColourStopsPointsAndOpacity() throws Exception {
    String stops = "[0, 1, 0, 0, 1, 0, 0, 1]";
    // Eight numbers make two stops: -1 derives the count, and points 1 keeps only the first, red
    // stop.
    AnimatableGradientColor all = AnimatableValueParser.parseGradientColor(reader(stops), null, -1);
    assertEquals(2, all.positions.length);
    assertEquals(1f, all.positions[1], 0f);
    assertEquals(Color.BLUE, all.colors[1]);
    AnimatableGradientColor first = AnimatableValueParser.parseGradientColor(reader(stops), null, 1);
    assertEquals(1, first.colors.length);
    assertEquals(Color.RED, first.colors[0]);

    AnimatablePointValue point = AnimatableValueParser.parsePoint(reader("[3, 4]"), null);
    assertEquals(3f, point.point.x, 0f);
    assertEquals(4f, point.point.y, 0f);

    JsonReader opacityReader = reader("[40]");
    // parseOpacity reads a bare integer, so the array is opened first; its single flat keyframe
    // yields 40 at the default progress of 0.
    opacityReader.beginArray();
    assertEquals(40, (int) AnimatableValueParser.parseOpacity(opacityReader, null).createAnimation().getValue());
  }

  @Test
  public void loggerLogsDebugOnlyWhenSwitchedOnAndEachWarningOnce() {
    LottieLogger logger = new LottieLogger();
    logger.debug("hidden");
    // L.DBG is a static switch shared across tests, so finally turns it off again even if logging
    // throws.
    L.DBG = true;
    try {
      logger.error("shown", null);
    } finally {
      L.DBG = false;
    }
    logger.warning("warned");
    logger.warning("warned", null);
    // Two entries are expected: the error made while the switch was on, and one warning. The
    // repeated warning adds nothing, and the earlier debug call logs nothing.
    assertEquals(2, ShadowLog.getLogsForTag("LOTTIE").size());
    assertEquals("shown", ShadowLog.getLogsForTag("LOTTIE").get(0).msg);
    assertEquals(Log.WARN, ShadowLog.getLogsForTag("LOTTIE").get(1).type);
  }
}
