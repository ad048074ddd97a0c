/*
 * Checks the events AMapSearchModule emits for successive searches on one module, with
 * AMapSearchExample acting as the host that records them.
 */
package com.quavefen.rnpackage;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AMapSearchModuleTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * event list.
     */
    private final AMapSearchExample host = new AMapSearchExample();

    @Test
    public void searchesInARowEmitTheMatchingPois() {
        AMapSearchModule module = host.module();
        host.search(module, "咖啡", "上海");
        host.search(module, "咖啡", "");
        assertEquals(asList("AMapSearchLocationEvent", JavaOnlyArray.of(JavaOnlyMap.of(
                "city", "上海市", "address", "中山东一路18号", "latitude", 31.24, "longitude", 121.49,
                "name", "外滩咖啡馆", "province", "上海市", "areaName", "黄浦区", "areaCode", "310101"))),
                host.events.get(0));
        // The second search, with an empty city, is expected to emit two POIs.
        assertEquals(2, ((JavaOnlyArray) host.events.get(1).get(1)).size());
    }

    @Test
    public void onlyTheSearchWithNoMatchEmits() {
        AMapSearchModule module = host.module();
        host.search(module, "", "");
        host.search(module, "外滩", "");
        host.search(module, "火锅", "");
        // Exactly one event is expected from the three searches: the search event carrying an
        // empty array.
        assertEquals(asList(asList("AMapSearchLocationEvent", new JavaOnlyArray())), host.events);
    }
}
