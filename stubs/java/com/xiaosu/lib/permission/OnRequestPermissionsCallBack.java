// Stand-in for com.xiaosu.lib.permission (not served): the answer to a permission request.
package com.xiaosu.lib.permission;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    /** The first permission refused; permanently is true when the system will not ask again. */
    void onDenied(String permission, boolean permanently);
}
