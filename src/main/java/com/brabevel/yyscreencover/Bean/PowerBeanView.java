package com.brabevel.yyscreencover.Bean;

/**
 * Event posted when the cover is shown (true) or hidden (false).
 */
public class PowerBeanView {
    /**
     * Set only by the constructor; nothing changes it after the event is built.
     */
    private boolean isShow;

    public PowerBeanView(boolean isShow) {
        this.isShow = isShow;
    }
}
