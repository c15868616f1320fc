package com.brabevel.yyscreencover.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {
    /**
     * A new id at every call, used as the unique TIP_ID of a saved TipBean.
     */
    public static String createID() {
        return UUID.randomUUID().toString();
    }

    //当前时间，如 2020-01-01 12:00:00
    public static String getCurrentTime() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; default locale
        // and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
