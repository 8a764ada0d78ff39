/*
 * Null-safe check that a string has at least one character.
 */
package im.getsocial.sdk.internal.metadata.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
