/*
 * trim() strips only characters up to U+0020, so other Unicode spaces make a string non-blank.
 */
package strings;

/** String tests that storage.PrefsStore uses. */
public final class StringChecks {
    private StringChecks() {
    }

    /** True for null, empty and whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
