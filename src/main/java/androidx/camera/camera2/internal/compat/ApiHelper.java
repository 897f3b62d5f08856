/*
 * Static forwarders that each pass their argument straight to one platform method: a
 * ShortcutInfo's disabled reason, a NotificationChannelGroup's description, and whether a
 * RemoteAction shows its icon.
 */
package androidx.camera.camera2.internal.compat;

import android.app.NotificationChannelGroup;
import android.app.RemoteAction;
import android.content.pm.ShortcutInfo;

public final class ApiHelper {

    public static int getDisabledReason(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getDisabledReason();
    }

    public static void setDescription(NotificationChannelGroup group, String s) {
        group.setDescription(s);
    }

    public static void setShouldShowIcon(RemoteAction instance, boolean shouldShowIcon) {
        instance.setShouldShowIcon(shouldShowIcon);
    }

}
