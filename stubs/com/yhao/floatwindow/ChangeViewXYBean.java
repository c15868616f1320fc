// Stand-in for the com.yhao.floatwindow library: EventBus event asking the window with a tag to
// move to x, y.
package com.yhao.floatwindow;

public class ChangeViewXYBean {

    private final String tag;
    private final int x;
    private final int y;

    public ChangeViewXYBean(String tag, int x, int y) {
        this.tag = tag;
        this.x = x;
        this.y = y;
    }

    public String getTag() {
        return tag;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
