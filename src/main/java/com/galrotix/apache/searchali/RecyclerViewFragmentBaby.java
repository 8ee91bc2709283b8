/*
 * Feed fragment fixed to group ID -121712833, which its constructor copies into the base field.
 */
package com.galrotix.apache.searchali;

public class RecyclerViewFragmentBaby extends RecyclerViewFragment {
    public static final String ROOT_TEG = "BABY_FRAGMENT";
    public String VK_GROUP_ID = "-121712833";

    public RecyclerViewFragmentBaby() {
        super.VK_GROUP_ID = VK_GROUP_ID;
    }



}
