package com.hz.amk.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Application: keeps the login token and account in SharedPreferences and the open activities for
 * exitApp().
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Channel of this build, from the "UMENG_CHANNEL" manifest meta-data ("" when absent).
     */
    public String channelName = "";
    /**
     * Installed version name, e.g. "1.0.5".
     */
    public String appVersion = "";

    private final List<Activity> activities = new LinkedList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appVersion = AppUtils.getVersionName(this);
        String channel = AppUtils.getMetaValue(this, "UMENG_CHANNEL");
        channelName = channel == null ? "" : channel;
    }

    /**
     * Logged in means a token is stored.
     */
    public boolean isLogin() {
        return getToken().length() > 0;
    }

    /**
     * The login token sent as "token"; "" when logged out.
     */
    public String getToken() {
        return (String) SpUtils.get(this, "token", "");
    }

    public void setToken(String token) {
        SpUtils.put(this, "token", token == null ? "" : token);
    }

    /**
     * The stored phone number; "" when none.
     */
    public String getAccount() {
        return (String) SpUtils.get(this, "account", "");
    }

    public void setAccount(String phone) {
        SpUtils.put(this, "account", phone == null ? "" : phone);
    }

    /**
     * Logs out: clears the stored token and account.
     */
    public void exitLogin(Context context) {
        SpUtils.put(context, "token", "");
        SpUtils.put(context, "account", "");
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Quits the app by finishing every open activity.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
