/*
 * Feed fragment whose group ID is chosen at view creation from the loadTeg preference, falling
 * back to -121712833, and shown as the activity title.
 */
package com.galrotix.apache.searchali;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerViewFragmentTegNew extends RecyclerViewFragment {
    public static final String ROOT_TEG = "BABY_FRAGMENT";
    public String VK_GROUP_ID = "-121712833";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String teg = pref.getString("loadTeg", VK_GROUP_ID);
        Log.d("LOOKTEG", teg);
        // This must run before super.onCreateView, whose Realm query and first refresh read the
        // base field; there is no constructor, so the base field keeps the base default until this
        // line.
        super.VK_GROUP_ID = teg;
        getActivity().setTitle(teg);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
