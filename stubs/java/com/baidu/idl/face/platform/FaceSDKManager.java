// Stand-in for the Baidu face SDK (its licence check always refuses here, as the licence can't be had): keeps the
// config; initialize() always answers initFailure with the licence refusal.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    public static final int LICENSE_REFUSED = -1;
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() { return INSTANCE; }

    public FaceConfig getFaceConfig() { return faceConfig; }

    public void setFaceConfig(FaceConfig config) { faceConfig = config; }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initFailure(LICENSE_REFUSED, "授权失败：许可证 " + licenseId + " 未通过校验");
    }
}
