/*
 * Response model for the home-screen popup: besides the BaseModel fields it holds one nested HykAd
 * with an image, a title and a url, which HomePresenter.getHomeAppPopImg hands to the view.
 */
package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

public class HomeAppPop  extends BaseModel {

    private HykAd hykAd;

    public HykAd getHykAd() {
        return hykAd;
    }

    public void setHykAd(HykAd hykAd) {
        this.hykAd = hykAd;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing HomeAppPop instance.
     */
    public class HykAd{
        private String appImg;
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppImg() {
            return appImg;
        }

        public void setAppImg(String appImg) {
            this.appImg = appImg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
