/*
 * Static string helpers, mostly small concatenations on a StringBuilder or with +. They also
 * provide a zero check that throws, an error-log call, and lookup tables that turn small codes
 * into names. The table lookups return the literal text "null" for codes outside their range.
 */
package app.callback;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PathUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class StringHelper {

    public static void appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * The check is on an int flag, not on a reference. A value of 0 throws with str as the
     * message, and any other value passes.
     */
    public static void checkNotNull(int i, String str) {
        if (i == 0) {
            throw new NullPointerException(str);
        }
    }

    public static void logError(String str, Exception exc, String str2) {
        // Logs at error level with str2 as the tag. The message is str followed by the exception's
        // toString.
        Log.e(str2, str + exc);
    }

    public static StringBuilder concatFive(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s).append(s2).append(s3).append(s4).append(s5);
    }

    public static StringBuilder buildMixed(String s, int i, String s2, int i2, String s3) {
        return new StringBuilder().append(s).append(i).append(s2).append(i2).append(s3);
    }

    /**
     * Changes the caller's builder. The returned string includes whatever it held before, then the
     * external app cache path, then str.
     */
    public static String appendCachePath(StringBuilder sb, String str) {
        sb.append(PathUtils.getExternalAppCachePath());
        sb.append(str);
        return sb.toString();
    }

    public static String getBufferOverflowName(int i) {
        // Example: 2 gives "DROP_OLDEST". Codes 0, 4 and any other unlisted code give the
        // four-letter string "null", not a null reference.
        return i != 1 ? i != 2 ? i != 3 ? "null" : "DROP_LATEST" : "DROP_OLDEST" : "SUSPEND";
    }

    public static String getStageName(int i) {
        // Codes 1 to 6 give the names in order, so 4 gives "SOURCE". Any other code gives the
        // string "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "null" : "FINISHED" : "ENCODE" : "SOURCE" : "DATA_CACHE" : "RESOURCE_CACHE" : "INITIALIZE";
    }

    public static String concatInt(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    /**
     * Appends to the caller's builder and returns its full contents, not only the added part.
     */
    public static String appendInt(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }
}
