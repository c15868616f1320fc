/*
 * A mutable pair of an UpdateType (size, color, alpha or location) and a string value, describing
 * which aspect of a view to change and the new value as text.
 */
package com.brabevel.yyscreencover.Bean;

public class FreshView {
    private UpdateType mUpdateType;
    private String value;

    public FreshView(UpdateType updateType,String value) {
        mUpdateType = updateType;
        this.value = value;
    }

    public UpdateType getUpdateType() {
        return mUpdateType;
    }

    public void setUpdateType(UpdateType updateType) {
        mUpdateType = updateType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public enum UpdateType{
        size,color,alpha,location
    }
}
