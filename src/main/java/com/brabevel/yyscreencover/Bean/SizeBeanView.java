package com.brabevel.yyscreencover.Bean;

/**
 * Event posted after the cover was moved or resized by hand; the new size is already saved.
 */
public class SizeBeanView {
    /**
     * Set only by the constructor; nothing changes it after the event is built.
     */
    private boolean isChange;

    public SizeBeanView(boolean isChange) {
        this.isChange = isChange;
    }
}
