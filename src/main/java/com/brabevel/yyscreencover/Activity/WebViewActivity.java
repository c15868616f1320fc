/*
 * Shows a page in a WebView, with the title and address taken from the "title" and "url" intent
 * extras. A loading dialog is shown before loading and hidden in onPageFinished. http and https
 * links stay inside the WebView, while other schemes go to the system as ACTION_VIEW intents.
 * After each page finishes, injected JavaScript passes the page's html markup to the showSource
 * method of the "local_obj" bridge.
 */
package com.brabevel.yyscreencover.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.brabevel.yyscreencover.R;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class WebViewActivity extends BaseActivity {


    TitleBarView mIdTitleBar;
    WebView mWebView;
    private String mUrl;
    private WebSettings settings;
    private LinearLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        initView();

        // Both extras may be null when the starting intent lacks them; nothing here checks for
        // that before loading.
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // Hidden only in onPageFinished, so the dialog stays up until the first page finishes
        // loading.
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "");
        // The bridge name "local_obj" must match the name used by the script injected in
        // onPageFinished, or that call finds no object.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        //设置开启JavaScript脚本支持
        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets the WebView handle the navigation itself.
                if (url == null) {
                    return false;
                }
                //跳转onPageFinished
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // Non-web schemes such as mailto or tel go to the system. If no activity can
                    // take them, false is returned and the WebView tries the URL itself.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载完成获取页面源码

                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

                LoadingDialog.hidden();

            }


        });

        mWebView.loadUrl(mUrl);
    }

    /**
     * 强制模拟pc版
     */
    private void performPC() {
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/12.1.2 Safari/605.1.15");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        mWebView.requestFocusFromTouch();
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_yideng168_title_bar);
        mWebView = (WebView) findViewById(R.id.webView);
        mContainer = (LinearLayout) findViewById(R.id.container);
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {

        }
    }
}
