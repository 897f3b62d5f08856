// Stand-in for Alibaba NUI's CommonUtils (com.alibaba.idst:nui-release, not served): the SDK workspace folder.
package com.alibaba.idst.nui;

import android.content.Context;
import java.io.File;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }

    /** The stand-in engine has no model assets; this only makes the workspace folder. */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
