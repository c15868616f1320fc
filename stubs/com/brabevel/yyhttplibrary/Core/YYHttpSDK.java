// Stand-in for the com.brabevel.yyhttplibrary library, the maker's HTTP client: its server cannot
// be had, so init only keeps its arguments and makes no network call.
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {

    private static final YYHttpSDK INSTANCE = new YYHttpSDK();

    private Context context;
    private boolean nowCheckVersion;
    private String deviceId;

    private YYHttpSDK() {
    }

    public static YYHttpSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean nowCheckVersion, String deviceId) {
        this.context = context;
        this.nowCheckVersion = nowCheckVersion;
        this.deviceId = deviceId;
    }
}
