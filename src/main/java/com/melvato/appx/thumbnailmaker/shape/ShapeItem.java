/*
 * Holds one shape's image URL and thumbnail URL, the items GradientLoadTask collects.
 */
package com.melvato.appx.thumbnailmaker.shape;

public class ShapeItem {
    String imageUrl;
    String thumbUrl;

    public ShapeItem(String imageUrl, String thumbUrl) {
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
