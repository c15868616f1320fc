/*
 * A seek bar that keeps the gesture from the first touch. It tells the parent view not to steal
 * the touch, and it turns the initial press into a move so the thumb jumps to the touch point at
 * once.
 */
package com.brabevel.yyscreencover.LEDText;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brabevel.yyscreencover.R;

public class Tool_MySeekbar extends AppCompatSeekBar {

    public Tool_MySeekbar(Context context) {
        this(context, null);
    }

    public Tool_MySeekbar(Context context, AttributeSet attrs) {
        // The two shorter constructors pass the seekBarStyle attribute as the default style.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public Tool_MySeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Called on every event, so a scrolling parent cannot take over a drag that began here.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A copy of the press is replayed as a move so the progress follows the finger on
            // touch-down. The copy is recycled because obtain takes it from a shared pool, and the
            // original press is still handled normally afterwards.
            MotionEvent motionEvent = MotionEvent.obtain(event);
            motionEvent.setAction(MotionEvent.ACTION_MOVE);
            dispatchTouchEvent(motionEvent);
            motionEvent.recycle();

        }
        return super.onTouchEvent(event);
    }

}
