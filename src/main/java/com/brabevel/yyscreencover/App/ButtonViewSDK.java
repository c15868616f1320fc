/*
 * Shows and hides one floating button on the desktop, built with the FloatWindow library under the
 * tag "floatViewRecord". Tapping the button hides it and opens the cover overlay from
 * CoverViewSDK. The singleton builds the float window only on the first show and after that just
 * shows it again, so hide never discards the view. FloatUtil's record flag follows the calls, set
 * true by show and false by hide.
 */
package com.brabevel.yyscreencover.App;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;
import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.R;

public class ButtonViewSDK {
    private static final String TAG = "FloatTipView";

    private static final ButtonViewSDK ourInstance = new ButtonViewSDK();

    public static ButtonViewSDK getInstance() {
        return ourInstance;
    }

    private ButtonViewSDK() {

    }

    /**
     * Inflated once, on the first show that finds no "floatViewRecord" window, and reused after
     * that.
     */
    private View mView;

    public void show() {
        FloatUtil.setShowRecord(true);
        try {

            // Build only when no window carries this tag, so repeated show calls do not stack
            // duplicate windows or re-inflate the layout.
            if (FloatWindow.get("floatViewRecord") == null) {
                mView = View.inflate(MyApp.getContext(), R.layout.dialog_float, null);
                FloatWindow.with(MyApp.getContext())
                         .setView(mView)
                        .setX(0)
                        .setY(0)
                        .setTag("floatViewRecord")
                        .setMoveType(3)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
                // Hide comes before the cover is shown, so the button and the overlay never need
                // to be on screen together.
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hide();
                        CoverViewSDK.getInstance().show(MyApp.getContext());
                    }
                });

            }
            // Checked again because build can fail to register a window, and calling show on a
            // null lookup would throw.
            if (FloatWindow.get("floatViewRecord") != null) {
                FloatWindow.get("floatViewRecord").show();
            }


        } catch (Exception e) {
            // An exception from inflation or the builder is printed and swallowed, so show returns
            // with no window on screen.
            e.printStackTrace();
        }

    }

    public void hide() {
        FloatUtil.setShowRecord(false);
        if (FloatWindow.get("floatViewRecord") != null) {
            FloatWindow.get("floatViewRecord").hide();
        }

    }


    /**
     * Reads the inflated view's visibility rather than asking FloatWindow, and is false until the
     * first show has inflated the view.
     */
    public boolean isShowing() {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }


}
