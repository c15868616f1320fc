// Stand-in for the com.yhao.floatwindow library: builds overlay windows through the WindowManager
// and keeps them by tag.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {

    private static final Map<String, IFloatWindow> WINDOWS = new HashMap<>();

    // The single EventBus subscriber that moves windows on ChangeViewXYBean events.
    private static final FloatWindow SUBSCRIBER = new FloatWindow();

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The window built under this tag, or null before its build().
     */
    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeViewXYBean bean) {
        IFloatWindow window = WINDOWS.get(bean.getTag());
        if (window != null) {
            window.moveTo(bean.getX(), bean.getY());
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int x;
        private int y;
        private String tag;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        // The next three are ignored: this stand-in does not drag or animate the window, and an
        // overlay window shows over the desktop anyway.
        public Builder setMoveType(int moveType) {
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        /**
         * Adds the view to the WindowManager as an overlay at x, y and keeps it under the tag.
         */
        public void build() {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            windowManager.addView(view, params);
            WINDOWS.put(tag, new IFloatWindow(windowManager, view, params));
            if (!EventBus.getDefault().isRegistered(SUBSCRIBER)) {
                EventBus.getDefault().register(SUBSCRIBER);
            }
        }
    }
}
