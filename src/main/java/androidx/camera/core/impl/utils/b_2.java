/*
 * Static wrappers for two platform calls: setting visibility-ignoring insets for a type mask on a
 * WindowInsets.Builder, and reading a NotificationChannel's important-conversation flag.
 */
package androidx.camera.core.impl.utils;

import android.app.NotificationChannel;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class b_2 {
    public static void g(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsetsIgnoringVisibility(i, insets);
    }

    public static boolean i(NotificationChannel notificationChannel) {
        return notificationChannel.isImportantConversation();
    }
}
