// Stand-in for the com.yhao.floatwindow library: one overlay window built by FloatWindow.
package com.yhao.floatwindow;

import android.view.View;
import android.view.WindowManager;

public class IFloatWindow {

    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params;

    IFloatWindow(WindowManager windowManager, View view, WindowManager.LayoutParams params) {
        this.windowManager = windowManager;
        this.view = view;
        this.params = params;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }

    void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(view, params);
    }
}
