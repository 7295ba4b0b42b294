/*
 * Response for the splash ad: a single HykAd with the image to show, plus the title and url of the
 * page that a tap on it opens.
 */
package com.hz.amk.login.model;

import com.hz.amk.common.base.BaseModel;

/**
 * Splash ad.
 */
public class WelcomeModel extends BaseModel {

    private HykAd hykAd;

    public HykAd getHykAd() {
        return hykAd;
    }

    /** The ad image and the page it opens. */
    public static class HykAd {
        private String openImg;
        private String title;
        private String url;

        public String getOpenImg() {
            return openImg;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
