package com.brabevel.yyscreencover.AD;

import android.content.Context;

/**
 * Stand-in for the ad SDK wrapper: ad services are not rebuilt here. It shows no ads and makes no
 * network call; it only keeps the members the app calls.
 */
public class ADSDK {
    //是否立即检查版本，交给YYHttpSDK
    public static boolean nowCheckVersion;

    /**
     * Built once when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
    }
}
