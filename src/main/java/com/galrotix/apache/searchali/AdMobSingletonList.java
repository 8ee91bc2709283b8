/*
 * Creates one instance lazily on the first getInstance call and returns that same instance on
 * every later call.
 */
package com.galrotix.apache.searchali;

/**
 * One shared instance for every feed adapter.
 */
public class AdMobSingletonList {
    private static AdMobSingletonList instance;

    private AdMobSingletonList() {
    }

    public static synchronized AdMobSingletonList getInstance() {
        if (instance == null) {
            instance = new AdMobSingletonList();
        }
        return instance;
    }
}
