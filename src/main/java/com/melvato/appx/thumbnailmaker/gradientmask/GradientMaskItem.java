/*
 * Carries the thumbnail URL for one remote gradient mask, which the adapter and view holder load
 * through getUrl.
 */
package com.melvato.appx.thumbnailmaker.gradientmask;

public class GradientMaskItem {

    String thumbnailUrl;
    public GradientMaskItem(String name,String thumbnailUrl){
        this.thumbnailUrl = thumbnailUrl;
    }
    public String getUrl(){
        return thumbnailUrl;
    }
}
