/*
 * Implements every presenter request with one pattern: subscribe an anonymous Observer to the
 * matching model Observable, hand the returned Subscription to mRxManage, and turn the outcome
 * into a single call on the view. Any error from the stream reaches onError, is logged with KLog
 * and shown as the fixed ErrorMessages.REQUEST_ERROR text. A response whose status is 200 goes to
 * showSuccess whole, and any other status shows the message carried in the response. Because the
 * model observes on the main thread, these callbacks may touch the view directly.
 */
package com.braneza.jldvest.android.mvp.presenter;

import com.common.android.flog.KLog;
import com.braneza.jldvest.android.config.ErrorMessages;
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

import rx.Observer;

public class MVPPresenter extends MVPContract.Presenter {

    @Override
    public void getBannerDataList() {
        // subscribe returns at once, and the response arrives later through the observer below.
        mRxManage.add(mModel.getBannerDataList().subscribe(new Observer<BannerData>() {
            // Nothing happens on completion, because each response is fully handled in onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only the exception message is logged, and the user sees the generic
                // REQUEST_ERROR text instead of the exception detail.
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(BannerData data) {
                // Status 200 is the only success value, so a response with status 500 and message
                // text sends that text to showError. RxJava 1 wraps the observer in a safe
                // subscriber, so an exception thrown here, such as from a null response, ends the
                // stream through onError.
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void getRecommendProject(String project, int pageIndex, int pageSize) {
        // Page index and size reach the model unchanged, and no range check is made here.
        mRxManage.add(mModel.getRecommendProject(project,pageIndex,pageSize).subscribe(new Observer<ProductsData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(ProductsData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void getOtherRecommendProject(String productId) {
        // The product id is passed on as given, and the outcome uses the same status rule as every
        // other request.
        mRxManage.add(mModel.getOtherRecommendProject(productId).subscribe(new Observer<ProductsData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(ProductsData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void getVersion(String versionNumber) {

        // The version string is forwarded unchanged, and no comparison is made in the presenter.
        mRxManage.add(mModel.getVersion(versionNumber).subscribe(new Observer<VersionData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(VersionData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void login(String userName, String password) {

        // A login refused by the server arrives as a non-200 status and shows the server's
        // message, while only stream errors fall back to REQUEST_ERROR.
        mRxManage.add(mModel.login(userName,password).subscribe(new Observer<LoginData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(LoginData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void getNotice(int page, int pageSize) {
        // Paging values go straight to the model, and the whole NoticeData reaches the view on
        // status 200.
        mRxManage.add(mModel.getNotice(page,pageSize).subscribe(new Observer<NoticeData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(NoticeData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void sumbitProductApply(String productId, String content) {
        // A submission uses the same status check, so a rejected application shows the message
        // returned with it.
        mRxManage.add(mModel.sumbitProductApply(productId,content).subscribe(new Observer<BorrowApplyData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(BorrowApplyData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void getProjectDetail(String productId) {

        // The product id is passed on unchecked, and the whole detail object goes to showSuccess.
        mRxManage.add(mModel.getProjectDetail(productId).subscribe(new Observer<ProductDetailData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(ProductDetailData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void getCommonBannerDataList() {
        // Same flow as the other banner request, but with the CommonBannerData type.
        mRxManage.add(mModel.getCommonBannerDataList().subscribe(new Observer<CommonBannerData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(CommonBannerData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }

    @Override
    public void getUserInfo(String token) {
        // The token is passed on without checks, and the returned status alone decides between
        // showSuccess and showError.
        mRxManage.add(mModel.getUserInfo(token).subscribe(new Observer<UserInfoData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getMessage());
                mView.showError(ErrorMessages.REQUEST_ERROR);
            }

            @Override
            public void onNext(UserInfoData data) {
                if (data.getStatus()==200) {
                    mView.showSuccess(data);
                }else{
                    mView.showError(data.getMessage());
                }
            }
        }));
    }
}
