/*
 * Static wrapper that passes the int straight to ShortcutManager.getShortcuts and returns its
 * list.
 */
package androidx.camera.core.impl.utils;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class a {
    public static List g(ShortcutManager shortcutManager, int i) {
        return shortcutManager.getShortcuts(i);
    }
}
