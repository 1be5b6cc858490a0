// Stand-in for the AMap track SDK (it needs a device and AMap's cloud): the track service and terminal ids.
package com.amap.api.track;

public class TrackParam {
    final long serviceId, terminalId;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }
}
