// Stand-in for the com.brabevel.yypermissionlibrary library: checks and requests the
// draw-over-other-apps permission.
package com.brabevel.yypermissionlibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class YYPerUtils {

    private static Context context;

    private YYPerUtils() {
    }

    public static void initContext(Context context) {
        YYPerUtils.context = context;
    }

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean hasOp() {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen that grants drawing over other apps to this package.
     */
    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
