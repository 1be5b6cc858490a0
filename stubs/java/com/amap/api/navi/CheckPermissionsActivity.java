// Stand-in for the AMap navigation SDK (it needs a device and AMap's cloud): the SDK's base activity for navigation screens.
package com.amap.api.navi;

import android.app.Activity;

public class CheckPermissionsActivity extends Activity {
}
