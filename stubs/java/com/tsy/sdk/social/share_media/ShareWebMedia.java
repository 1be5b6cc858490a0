// Stand-in for com.tsy.sdk.social (not served): a web page to share.
package com.tsy.sdk.social.share_media;

import android.graphics.Bitmap;

/**
 * Only the page URL is read back; SocialApi checks it.
 */
public class ShareWebMedia {
    private String title, description, webPageUrl;
    private Bitmap thumb;

    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setWebPageUrl(String webPageUrl) { this.webPageUrl = webPageUrl; }
    public void setThumb(Bitmap thumb) { this.thumb = thumb; }
    public String getWebPageUrl() { return webPageUrl; }
}
