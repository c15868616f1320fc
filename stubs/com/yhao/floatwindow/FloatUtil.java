// Stand-in for the com.yhao.floatwindow library: shown flags of the floating button and the cover.
package com.yhao.floatwindow;

public class FloatUtil {

    private static boolean showRecord;
    private static boolean showPause;

    private FloatUtil() {
    }

    public static void setShowRecord(boolean show) {
        showRecord = show;
    }

    public static void setShowPause(boolean show) {
        showPause = show;
    }
}
