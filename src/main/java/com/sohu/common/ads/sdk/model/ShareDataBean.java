/*
 * Pairs an image URL with share text. The constructor sets both, and afterwards they can be
 * changed through the public fields or the setters.
 */
package com.sohu.common.ads.sdk.model;

public class ShareDataBean {

    public String imageUrl;
    public String shareText;

    public ShareDataBean(String imageUrl, String shareText) {
        this.imageUrl = imageUrl;
        this.shareText = shareText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
