// Stand-in for the com.brabevel.yyviewsdklibrary library: keeps the app context and shares the
// app through Android's share intent.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class YYSDK {

    private static final YYSDK INSTANCE = new YYSDK();

    private Context context;

    private YYSDK() {
    }

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Shares the app through the system chooser.
     */
    public void jumpShareList(Activity activity) {
        activity.startActivity(Intent.createChooser(shareIntent(activity), "分享"));
    }

    /**
     * Shares the app with the ACTION_SEND intent itself.
     */
    public void jumpShareSDK(Activity activity) {
        activity.startActivity(shareIntent(activity));
    }

    private Intent shareIntent(Activity activity) {
        CharSequence label = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, label + " (" + activity.getPackageName() + ")");
        return intent;
    }
}
