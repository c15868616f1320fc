// Stand-in for the com.brabevel.yyviewsdklibrary library: short toasts through the context kept
// by YYSDK.
package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class ToastUtil {

    private ToastUtil() {
    }

    public static void success(String text) {
        show(text);
    }

    public static void warning(String text) {
        show(text);
    }

    private static void show(String text) {
        Toast.makeText(YYSDK.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
