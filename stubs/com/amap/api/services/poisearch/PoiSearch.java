/* Stand-in for the AMap search SDK's PoiSearch, ahead of the real SDK on the test classpath. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class PoiSearch {

    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // Reads POIs from stubs/pois.csv, relative to the working directory, and answers on the
        // main looper, unlike the AMap SDK, which queries the AMap web service.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (query.keyword == null || query.keyword.isEmpty()) {
                listener.onPoiSearched(null, 1901);
                return;
            }
            ArrayList<PoiItem> pois = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(Paths.get("stubs/pois.csv"))) {
                    // name,address,province,city,district,adcode,latitude,longitude
                    String[] f = line.split(",", -1);
                    if (pois.size() < query.pageSize && f[0].contains(query.keyword)
                            && (query.city == null || f[3].contains(query.city))) {
                        LatLonPoint point = f[6].isEmpty() ? null
                                : new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
                        PoiItem poi = new PoiItem(null, point, f[0], f[1]);
                        poi.setProvinceName(f[2]);
                        poi.setCityName(f[3]);
                        poi.setAdName(f[4]);
                        poi.setAdCode(f[5]);
                        pois.add(poi);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            listener.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 1, 1, pois), 1000);
        });
    }

    public static class Query {

        private final String keyword;
        private final String city;
        private int pageSize = 20;

        /**
         * The type argument is ignored here, whereas the SDK uses it to filter POIs by category.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
