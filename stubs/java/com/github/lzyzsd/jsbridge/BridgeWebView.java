// Stand-in for JsBridge (not served): a WebView exposing window.WebViewJavascriptBridge.send(data) to its pages; each
// message goes to the default handler on the main thread, whose reply is passed to the page's
// onBridgeReply(data) if the page defines it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public class Bridge {
        @JavascriptInterface
        public void send(final String data) {
            post(() -> defaultHandler.handler(data, reply -> evaluateJavascript(
                    "typeof onBridgeReply == 'function' && onBridgeReply(" + JSONObject.quote(reply) + ")", null)));
        }
    }

    public void setDefaultHandler(BridgeHandler handler) { defaultHandler = handler; }
}
