/*
 * Builds, shows and returns dialogs that share the ActionSheetDialogStyle theme and a title-less
 * window, differing only in placement and window type. Each factory sets the content layout,
 * adjusts the window's layout params and shows the dialog before returning it, so callers look up
 * views on a dialog that is already visible.
 */
package com.brabevel.yyscreencover.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.brabevel.yyscreencover.R;

public class DialogUtils {
    public static Dialog createCenterDialog(Context context, int layoutId) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // requestWindowFeature must run before setContentView, because requesting a feature after
        // content is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The params object was changed in place; setAttributes pushes the new width and height to
        // the window.
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    public static Dialog createAlarmDialog(Context context, int layoutId) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Makes the dialog a system alert window so it can appear outside an activity; the
        // platform allows this only with the overlay permission.
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }



    public static Dialog createBottomDialog(Context context, int layoutId) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full width and anchored to the bottom, so the sheet spans the screen from edge to edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
