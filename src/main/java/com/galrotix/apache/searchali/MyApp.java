package com.galrotix.apache.searchali;

import android.app.Application;

import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Holds the native ad views that the feed fragments load, newest last;
 * BaseRecyclerViewAdapter shows the newest loaded one on even cards.
 */
public class MyApp extends Application {
    /**
     * Static and mutable: one list for the whole process, shared by every fragment and adapter.
     */
    public static List<NativeExpressAdView> mAdList = new ArrayList<>();
}
