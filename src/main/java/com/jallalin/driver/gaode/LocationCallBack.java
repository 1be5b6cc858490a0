/*
 * Callback that receives an AMapLocation on success, and implementations may throw AMapException.
 */
package com.jallalin.driver.gaode;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;

public interface LocationCallBack {

    void onCallLocationSuccess(AMapLocation location) throws AMapException;

}
