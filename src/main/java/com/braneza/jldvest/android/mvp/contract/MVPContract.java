/*
 * Defines the three roles of a model, view and presenter arrangement. The Model returns one RxJava
 * Observable per remote request, the Presenter has one void method for each of those requests, and
 * the View receives the outcome. A presenter call starts the matching model call, and the caller
 * sees the result only through showSuccess or showError.
 */
package com.braneza.jldvest.android.mvp.contract;

import com.common.android.fui.activity.BaseModel;
import com.common.android.fui.activity.BasePresenter;
import com.common.android.fui.activity.BaseView;
import com.braneza.jldvest.android.module.BannerData;
import com.braneza.jldvest.android.module.BorrowApplyData;
import com.braneza.jldvest.android.module.CommonBannerData;
import com.braneza.jldvest.android.module.LoginData;
import com.braneza.jldvest.android.module.NoticeData;
import com.braneza.jldvest.android.module.ProductDetailData;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.module.UserInfoData;
import com.braneza.jldvest.android.module.VersionData;

import rx.Observable;

public interface MVPContract {

    interface View extends BaseView{
        /**
         * Receives the text for a failed request, which is either the server's own message or a
         * fixed local message.
         */
        void showError(String errorMsg);
        /**
         * Takes Object so one view can accept every response type, and a view that issues several
         * requests must tell them apart by runtime type.
         */
        void showSuccess(Object success);
    }

    interface Model extends BaseModel{
        Observable<BannerData> getBannerDataList();
        Observable<ProductsData> getRecommendProject(String project, int pageIndex, int pageSize);
        Observable<ProductsData> getOtherRecommendProject(String productId);
        Observable<VersionData> getVersion(String versionNumber);
        Observable<LoginData> login(String userName, String password);
        Observable<NoticeData> getNotice(int page, int pageSize);
        Observable<BorrowApplyData> sumbitProductApply(String productId, String content);
        Observable<ProductDetailData> getProjectDetail(String productId);
        Observable<CommonBannerData> getCommonBannerDataList();
        Observable<UserInfoData> getUserInfo(String token);
    }

    /**
     * Binds the Model and View types to BasePresenter, which supplies subclasses with the model,
     * view and subscription-holder fields they use.
     */
    abstract class Presenter extends BasePresenter<Model, View>{

        /**
         * Left empty, so no start-up work happens, and the shown presenter does not override it.
         */
        @Override
        public void onStart() {
        }
        public abstract void getVersion(String versionNumber);
        public abstract void getBannerDataList();
        public abstract void getRecommendProject(String project, int pageIndex, int pageSize);
        public abstract void getOtherRecommendProject(String productId);
        public abstract void login(String userName, String password);
        public abstract void getNotice(int page, int pageSize);
        public abstract void sumbitProductApply(String productId, String content);
        public abstract void getProjectDetail(String productId);
        public abstract void getCommonBannerDataList();
        public abstract void getUserInfo(String token);
    }

}
