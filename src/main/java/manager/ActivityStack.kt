/*
 * Both fields sit in the companion object, so the whole app shares one stack; both start as null.
 */
package manager

import android.app.Activity
import java.util.Stack

/**
 * The open activities, oldest first; BaseActivity adds each in onCreate and removes it in onDestroy.
 */
class ActivityStack {
    companion object {
        var instance: ActivityStack? = null
        var activities: Stack<Activity>? = null
    }
}
