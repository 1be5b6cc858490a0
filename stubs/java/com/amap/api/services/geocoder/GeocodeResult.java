// Stand-in for the AMap search SDK (it needs AMap's cloud): only reverse geocoding is asked for, so this result type is never produced.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
