/*
 * Shows and hides the cover overlay, a FloatWindow tagged "floatViewPause" whose view comes from
 * MyApp's getTipView. show sets FloatUtil's pause flag, builds the window once, shows it and posts
 * PowerBeanView(true) on the default EventBus. Two seconds later it posts a ChangeViewXYBean that
 * asks for this window at (0,0). hide clears the flag, hides the window and posts
 * PowerBeanView(false), so subscribers see both state changes. A status-bar height helper is also
 * included.
 */
package com.brabevel.yyscreencover.App;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.yhao.floatwindow.ChangeViewXYBean;
import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;
import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.Bean.PowerBeanView;

import org.greenrobot.eventbus.EventBus;

public class CoverViewSDK {
    private static final String TAG = "FloatTipView";

    private static final CoverViewSDK ourInstance = new CoverViewSDK();

    public static CoverViewSDK getInstance() {
        return ourInstance;
    }

    private CoverViewSDK() {

    }

    private View mView;

    /**
     * The context argument is not read here, because the window is built with MyApp's context.
     */
    public void show(Context context) {
        FloatUtil.setShowPause(true);
        try {

            if (FloatWindow.get("floatViewPause") == null) {
                // The view is fetched only when the window is first built, and later shows reuse
                // the window that holds it.
                mView = MyApp.getInstance().getTipView();

                FloatWindow.with(MyApp.getContext())
                         .setView(mView)
                        .setX(0)
                        .setY(0)
                        .setTag("floatViewPause")
                        .setMoveType(3)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();

            }
            if (FloatWindow.get("floatViewPause") != null) {
                FloatWindow.get("floatViewPause").show();
            }
            // This sits inside the try, so it is skipped if building or showing the window throws.
            EventBus.getDefault().post(new PowerBeanView(true));
            // new Handler() binds to the calling thread's Looper, so show must run on a thread
            // that has one, such as the main thread. The delayed move is posted even if hide is
            // called within the 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ChangeViewXYBean("floatViewPause",0,0));
                }
            },2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hide() {
        FloatUtil.setShowPause(false);
        if (FloatWindow.get("floatViewPause") != null) {
            FloatWindow.get("floatViewPause").hide();
        }
        EventBus.getDefault().post(new PowerBeanView(false));
    }


    public boolean isShowing() {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    private boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
    /**
     * Looks up the platform dimen "status_bar_height". getIdentifier returns 0 when it is missing,
     * and then 24dp is converted with the system display metrics, for example 72 px at density
     * 3.0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // fall back to 24dp
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }


}
