/*
 * Tests the first-launch agreement flow. FirstActivity's dialog needs its checkbox ticked before
 * sure clears the first-run flag, runs init and opens MainActivity, while cancel finishes without
 * init. Later launches skip the dialog. The private and service links, from the dialog or from the
 * main screen's drawer, start WebViewActivity with a title and an asset URL.
 */
package com.brabevel.yyscreencover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.yyscreencover.AD.FirstActivity;
import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.Activity.MainActivity;
import com.brabevel.yyscreencover.Activity.WebViewActivity;
import com.brabevel.yyscreencover.Bean.TipBeanSqlUtil;
import com.brabevel.yyscreencover.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AgreementTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so the dialog or the redirect has already happened
     * when this returns.
     */
    private FirstActivity launch() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void agreeNeedsTheBoxThenInitsAndOpensTheMainScreen() {
        FirstActivity first = launch();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tv_sure));
        // If the box is not ticked, sure only shows a toast: the first-run flag stays true, init
        // does not run and nothing is started.
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(DataUtil.getFisrtTip(app));
        assertFalse(MyApp.mHasInit);
        assertNull(nextStarted());

        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(DataUtil.getFisrtTip(app));
        assertTrue(MyApp.mHasInit);
        // Agreeing and initialising leave the TipBean table empty, so no default rows are added.
        assertTrue(TipBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertTrue(first.isFinishing());
    }

    @Test
    public void cancelFinishesWithoutInit() {
        FirstActivity first = launch();
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertTrue(first.isFinishing());
        assertFalse(MyApp.mHasInit);
        assertNull(nextStarted());
        // Cancelling keeps the first-run flag set, so the next launch asks again.
        assertTrue(DataUtil.getFisrtTip(app));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Clearing the flag first stands for a returning user, and FirstActivity then initialises
        // and moves on without a dialog.
        DataUtil.setFisrtTip(app, false);
        FirstActivity first = launch();
        assertNull(latestDialog());
        assertTrue(MyApp.mHasInit);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPagesInTheWebView() {
        launch();
        Dialog dialog = latestDialog();
        click(dialog.findViewById(R.id.tv_private));
        Intent privatePage = nextStarted();
        assertEquals("file:///android_asset/private.html", privatePage.getStringExtra("url"));
        click(dialog.findViewById(R.id.tv_server));
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("《服务协议》", intent.getStringExtra("title"));

        // The intent captured from the dialog's link is replayed to build the web screen, as the
        // system would.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ViewGroup bar = web.findViewById(R.id.id_yideng168_title_bar);
        // The title bar's second child holds the title text, and its first child is the back
        // control clicked below.
        assertEquals("《服务协议》", ((TextView) bar.getChildAt(1)).getText().toString());
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("file:///android_asset/server.html", shadowOf(webView).getLastLoadedUrl());
        // The loading dialog stays up until the WebViewClient gets onPageFinished, which is called
        // here by hand because Robolectric's WebView does not call it.
        Dialog loading = latestDialog();
        assertTrue(loading.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/server.html");
        assertFalse(loading.isShowing());

        click(bar.getChildAt(0));
        assertTrue(web.isFinishing());
    }

    @Test
    public void drawerRowsOpenTheSamePages() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.id_server));
        assertEquals("file:///android_asset/server.html", nextStarted().getStringExtra("url"));
        click(main.findViewById(R.id.id_private));
        Intent intent = nextStarted();
        assertEquals("《隐私政策》", intent.getStringExtra("title"));
        assertEquals("file:///android_asset/private.html", intent.getStringExtra("url"));
        // Opening each asset checks that the pages the URLs point to are packaged, since open
        // throws for a missing file.
        for (String page : new String[]{"server.html", "private.html"}) {
            app.getAssets().open(page).close();
        }
    }
}
