/*
 * Stores and reads the app's settings and account values as typed key-value pairs, with one static
 * setter and one getter per value. Each call fetches the named preferences object from the context
 * again; Android caches it per name, and this class holds no state of its own. A setter and its
 * getter share one key string and one type. That string is what is saved, so changing it orphans
 * values saved earlier, and reading a key that was stored with another type throws
 * ClassCastException. isZh is the one method that reads the locale instead of preferences.
 */
package com.brabevel.yyscreencover.Util;

import android.content.Context;

import java.util.Locale;

/**
 * Every setting lives in the one preferences file "DataUtil_1", opened in private mode. Each
 * setter calls commit, which writes synchronously on the calling thread. Getters return the listed
 * default when the key is absent.
 */
public class DataUtil {

    /**
     * Like most pairs here, this one uses the setter's name as its key, and that string is what is
     * stored on disk, so renaming it leaves earlier saved values unread.
     */
    public static void setFillType(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFillType", value).commit();
    }

    public static int getFillType(Context mContext) {
        // Any int is stored and returned as given; nothing here checks a range, so callers that
        // need limits must enforce them.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFillType", 1);
    }
   public static void setMoveType(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setMoveType", value).commit();
    }
    /**
     * Reads 1 until setMoveType has committed a value; a stored 0 reads as 0, because the default
     * applies only to an absent key.
     */
    public static int getMoveType(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setMoveType", 1);
    }
    public static void setTanSpace(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSpace", value).commit();
    }
    public static int getTanSpace(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSpace", 2);
    }

    public static void setTanRadio(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanRadio", value).commit();
    }

    public static int getTanRadio(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanRadio", 5);
    }
    /**
     * Boolean flag under the key setFisrt, spelled as written; the getter must use the identical
     * spelling.
     */
    public static void setFisrt(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrt", value).commit();
    }


    /**
     * A fresh install reads true here until something commits false.
     */
    public static boolean getFisrt(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrt",true);
    }
    public static void setBgColor(Context mContext,String value){
        // The color is kept as text and stored unchecked; whatever string is passed, a valid color
        // or not, is what the getter returns.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setBgColor",value).commit();
    }
    public static String getBgColor(Context mContext){
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setBgColor","#000000");
    }

    public static void setDelayTime(Context mContext, int value) {
        // Each setter is its own synchronous commit, so changing several values in a row costs one
        // disk write per call on the calling thread.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setDelayTime", value).commit();
    }


    public static int getDelayTime(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setDelayTime", 3000);
    }

    public static void setAlpha(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setAlpha", value).commit();
    }


    /**
     * Alpha is a plain int with no clamping here; its readers decide what range it spans.
     */
    public static int getAlpha(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setAlpha", 100);
    }
    public static void setSizeX(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setSizeX", value).commit();
    }


    /**
     * With neither size set, the pair reads as 100 by 0, because the two getters fall back to
     * different values.
     */
    public static int getSizeX(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setSizeX", 100);
    }

    public static void setSizeY(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setSizeY", value).commit();
    }


    public static int getSizeY(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setSizeY", 0);
    }

    public static void setLocationX(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setLocationX", value).commit();
    }


    /**
     * An unset location reads as (0, 0) through this getter and getLocationY.
     */
    public static int getLocationX(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setLocationX", 0);
    }

    public static void setLocationY(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setLocationY", value).commit();
    }


    public static int getLocationY(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setLocationY", 0);
    }
    public static void setReadSeed(Context mContext, int value) {
        // The stored key is setReadSeed00, not the method name; the setter and the getter must
        // keep that exact string.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadSeed00", value).commit();
    }


    public static int getReadSeed(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadSeed00", 5);
    }
    public static void setUserHasRegist(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setUserHasRegist", value).commit();
    }

    /**
     * False until setUserHasRegist(true) has been committed.
     */
    public static boolean getUserHasRegist(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setUserHasRegist", false);
    }

    public static void setUserName(Context mContext, String value) {
        // Stored under the key UserName rather than under the setter's name.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("UserName", value).commit();
    }

    public static String getUserName(Context mContext) {
        // Null when never set, so callers must check before using the result.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("UserName", null);
    }

    public static void setPassword(Context mContext, String value) {
        // Stored under the key PassWord, exactly as passed.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("PassWord", value).commit();
    }

    public static String getPassword(Context mContext) {
        // Null when never set, like getUserName.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("PassWord", null);
    }


    /**
     * ClickUtils.vibrate reads this flag on every call, so a change takes effect on the next
     * click.
     */
    public static void setKeySound(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("KeySound", value).commit();
    }

    public static boolean getKeySound(Context mContext) {
        // A fresh install has sound on.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("KeySound", true);
    }

    /**
     * Also read by ClickUtils.vibrate on each call, independently of KeySound, so both, one or
     * neither kind of feedback can be on.
     */
    public static void setKeyVibrate(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("KeyVibrate", value).commit();
    }

    public static boolean getKeyVibrate(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("KeyVibrate", true);
    }

    public static void setJumpDev(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setJumpDev", value).commit();
    }

    public static String getJumpDev(Context mContext) {
        // Unset, this reads as the text rgb; like the other strings, it is stored as given.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setJumpDev", "rgb");
    }


    public static void setAutoLogin(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoLogin", value).commit();
    }

    /**
     * False until setAutoLogin(true) is committed.
     */
    public static boolean getAutoLogin(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoLogin", false);
    }

    public static void setFileNote(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setFileNote", value).commit();
    }

    public static String getFileNote(Context mContext) {
        // Unset, this reads as an empty string rather than null, so callers can use the result
        // without a null check.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setFileNote", "");
    }


    public static void setTanTextVluae(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanTextVluae", value).commit();
    }

    public static String getTanTextVluae(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanTextVluae", "LED");
    }


    public static void setFisrtData(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtData", value).commit();
    }

    /**
     * Like getFisrt, this is true on a fresh install; the two flags have separate keys and change
     * independently.
     */
    public static boolean getFisrtData(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtData", true);
    }

    public static void setFisrtTip(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtTip", value).commit();
    }

    /**
     * Same behaviour, under its own key setFisrtTip.
     */
    public static boolean getFisrtTip(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtTip", true);
    }

    public static void setPermission(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setPermission", value).commit();
    }

    public static boolean getPermission(Context mContext) {
        // False until setPermission(true) is committed; this is only a stored flag and is not
        // checked against the permissions the system has granted.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setPermission", false);
    }

    public static void setMirrorShow(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setMirrorShow", value).commit();
    }


    public static boolean getMirrorShow(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setMirrorShow", false);
    }

    /**
     * Reads the primary locale of the resources' current configuration. getLanguage gives a
     * lowercase code, so zh_CN yields zh, which ends with zh and returns true, while en_US yields
     * en and returns false.
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    public static void setCheckSPlashActivity(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setCheckSPlashActivity", value).commit();
    }

    /**
     * False until setCheckSPlashActivity(true) is committed.
     */
    public static boolean getCheckSPlashActivity(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setCheckSPlashActivity", false);
    }

    public static void setUserID(Context mContext, String value) {
        // The setter writes under the key getUserID, and the getter reads that same key; changing
        // the string to match the method name would lose stored IDs.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("getUserID", value).commit();
    }

    public static String getUserID(Context mContext) {
        // Null when never set.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("getUserID", null);
    }

    public static void setShowGDT(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", value).commit();
    }

    /**
     * True on a fresh install.
     */
    public static boolean getShowGDT(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDT", true);
    }


    public static void setGDTRewardNum(Context mContext, int value) {
        // One of three separate int counters, each under its own key and each reading 1 until it
        // is first set.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", value).commit();
    }

    public static int getGDTRewardNum(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }
    public static void setTTRewardNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", value).commit();
    }

    public static int getTTRewardNum(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);
    }
    public static void setTTFullNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTFullNum", value).commit();
    }

    public static int getTTFullNum(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTFullNum", 1);
    }
    public static void setLastFullOrReward(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLastFullOrReward", value).commit();
    }

    public static boolean getLastFullOrReward(Context mContext) {
        // Reads true until false is first committed.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLastFullOrReward", true);
    }

    public static void setAutoMove(Context mContext, boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoMove", value).commit();
    }

    public static boolean getAutoMove(Context mContext) {
        // Off until setAutoMove(true) is committed.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoMove", false);
    }

    public static void setReadDirect(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setReadDirect", value).commit();
    }

    public static String getReadDirect(Context mContext) {
        // Unset, this reads as the text down; the value is a free string, so any other text is
        // stored as given.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setReadDirect", "down");
    }

    public static void setReadTime(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadTime", value).commit();
    }

    public static int getReadTime(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadTime", 5);
    }

    public static void setReadNum(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadNum", value).commit();
    }

    public static int getReadNum(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadNum", 20);
    }


    /**
     * The key is setShowVoice followed by name, so each name has its own flag: name a writes
     * setShowVoicea, and a null name is concatenated as setShowVoicenull.
     */
    public static void setShowVoice(Context mContext,String name,boolean value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowVoice"+name, value).commit();
    }

    public static boolean getShowVoice(Context mContext,String name) {
        // Reads the same composed key; it is false for any name never written.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowVoice"+name, false);
    }

    public static void setTanSeed(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSeed", value).commit();
    }

    public static int getTanSeed(Context mContext) {
        // setTanSeed and setTanSize are independent ints, each under its own key.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSeed", 20);
    }

    public static void setTanSize(Context mContext, int value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSize", value).commit();
    }

    public static int getTanSize(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSize", 40);
    }


    public static void setTanBgColor(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanBgColor", value).commit();
    }

    /**
     * Background and text colors are separate string keys; unset, they read as a black background
     * with white text.
     */
    public static String getTanBgColor(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanBgColor", "#000000");
    }


    public static void setTanTextColor(Context mContext, String value) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanTextColor", value).commit();
    }

    public static String getTanTextColor(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanTextColor", "#FFFFFF");
    }




}
