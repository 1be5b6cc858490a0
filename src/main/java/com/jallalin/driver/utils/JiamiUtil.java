package com.jallalin.driver.utils;

import java.util.Map;

/**
 * The "parameter" value of a request: the JSON of the map, AES-encrypted.
 */
public class JiamiUtil {

    public static String jiami(Map<String, Object> map) {
        String encrypt = null;
        try {
            encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtil.replaceBlank(encrypt);
    }
}
