// Stand-in for the AMap search SDK (it needs AMap's cloud): only drive routes are planned, so this result type is never produced.
package com.amap.api.services.route;

public class BusRouteResult {
}
