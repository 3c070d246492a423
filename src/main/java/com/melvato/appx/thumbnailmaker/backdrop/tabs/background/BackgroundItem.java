/*
 * Holds one backdrop's full-size and thumbnail URLs, the items BackgroundLoadTask collects.
 */
package com.melvato.appx.thumbnailmaker.backdrop.tabs.background;

public class BackgroundItem {
    String backUrl;
    String thumbUrl;

    public BackgroundItem(String backUrl, String thumbUrl) {
        this.backUrl = backUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
