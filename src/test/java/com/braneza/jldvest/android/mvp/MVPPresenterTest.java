/*
 * Checks that MVPPresenter turns a transport failure from its model into the fixed
 * ErrorMessages.REQUEST_ERROR text on its view, for both the login call and the product-detail
 * call. The test wires in an anonymous view that records each error string and an anonymous
 * MVPModel whose two calls return Rx Observables that fail at once with an IOException, so no
 * server is involved.
 */
package com.braneza.jldvest.android.mvp;

import com.braneza.jldvest.android.config.ErrorMessages;
import com.braneza.jldvest.android.module.LoginData;
import com.braneza.jldvest.android.module.ProductDetailData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** The envelope rule's other half: a transport failure shows the fixed REQUEST_ERROR text. */
@RunWith(RobolectricTestRunner.class)
public class MVPPresenterTest {

    @Test
    public void transportFailureShowsRequestError() {
        // Collects errors in call order, so the final assertion checks both the count and the
        // order: one entry per presenter call.
        final List<String> errors = new ArrayList<>();
        MVPPresenter presenter = new MVPPresenter();
        presenter.setVM(new MVPContract.View() {
            @Override
            public void showError(String errorMsg) {
                errors.add(errorMsg);
            }

            @Override
            public void showSuccess(Object success) {
            }
        }, new MVPModel() {
            @Override
            public Observable<LoginData> login(String userName, String password) {
                // Observable.error signals onError as soon as it is subscribed to, so the
                // presenter's error path runs without any request.
                return Observable.error(new IOException("connection refused"));
            }

            @Override
            public Observable<ProductDetailData> getProjectDetail(String productId) {
                return Observable.error(new IOException("timeout"));
            }
        });
        presenter.login("13800000001", "123456");
        presenter.getProjectDetail("101");
        // The two IOException messages differ but both map to the same fixed text, so the shown
        // message does not come from the exception.
        assertEquals(Arrays.asList(ErrorMessages.REQUEST_ERROR, ErrorMessages.REQUEST_ERROR), errors);
    }
}
