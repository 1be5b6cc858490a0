// Stand-in for the AMap SDK (the real map renderer is ARM-only native code): the default heat colours, cool to hot.
package com.amap.api.maps.model;

public class HeatMapLayerOptions {
    public static final int[] DEFAULT_GRADIENT = {0xff66e0ff, 0xff00ff00, 0xffffff00, 0xffff0000};
}
