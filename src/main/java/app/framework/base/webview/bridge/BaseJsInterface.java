package app.framework.base.webview.bridge;

import com.dordeno.framework.widget.webview.WebViewEx;

import java.lang.ref.WeakReference;

/**
 * Base of the objects a page reaches through addJavascriptInterface; holds its WebView weakly so a
 * bridge call can answer into the page without keeping the view alive.
 */
public class BaseJsInterface {

    protected final WeakReference<WebViewEx> webViewRef;

    public BaseJsInterface(WebViewEx webView) {
        webViewRef = new WeakReference<>(webView);
    }
}
