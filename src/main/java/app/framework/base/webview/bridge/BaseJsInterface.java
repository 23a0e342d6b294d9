package app.framework.base.webview.bridge;

import com.dordeno.framework.widget.webview.WebViewEx;

/**
 * Base of the objects a page reaches through addJavascriptInterface.
 */
public class BaseJsInterface {

    public BaseJsInterface(WebViewEx webView) {
    }
}
