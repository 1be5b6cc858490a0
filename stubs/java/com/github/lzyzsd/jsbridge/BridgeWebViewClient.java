// Stand-in for JsBridge (not served): the bridge's web client. The bridge itself lives in BridgeWebView's
// JavaScript interface, so this client is a plain one that keeps pages inside the view.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) { }
}
