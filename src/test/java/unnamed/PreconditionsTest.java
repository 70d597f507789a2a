/*
 * Checks that failWith throws IllegalArgumentException with its arguments formatted into the
 * message: "bad %s: %d" with "size" and 3 gives "bad size: 3".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PreconditionsTest {
    @Test
    public void failWithThrowsTheFormattedMessage() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> Preconditions.failWith("bad %s: %d", "size", 3));
        assertEquals("bad size: 3", e.getMessage());
    }
}
