// Stand-in for the com.brabevel.marqueeviewsdklibrary library: a container that scrolls its only
// child without end.
package com.brabevel.marqueeviewsdklibrary.Core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SuperMarqueeView extends FrameLayout {

    public enum DirectEnum {
        Left, Right, Up, Down
    }

    private static final long STEP_MS = 16;

    private DirectEnum direct = DirectEnum.Left;
    private int speed = 20;

    // Moves the child one step and schedules the next one.
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            move();
            postDelayed(this, STEP_MS);
        }
    };

    public SuperMarqueeView(Context context) {
        this(context, null);
    }

    public SuperMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts scrolling from the start position in this direction.
     */
    public void setDirect(DirectEnum direct) {
        this.direct = direct;
        stopScroll();
        postDelayed(step, STEP_MS);
    }

    /**
     * Pixels moved per step.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Stops scrolling and puts the child back at its start position.
     */
    public void stopScroll() {
        removeCallbacks(step);
        View child = getChildAt(0);
        if (child != null) {
            child.setTranslationX(0);
            child.setTranslationY(0);
        }
    }

    // Once the child has completely left the container it re-enters from the opposite side.
    private void move() {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        float x = child.getTranslationX();
        float y = child.getTranslationY();
        switch (direct) {
            case Left:
                x -= speed;
                if (child.getRight() + x < 0) {
                    x = getWidth() - child.getLeft();
                }
                break;
            case Right:
                x += speed;
                if (child.getLeft() + x > getWidth()) {
                    x = -child.getRight();
                }
                break;
            case Up:
                y -= speed;
                if (child.getBottom() + y < 0) {
                    y = getHeight() - child.getTop();
                }
                break;
            case Down:
                y += speed;
                if (child.getTop() + y > getHeight()) {
                    y = -child.getBottom();
                }
                break;
        }
        child.setTranslationX(x);
        child.setTranslationY(y);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
