/*
 * Throws an IllegalArgumentException whose message is built by String.format from the given format
 * and arguments.
 */
package unnamed;

public class Preconditions {
    public static void failWith(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
