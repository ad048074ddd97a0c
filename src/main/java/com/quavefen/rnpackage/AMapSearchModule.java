/*
 * Runs an AMap keyword POI search for React Native JavaScript and returns the results as a device
 * event instead of a return value. Each call builds a query, reuses one PoiSearch across calls,
 * attaches a new listener and starts an asynchronous search. On success the listener turns each
 * POI into a map and emits the array as "AMapSearchLocationEvent", so JavaScript must subscribe to
 * that event to get results.
 */
package com.quavefen.rnpackage;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class AMapSearchModule extends ReactContextBaseJavaModule {

    /**
     * Created on the first search and kept afterward; later calls only swap its query and
     * listener.
     */
    private PoiSearch poisearch;

    @Override
    public String getName() {
        return "AMapSearchModule";
    }

    private final ReactApplicationContext reactContext;

    AMapSearchModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void searchPOIWithKey(String key ,String city) {
        final PoiSearch.Query query = new PoiSearch.Query(key,"",city);
        // Only one page is requested, so each event carries at most 20 POIs.
        query.setPageSize(20);
        if(this.poisearch == null) {
            this.poisearch = new PoiSearch(this.reactContext, query);
        }else {
            this.poisearch.setQuery(query);
        }
        this.poisearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                // A failure code or a null result emits nothing, so JavaScript gets no reply for a
                // failed search.
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        WritableArray array = Arguments.createArray();
                        // If building any entry throws, the trace is printed and no event is sent,
                        // not even a partial array.
                        try {
                            for (int i = 0; i < poiResult.getPois().size(); i++) {
                                WritableMap map = Arguments.createMap();
                                map.putString("city",poiResult.getPois().get(i).getCityName());
                                map.putString("address",poiResult.getPois().get(i).getSnippet());
                                map.putDouble("latitude",poiResult.getPois().get(i).getLatLonPoint().getLatitude());
                                map.putDouble("longitude",poiResult.getPois().get(i).getLatLonPoint().getLongitude());
                                map.putString("name",poiResult.getPois().get(i).getTitle());
                                map.putString("province",poiResult.getPois().get(i).getProvinceName());
                                map.putString("areaName",poiResult.getPois().get(i).getAdName());
                                map.putString("areaCode",poiResult.getPois().get(i).getAdCode());
                                array.pushMap(map);
                            }
                            reactContext
                                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("AMapSearchLocationEvent", array);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Returns at once; results arrive later through the listener set above.
        this.poisearch.searchPOIAsyn();
    }
}
