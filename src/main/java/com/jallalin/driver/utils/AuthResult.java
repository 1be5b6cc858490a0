/*
 * Pulls resultStatus, result_code and auth_code out of the map an authorization call returns; a
 * null map or a missing result leaves the fields null.
 */
package com.jallalin.driver.utils;

import java.util.Map;

/**
 * The Alipay SDK's auth result map: resultStatus, and result as "k=v&k=v" holding result_code and
 * auth_code; removeQuotes strips quotes around the values.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeQuotes) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each pair splits at its first '=', so values may themselves contain '='; pairs without
        // '=' are skipped, and a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // Example: result_code="200" with removeQuotes gives 200; a lone quote character is
            // kept because the length check needs two characters.
            if (removeQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
