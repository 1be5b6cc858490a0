// Stand-in for the AMap search SDK (it needs AMap's cloud): the places a search found, with its query.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final List<PoiItem> pois;

    PoiResult(PoiSearch.Query query, List<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }
}
