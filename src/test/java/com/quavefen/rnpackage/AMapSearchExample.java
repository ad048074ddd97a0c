/*
 * Drives AMapSearchModule under Robolectric the way a React Native host would. module() wires up a
 * context whose event emitter records every emitted event in events. search() starts a search,
 * then drains the main looper so results arrive before it returns. run() takes the keyword and
 * city from system properties and prints what was emitted, and AMapSearchModuleTest reuses
 * module() and search().
 */
package com.quavefen.rnpackage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.*;

/**
 * Plays the React Native host: mvn -q test -Dtest=AMapSearchExample -Dkey=咖啡 -Dcity=北京
 */
@RunWith(RobolectricTestRunner.class)
public class AMapSearchExample {

    /** Each event as its name and data. */
    final List<List<Object>> events = new ArrayList<>();

    AMapSearchModule module() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                // RCTDeviceEventEmitter has a single abstract method, emit, so this lambda can
                // implement it; asking for any other JS interface makes cast throw
                // ClassCastException.
                DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                        (name, data) -> events.add(Arrays.asList(name, data));
                return jsInterface.cast(emitter);
            }
        };
        for (NativeModule module : new AMapSearchPackage().createNativeModules(context)) {
            if (module.getName().equals("AMapSearchModule")) {
                return (AMapSearchModule) module;
            }
        }
        return null;
    }

    void search(AMapSearchModule module, String key, String city) {
        module.searchPOIWithKey(key, city);
        // Robolectric's main looper is paused, so this runs the callbacks posted to it; events is
        // therefore filled by the time search returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        search(module(), System.getProperty("key"), System.getProperty("city"));
        System.out.println(events);
    }

    /** The native bridge can't load on the JVM. */
    @Implements(Arguments.class)
    public static class ShadowArguments {

        @Implementation
        public static WritableArray createArray() {
            return new JavaOnlyArray();
        }

        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }
}
