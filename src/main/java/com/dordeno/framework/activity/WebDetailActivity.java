/*
 * Shows a web page in an activity with a title bar. start(), or launch() from a Bundle, puts the
 * URL and title into the intent, and onCreate reads them back, configures the WebView, loads the
 * URL and sets the title. Links tapped in the page open in the same WebView, and JavaScript alerts
 * become native dialogs. When loading reaches full progress, message 1 goes to the main-thread
 * handler, which hides the progress dialog. onDestroy tears down the views and drops pending
 * handler messages.
 */
package com.dordeno.framework.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dordeno.framework.R;
import com.dordeno.framework.widget.webview.WebViewEx;

import app.framework.base.webview.bridge.BaseJsInterface;
import com.blankj.utilcode.util.StringUtils;

public class WebDetailActivity extends BaseTitleActivity {

    public static final String TAG = "WebDetailActivity";
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";

    public final String jsInterfaceName = "AppInterface";
    public String title = "活动详情";
    public WebViewEx webView;
    public LinearLayout rootView;
    public TextView titleView;

    public ProgressDialog progressDialog;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        progressDialog.show();
                        break;
                    case 1:
                        progressDialog.hide();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    public String url;

    public static void launch(Context context, Bundle bundle) {
        // A Bundle without KEY_URL gives a null URL, which start() rejects, so nothing opens.
        WebDetailActivity.start(context, bundle.getString(KEY_URL), bundle.getString(KEY_TITLE));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fw_web_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // initWebView must run first, because it overwrites title with the intent extra that the
        // lines below display.
        initWebView();
        titleView = findViewById(R.id.head_title);
        findViewById(R.id.head_left_view).setOnClickListener(v -> finish());
        titleView.setText(title);
    }

    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebDetailActivity.class);
        // NEW_TASK lets callers pass a context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    private void initWebView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra(KEY_TITLE);
        // With no URL the WebView is left unconfigured and webView stays null, which onDestroy and
        // shouldOverrideUrlLoading both check for.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        rootView = findViewById(R.id.banner_detail_root_view);
        webView = findViewById(R.id.banner_wbeview);
        webView.addJavascriptInterface(new AppJsInterface(webView), jsInterfaceName);

        WebSettings webSetting = webView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setVisibility(View.VISIBLE);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setLongClickable(false);
        // Pages loaded over HTTPS may not pull in HTTP sub-resources.
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //设置缓存大小
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        //设置缓存路径
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        // The app's cache directory serves as both the app-cache path here and the database path
        // below.
        webView.getSettings().setAppCachePath(appCacheDir);
        //设置可访问文件
        webView.getSettings().setAllowFileAccess(true);
        //设置支持缓存
        webView.getSettings().setAppCacheEnabled(true);
        //启用数据库
        webSetting.setDatabaseEnabled(true);
        webSetting.setDatabasePath(appCacheDir);

        // webViewClient is a field set up when the activity is constructed, so it is already
        // non-null here.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);

        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                builder.create().show();
                // Confirming at once releases the page's alert() call while the native dialog
                // stays up, and returning true stops the WebView's own alert.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the final reading of 100 hides the spinner; values below it do nothing.
                if (newProgress == 100) {
                    handler.sendEmptyMessage(1);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                super.onReceivedTitle(view, receivedTitle);
                // The page's own title is used only when the intent supplied no title.
                if (StringUtils.isEmpty(title)) {
                    setTitleText(receivedTitle);
                }
            }
        });
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Colour 0 is fully transparent, so whatever lies behind the WebView shows through
            // while the page loads.
            view.setBackgroundColor(0);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView and is reported as handled; returning false,
            // when webView is null, lets the default handling proceed.
            if (webView != null) {
                webView.loadUrl(url);
                return true;
            }
            return false;
        }
    };

    public static class AppJsInterface extends BaseJsInterface {

        public AppJsInterface(WebViewEx webView) {
            super(webView);
        }

        @JavascriptInterface
        public String getUserInfo() {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        if (rootView != null) {
            // Detaching the WebView from its parent before destroy() keeps the destroyed view out
            // of the hierarchy.
            rootView.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
        }
        // Dropping queued messages keeps a late hide message from reaching progressDialog after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
