/*
 * Builds each server call the app makes as a cold RxJava Observable. A public method names an
 * endpoint path, the bean class and its parameters as alternating name and value strings, and
 * hands them to request. When subscribed, request form-encodes the pairs, POSTs them over
 * HttpURLConnection and lets Gson parse the reply into the bean. A single instance is shared; it
 * is created lazily from the first Context passed in, and only the base address is read from that
 * Context.
 */
package com.braneza.jldvest.android.repository;

import android.content.Context;

import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.module.BannerData;
import com.braneza.jldvest.android.module.BorrowApplyData;
import com.braneza.jldvest.android.module.CommonBannerData;
import com.braneza.jldvest.android.module.LoginData;
import com.braneza.jldvest.android.module.NoticeData;
import com.braneza.jldvest.android.module.ProductDetailData;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.module.UserInfoData;
import com.braneza.jldvest.android.module.VersionData;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The API calls. Each one posts URL-encoded parameters to a path under the base address
 * (string api_base_url) and parses the JSON envelope into its bean, whatever the HTTP status; a
 * transport failure is an Observable error. Requests run when subscribed, on the subscriber's
 * scheduler.
 */
public class DataRepository {

    /**
     * Guarded by the synchronized getInstance; once it is set, later calls ignore their Context.
     */
    private static DataRepository instance;

    private final String baseUrl;
    private final Gson gson = new Gson();

    private DataRepository(Context context) {
        // A path such as "api/banners" is appended directly to this string, so the base address
        // must end with a slash to form a valid URL.
        baseUrl = context.getString(R.string.api_base_url);
    }

    public static synchronized DataRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DataRepository(context);
        }
        return instance;
    }

    public Observable<BannerData> getBanners() {
        return request("api/banners", BannerData.class);
    }

    public Observable<CommonBannerData> getCommonBanners() {
        return request("api/product_banners", CommonBannerData.class);
    }

    public Observable<NoticeData> getNotices(int page, int pageSize) {
        // Numbers travel as decimal strings; page 2 with size 10 gives the body "page=2&size=10".
        return request("api/notices", NoticeData.class, "page", String.valueOf(page), "size", String.valueOf(pageSize));
    }

    public Observable<ProductsData> getProducts(String type, int pageIndex, int pageSize) {
        return request("api/products", ProductsData.class, "type", type,
                "page", String.valueOf(pageIndex), "size", String.valueOf(pageSize));
    }

    public Observable<ProductsData> getOtherProducts(String productId) {
        return request("api/other_products", ProductsData.class, "product_id", productId);
    }

    public Observable<ProductDetailData> getProductDetail(String productId) {
        return request("api/product_detail", ProductDetailData.class, "product_id", productId);
    }

    public Observable<BorrowApplyData> applyCredit(String productId, String content) {
        return request("api/apply", BorrowApplyData.class, "product_id", productId, "content", content);
    }

    public Observable<VersionData> getVersion(String versionNumber) {
        return request("api/version", VersionData.class, "version", versionNumber);
    }

    public Observable<LoginData> login(String userName, String password) {
        return request("api/login", LoginData.class, "user_name", userName, "password", password);
    }

    public Observable<UserInfoData> getUserInfo(String token) {
        return request("api/user_info", UserInfoData.class, "token", token);
    }

    /**
     * Posts the name/value pairs to path and parses the answer as type.
     */
    private <T> Observable<T> request(final String path, final Class<T> type, final String... params) {
        // fromCallable waits until subscription and delivers any exception thrown inside, such as
        // an IOException or a Gson parse error, through onError; each subscription sends a new
        // request.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                StringBuilder body = new StringBuilder();
                // Params must come in name, value pairs: with an odd count params[i + 1] runs past
                // the end, and a null value makes URLEncoder.encode throw; both reach the
                // subscriber as errors.
                for (int i = 0; i < params.length; i += 2) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // Example: "user_name", "a b", "password", "x&y" gives
                    // "user_name=a+b&password=x%26y".
                    body.append(URLEncoder.encode(params[i], "UTF-8")).append('=')
                            .append(URLEncoder.encode(params[i + 1], "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                try {
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Opening the output stream with doOutput set makes HttpURLConnection send a
                    // POST; the answer is read when getResponseCode is first called.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // Refusals (4xx, 5xx) carry the same envelope in the error stream.
                    InputStream in = connection.getResponseCode() < 400
                            ? connection.getInputStream() : connection.getErrorStream();
                    Reader reader = new InputStreamReader(in, "UTF-8");
                    try {
                        // The status is not checked against the bean, so callers read
                        // BaseData.getStatus() to tell success from refusal.
                        return gson.fromJson(reader, type);
                    } finally {
                        reader.close();
                    }
                } finally {
                    connection.disconnect();
                }
            }
        });
    }
}
