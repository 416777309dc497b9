/*
 * Keeps server answers between app launches in one private SharedPreferences file, one fixed key
 * per bean type. Every public getter and saver goes through read and save, which share one Gson:
 * save turns the bean into a JSON string, or removes the key when given null, and read parses the
 * stored string back into the requested class. The preferences are fetched through the App
 * instance on every call, so App.onCreate must have run before any method here is used.
 */
package com.braneza.jldvest.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.braneza.jldvest.android.App;
import com.braneza.jldvest.android.module.BankTypeData;
import com.braneza.jldvest.android.module.BannerData;
import com.braneza.jldvest.android.module.CommonBannerData;
import com.braneza.jldvest.android.module.UserInfoData;
import com.braneza.jldvest.android.module.VersionData;
import com.google.gson.Gson;

/**
 * Answers kept across app starts, as Gson JSON in the app's SharedPreferences. A getter returns
 * null when nothing was saved.
 */
public class AppDataCache {

    private static final AppDataCache INSTANCE = new AppDataCache();

    private final Gson gson = new Gson();

    public static AppDataCache getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call instead of being kept in a field, because INSTANCE is built when the
     * class loads, possibly before the Application instance exists.
     */
    private SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences("app_data_cache", Context.MODE_PRIVATE);
    }

    /**
     * Stores the value as JSON under key; null removes it.
     */
    private void save(String key, Object value) {
        if (value == null) {
            // apply writes to disk in the background, but a read right after already sees the
            // change in memory.
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private <T> T read(String key, Class<T> type) {
        // With nothing stored, getString gives null and Gson's fromJson returns null for it, which
        // is how a getter reports that nothing was saved.
        return gson.fromJson(preferences().getString(key, null), type);
    }

    public BannerData getBanner() {
        return read("banner", BannerData.class);
    }

    public void saveBanner(BannerData banner) {
        save("banner", banner);
    }

    public CommonBannerData getCommonBanner() {
        return read("common_banner", CommonBannerData.class);
    }

    public void saveCommonBanner(CommonBannerData banner) {
        save("common_banner", banner);
    }

    public UserInfoData getUserInfo() {
        return read("user_info", UserInfoData.class);
    }

    public void saveUserInfo(UserInfoData userInfo) {
        save("user_info", userInfo);
    }

    public void saveBanks(BankTypeData banks) {
        save("banks", banks);
    }

    /**
     * The version whose optional update the user cancelled.
     */
    public VersionData getVersion() {
        return read("version", VersionData.class);
    }

    public void saveVersion(VersionData version) {
        save("version", version);
    }
}
