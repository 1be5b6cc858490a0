// Stand-in for the AMap search SDK (it needs AMap's cloud): finds places of the place data by keyword, city and circle, answering on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the place list on the main looper by name, city prefix and circle, ignoring the type
 * argument that the SDK uses to filter by category.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiItem> found = new ArrayList<>();
                List<PlaceData.Place> places = bound != null && bound.distanceSort
                        ? PlaceData.byDistance(bound.center.getLatitude(), bound.center.getLongitude()) : PlaceData.all();
                int skip = Math.max(0, query.pageNum - 1) * query.pageSize;
                for (PlaceData.Place p : places) {
                    int m = bound == null ? -1 : (int) PlaceData.metres(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lng);
                    // skip-- runs only for places that pass the earlier tests, so paging counts
                    // matches: page 2 of size 20 skips the first 20 matches.
                    if ((query.keyword == null || p.name.contains(query.keyword))
                            && (query.city == null || query.city.isEmpty() || p.city.startsWith(query.city))
                            && (bound == null || m <= bound.radius) && skip-- <= 0 && found.size() < query.pageSize) {
                        found.add(new PoiItem(p.name, new LatLonPoint(p.lat, p.lng), m));
                    }
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, found), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
