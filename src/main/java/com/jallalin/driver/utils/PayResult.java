package com.jallalin.driver.utils;

import java.util.Map;

/**
 * The Alipay SDK's payment result map: resultStatus ("9000" paid), result and memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
