package com.jallalin.driver.view;

import com.amap.api.services.core.AMapException;

/**
 * Code login screen: 20001 of the code login goes to codetiaozhuan, of the WeChat login to tiaozhuan.
 */
public interface CodeTwoView<T> extends SendCodeView {
    void model(T data) throws AMapException;

    void tiaozhuan(T data);

    void codetiaozhuan(T data);
}
