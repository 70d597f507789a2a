/*
 * Every call to decode hands back the same reference it got, null included.
 */
package unnamed;

/**
 * The code keeps its own strings hidden; this returns what it is given and decodes nothing.
 */
public class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
