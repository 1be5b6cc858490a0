// Stand-in for JsBridge (not served): the handler for page messages with no handler name; it answers with an empty reply.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
