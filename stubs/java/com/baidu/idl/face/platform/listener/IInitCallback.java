// Stand-in for the Baidu face SDK (its licence check always refuses here): the answer to initialize().
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
