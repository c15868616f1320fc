/*
 * A plain mutable entity that TipBeanDao stores as one row of TIP_BEAN. The DAO maps the fields to
 * columns by position. It uses the all-argument constructor when reading new rows and the setters
 * when refreshing an existing object. Strings map to nullable TEXT columns. Ints and booleans map
 * to NOT NULL INTEGER columns, and booleans are written as 1 or 0.
 */
package com.brabevel.yyscreencover.Bean;

/**
 * 提词器内容
 * tipID 提词器ID
 */
public class TipBean {
    /**
     * A Long, so null means not yet inserted: hasKey tests this, and updateKeyAfterInsert fills it
     * with the SQLite row id.
     */
    private Long id;
    /**
     * The TIP_ID column is UNIQUE, so inserting a second bean with the same non-null tipID fails
     * in SQLite.
     */
    private String tipID;
    private String tipType;
    private String tipName;
    /**
     * The six int fields map to NOT NULL columns, and a bean built with the no-argument
     * constructor stores each of them as 0.
     */
    private int fillType;
    private int direcet;
    private int textSize;
    private int textSpeed;
    private int textRadio;
    private int textSpace;
    /**
     * Colors and time are kept as free text and may be null, which becomes NULL in the table.
     */
    private String textColor;
    private String bgColor;
    private String time;
    /**
     * The five flags are written as 1 or 0 and read back as true for any non-zero value.
     */
    private boolean showTiTa;
    private boolean showSecond;
    private boolean showDate;
    private boolean showWeek;
    private boolean showSign;

    /**
     * The parameter order matches cursor columns 0 to 17 as readEntity passes them. Swapping two
     * parameters of the same type would silently swap stored values.
     */
    public TipBean(Long id, String tipID, String tipType, String tipName, int fillType, int direcet, int textSize, int textSpeed, int textRadio, int textSpace, String textColor, String bgColor, String time, boolean showTiTa, boolean showSecond, boolean showDate, boolean showWeek, boolean showSign) {
        this.id = id;
        this.tipID = tipID;
        this.tipType = tipType;
        this.tipName = tipName;
        this.fillType = fillType;
        this.direcet = direcet;
        this.textSize = textSize;
        this.textSpeed = textSpeed;
        this.textRadio = textRadio;
        this.textSpace = textSpace;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.time = time;
        this.showTiTa = showTiTa;
        this.showSecond = showSecond;
        this.showDate = showDate;
        this.showWeek = showWeek;
        this.showSign = showSign;
    }

    /**
     * Leaves id and every String null, ints at 0 and flags false, which is valid for insert
     * because every NOT NULL column is numeric.
     */
    public TipBean() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTipID() {
        return this.tipID;
    }
    public void setTipID(String tipID) {
        this.tipID = tipID;
    }
    public String getTipType() {
        return this.tipType;
    }
    public void setTipType(String tipType) {
        this.tipType = tipType;
    }
    public String getTipName() {
        return this.tipName;
    }
    public void setTipName(String tipName) {
        this.tipName = tipName;
    }
    public int getFillType() {
        return this.fillType;
    }
    public void setFillType(int fillType) {
        this.fillType = fillType;
    }
    public int getDirecet() {
        return this.direcet;
    }
    public void setDirecet(int direcet) {
        this.direcet = direcet;
    }
    public int getTextSize() {
        return this.textSize;
    }
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    public int getTextSpeed() {
        return this.textSpeed;
    }
    public void setTextSpeed(int textSpeed) {
        this.textSpeed = textSpeed;
    }
    public int getTextRadio() {
        return this.textRadio;
    }
    public void setTextRadio(int textRadio) {
        this.textRadio = textRadio;
    }
    public int getTextSpace() {
        return this.textSpace;
    }
    public void setTextSpace(int textSpace) {
        this.textSpace = textSpace;
    }
    public String getTextColor() {
        return this.textColor;
    }
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
    public String getBgColor() {
        return this.bgColor;
    }
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
    public String getTime() {
        return this.time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    /**
     * The boolean accessors use the get prefix, and bindValues calls them by these names.
     */
    public boolean getShowTiTa() {
        return this.showTiTa;
    }
    public void setShowTiTa(boolean showTiTa) {
        this.showTiTa = showTiTa;
    }
    public boolean getShowSecond() {
        return this.showSecond;
    }
    public void setShowSecond(boolean showSecond) {
        this.showSecond = showSecond;
    }
    public boolean getShowDate() {
        return this.showDate;
    }
    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
    public boolean getShowWeek() {
        return this.showWeek;
    }
    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }
    public boolean getShowSign() {
        return this.showSign;
    }
    public void setShowSign(boolean showSign) {
        this.showSign = showSign;
    }



}
