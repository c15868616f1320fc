/*
 * Launches an activity of the given class from the given context.
 */
package com.brabevel.yyscreencover.Util;

import android.content.Context;
import android.content.Intent;

import com.brabevel.yyscreencover.AD.MyApp;

public class ActivityUtil {
    public static void skipActivity(Context context, Class<?> cls) {
        Intent intent=new Intent(context, cls);
        // Only an application context of type MyApp gets the new-task flag, because Android
        // requires it when an activity is started from outside an activity.
        if (context instanceof MyApp){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
