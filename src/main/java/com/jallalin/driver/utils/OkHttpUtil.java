package com.jallalin.driver.utils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain multipart uploads (not encrypted) outside Retrofit.
 */
public class OkHttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /** Posts each file as a part "image" and each param as a text part; the reply goes to callback. */
    public static void uploadMultiFile(String url, List<File> files, Map<String, String> params, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            body.addFormDataPart("image", file.getName(), ToolsUtils.getBody(file));
        }
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
    }
}
