/*
 * Supplies a device identifier, which is the telephony device ID with a fallback to ANDROID_ID,
 * and the build's version name.
 */
package com.brabevel.yyscreencover.Util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brabevel.yyscreencover.BuildConfig;

public class PhoneUtil {
    /**
     * 设备标识：系统允许时取IMEI，否则（无权限或新系统抛出SecurityException）取ANDROID_ID。
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty ID falls through to ANDROID_ID, and so does any exception caught
            // below.
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //当前版本名
    public static String getAPPVersion() {
        // This is read from the generated BuildConfig, so it changes only with a new build.
        return BuildConfig.VERSION_NAME;
    }
}
