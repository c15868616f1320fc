/*
 * A RelativeLayout that a finger can drag around the screen or resize by rewriting its own
 * RelativeLayout margins and size. onTouchEvent picks moving or resizing from a flag set through
 * enAbleScale. A move adds the raw-screen finger delta since the previous event to the current
 * position. A resize adds the finger's offset from the touch-down point to the current size.
 * Margins are clamped to the screen width and to the screen height minus the status bar, and the
 * size is kept at or above a minimum read from XML attributes. Touch changes are reported to a
 * registered listener, while setSize, setLocation and setLocationAndSize apply the same clamps
 * from code without calling it.
 */
package com.brabevel.yydrapviewlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class YYDrapView extends RelativeLayout {
    /**
     * Raw screen coordinates of the previous event of any action, so the first MOVE measures from
     * the DOWN point.
     */
    private int mLastX;
    private int mLastY;//保存上次触摸的位置
    private boolean mIsScale;
    private int mStatusBarHeight; //状态栏高度
    /**
     * View-local coordinates of the finger at ACTION_DOWN, kept for the whole gesture as the
     * resize reference.
     */
    private float mDownX; // touch的X坐标
    private float mDownY; // touch的Y坐标
    /**
     * Minimum size in pixels, read with getInteger and defaulting to 100 when the attribute is
     * absent.
     */
    private int mMinWidth;
    private int mMinHeight;
    private int mScreenWidth = 0, mScreenHeight = 0; // 窗口的宽度和高度（手机屏幕宽高）
    private OnDrapListener mOnDrapListener;

    public YYDrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        mStatusBarHeight = getStatusBarHeight(context);//获取状态栏高度
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.YYDrapView);
        // The attribute is read as a plain integer, so the value is pixels, not dp.
        mMinWidth = attributes.getInteger(R.styleable.YYDrapView_drap_min_width, 100);
        mMinHeight = attributes.getInteger(R.styleable.YYDrapView_drap_min_height, 100);
        // The TypedArray must be recycled after reading.
        attributes.recycle();
    }

    /**
     * With this constructor the screen size, status bar height and minimum size stay at zero, so
     * the clamps work against zero.
     */
    public YYDrapView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // catch the position of the finger
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("YYDrapView","mIsScale:"+mIsScale);
                // The flag comes from enAbleScale; when false, MOVE drags instead of resizing.
                if (mIsScale) {
                    //缩放
                    RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();

                    // Example: width 300, down at x=40, now at x=70 gives 330; a result of 80 is
                    // raised to the 100 minimum.
                    params.width = (int) (getWidth() + (event.getX() - mDownX));
                    params.height = (int) (getHeight() + (event.getY() - mDownY));
                    //限制最小缩放宽高
                    if (params.width <= mMinWidth) {
                        params.width = mMinWidth;
                    }
                    if (params.height <= mMinHeight) {
                        params.height = mMinHeight;
                    }

                    // The listener gets the already clamped values before they are applied.
                    if (mOnDrapListener != null) {
                        mOnDrapListener.result(params.leftMargin, params.topMargin, params.width, params.height);
                    }
                    setLayoutParams(params);
                } else {
                    // Calculate the distance to move
                    int dx = x - mLastX;
                    int dy = y - mLastY;
                    RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                    // Example: left 200 with the finger moved 30 px right of the last event gives
                    // a leftMargin of 230.
                    params.leftMargin = getLeft() + dx;
                    params.topMargin = getTop() + dy;

                    if (params.leftMargin <= 0) {
                        params.leftMargin = 0;
                    }
                    // The upper bound keeps the right edge on screen: screen 1080 and width 400
                    // allow at most 680. When the view is wider than the screen, this check runs
                    // last and leaves a negative margin.
                    if (params.leftMargin >= mScreenWidth - getWidth()) {
                        params.leftMargin = mScreenWidth - getWidth();
                    }
                    if (params.topMargin <= 0) {
                        params.topMargin = 0;
                    }
                    // The status bar height is subtracted because the usable height is below the
                    // bar.
                    if (params.topMargin >= mScreenHeight - mStatusBarHeight - getHeight()) {
                        params.topMargin = mScreenHeight - mStatusBarHeight - getHeight();
                    }
                    if (mOnDrapListener != null) {
                        mOnDrapListener.result(params.leftMargin, params.topMargin, params.width, params.height);
                    }

                    // The params object is edited in place, so requestLayout is enough to apply
                    // the new margins.
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Updated after every action, so each MOVE delta is taken from the previous event only.
        mLastX = x;
        mLastY = y;
        // Returning true keeps the whole gesture, so MOVE and UP keep arriving.
        return true;
    }

    public interface OnDrapListener {
        void result(int marginX, int marginY, int width, int height);
    }

    public void setOnDrapListener(OnDrapListener onDrapListener) {
        this.mOnDrapListener = onDrapListener;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension; a result of zero means it was
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback of 24 dp in pixels, for example 72 px at density 3.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
    }

    public void setSize(final int width, final int height) {
        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
        params.width = width;
        params.height = height;
        //限制最小缩放宽高
        if (params.width <= mMinWidth) {
            params.width = mMinWidth;
        }
        if (params.height <= mMinHeight) {
            params.height = mMinHeight;
        }
        setLayoutParams(params);
    }

    public void setLocation(final int leftMargin, final int topMargin) {

        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;

        if (params.leftMargin <= 0) {
            params.leftMargin = 0;
        }
        // getWidth is the size from the last layout pass, so a view not yet laid out has width 0
        // and may sit as far right as the full screen width.
        if (params.leftMargin >= mScreenWidth - getWidth()) {
            params.leftMargin = mScreenWidth - getWidth();
        }
        if (params.topMargin <= 0) {
            params.topMargin = 0;
        }
        if (params.topMargin >= mScreenHeight - mStatusBarHeight - getHeight()) {
            params.topMargin = mScreenHeight - mStatusBarHeight - getHeight();
        }
        requestLayout();
    }

    public void setLocationAndSize(final int leftMargin, final int topMargin, final int width, final int height) {
        // The clamps read getWidth and getHeight, which change only after layout, so the values
        // are applied now and again 10 ms later, once the new size may have been laid out.
        setMethod(leftMargin, topMargin, width, height);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setMethod(leftMargin, topMargin, width, height);
            }
        }, 10);

    }

    private void setMethod(final int leftMargin, final int topMargin, final int width, final int height) {
        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
        params.width = width;
        params.height = height;
        //限制最小缩放宽高
        if (params.width <= mMinWidth) {
            params.width = mMinWidth;
        }
        if (params.height <= mMinHeight) {
            params.height = mMinHeight;
        }
        // The same params object gets its margins next, and requestLayout applies them.
        setLayoutParams(params);

        params.leftMargin = leftMargin;
        params.topMargin = topMargin;

        if (params.leftMargin <= 0) {
            params.leftMargin = 0;
        }
        if (params.leftMargin >= mScreenWidth - getWidth()) {
            params.leftMargin = mScreenWidth - getWidth();
        }
        if (params.topMargin <= 0) {
            params.topMargin = 0;
        }
        if (params.topMargin >= mScreenHeight - mStatusBarHeight - getHeight()) {
            params.topMargin = mScreenHeight - mStatusBarHeight - getHeight();
        }
        requestLayout();
    }


    /**
     * Switches MOVE handling between resizing (true) and dragging (false).
     */
    public void enAbleScale(boolean b) {
        this.mIsScale = b;
    }
}
