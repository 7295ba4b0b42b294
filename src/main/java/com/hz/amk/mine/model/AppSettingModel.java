/*
 * Carries the app version reply: one App object with the current and minimum versions, the update
 * flag, the download url and the message.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

/**
 * Latest app version.
 */
public class AppSettingModel extends BaseModel {

    private App app;

    public App getApp() {
        return app;
    }

    /** Version info; updateSign "1" = forced, msg = change log. */
    public static class App {
        /**
         * Versions are Strings, and a plain String compare puts "10" before "9", so ordering them
         * needs parsing.
         */
        private String version;
        private String minVersion;
        private String updateSign;
        private String url;
        private String msg;

        public String getVersion() {
            return version;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public String getUpdateSign() {
            return updateSign;
        }

        public String getUrl() {
            return url;
        }

        public String getMsg() {
            return msg;
        }
    }
}
