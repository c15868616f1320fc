// Stand-in for the com.yhao.floatwindow library: the shown flags of the floating button and the
// cover. Nothing here reads them, so they are ignored.
package com.yhao.floatwindow;

public class FloatUtil {

    private FloatUtil() {
    }

    public static void setShowRecord(boolean show) {
    }

    public static void setShowPause(boolean show) {
    }
}
