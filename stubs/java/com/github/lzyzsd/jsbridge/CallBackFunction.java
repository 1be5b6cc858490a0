// Stand-in for JsBridge (not served): the reply channel back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
