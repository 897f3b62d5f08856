/*
 * Reads component 3 of a Color, alpha in RGB color spaces, and asks a ShortcutManager whether pin
 * shortcut requests are supported.
 */
package graphics;

import android.content.pm.ShortcutManager;
import android.graphics.Color;

public final class SystemCompat {

    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static boolean isPinShortcutSupported(ShortcutManager mFirstCheckerInstance) {
        return mFirstCheckerInstance.isRequestPinShortcutSupported();
    }

}
