/*
 * Implements the model role by passing each request to the DataRepository singleton, fetched with
 * the application context on every call, and setting threads on the Observable it returns. Every
 * method applies the same pair of operators: subscribeOn(Schedulers.io()) moves subscription off
 * the main thread, and observeOn(AndroidSchedulers.mainThread()) delivers results on the Android
 * main thread. The presenter's observers can therefore update views directly. The class keeps no
 * state of its own, and several methods map to repository methods with different names.
 */
package com.braneza.jldvest.android.mvp.model;

import com.braneza.jldvest.android.App;
import com.braneza.jldvest.android.repository.DataRepository;
import com.braneza.jldvest.android.module.BannerData;
import com.braneza.jldvest.android.module.BorrowApplyData;
import com.braneza.jldvest.android.module.CommonBannerData;
import com.braneza.jldvest.android.module.LoginData;
import com.braneza.jldvest.android.module.NoticeData;
import com.braneza.jldvest.android.module.ProductDetailData;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.module.UserInfoData;
import com.braneza.jldvest.android.module.VersionData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MVPModel implements MVPContract.Model {


    @Override
    public Observable<BannerData> getBannerDataList() {
        // Both operators are needed, because without observeOn the results would arrive on an IO
        // thread, where Android forbids changing views.
        return DataRepository.getInstance(App.getAppContext()).getBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductsData> getRecommendProject(String project, int pageIndex, int pageSize) {
        // Forwards the paging arguments unchanged to the repository's getProducts.
        return DataRepository.getInstance(App.getAppContext()).getProducts(project,pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductsData> getOtherRecommendProject(String productId) {
        return DataRepository.getInstance(App.getAppContext()).getOtherProducts(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<VersionData> getVersion(String versionNumber) {
        return DataRepository.getInstance(App.getAppContext()).getVersion(versionNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LoginData> login(String userName, String password) {
        return DataRepository.getInstance(App.getAppContext()).login(userName,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NoticeData> getNotice(int page, int pageSize) {
        // Maps to the repository's getNotices, with page and page size passed as given.
        return DataRepository.getInstance(App.getAppContext()).getNotices(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BorrowApplyData> sumbitProductApply(String productId, String content) {
        // Maps to the repository's applyCredit with the product id and content text.
        return DataRepository.getInstance(App.getAppContext()).applyCredit(productId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductDetailData> getProjectDetail(String productId) {
        // Maps to getProductDetail in the repository.
        return DataRepository.getInstance(App.getAppContext()).getProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonBannerData> getCommonBannerDataList() {
        return DataRepository.getInstance(App.getAppContext()).getCommonBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserInfoData> getUserInfo(String token) {
        // The token is forwarded unchanged, and nothing here checks it for null or empty.
        return DataRepository.getInstance(App.getAppContext()).getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
