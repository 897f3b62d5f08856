/*
 * Wraps one named SharedPreferences file opened in mode 0. It reads strings and queues removals on
 * a shared editor, and they take effect when commitAndReload commits them and reopens the file.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import strings.StringChecks;

public final class PrefsStore {
    public String prefsName;
    public Context context = null;
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;

    public PrefsStore(Context context, String str) {
        this.prefsName = str;
        this.context = context;
        this.prefs = context.getSharedPreferences(this.prefsName, 0);
    }

    public final String getString(String str) {
        String string;
        SharedPreferences sharedPreferences = this.prefs;
        // A missing key, a blank stored value and a null prefs all give the empty string, so
        // callers cannot tell these cases apart.
        return (sharedPreferences == null || StringChecks.isBlank(string = sharedPreferences.getString(str, ""))) ? "" : string;
    }

    public final void commitAndReload() {
        System.currentTimeMillis();
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.commit();
        }
        if (this.prefs == null || this.context == null) {
            return;
        }
        // The editor field is not cleared after commit, so later remove calls keep adding to the
        // same editor.
        this.prefs = this.context.getSharedPreferences(this.prefsName, 0);
    }

    public final void remove(String str) {
        // The key "t" is never removed.
        if (StringChecks.isBlank(str) || str.equals("t")) {
            return;
        }
        // The editor is created on the first removal and reused, so several removals wait for one
        // commit.
        if (this.editor == null) {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences == null) {
                return;
            }
            this.editor = sharedPreferences.edit();
        }
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.remove(str);
        }
    }
}
