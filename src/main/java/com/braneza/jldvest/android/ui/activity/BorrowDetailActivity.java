/*
 * Shows one loan product in two stages. The list item passed in the launching intent fills the
 * header at once. A presenter request then fetches the full detail, which showSuccess stores and
 * renders into the labels, the tag row, the process picture and the rating. The apply button
 * either retries that fetch or, once detail exists, submits an application and opens
 * CommonWebActivity on the product's jump URL. Returning from that page can show a dialog of other
 * products, at most once while an app-wide flag stays unset.
 */
package com.braneza.jldvest.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.Glide;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.common.android.futils.UIUtil;
import com.braneza.jldvest.android.App;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.transform.CircleTransform;
import com.braneza.jldvest.android.module.ProductDetailData;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.braneza.jldvest.android.ui.dialog.ShowOtherProductDialogFragment;
import com.braneza.jldvest.android.ui.widget.RatingBar;

/**
 * 资料页
 */
public class BorrowDetailActivity extends BaseActivity<MVPPresenter, MVPModel>
        implements MVPContract.View {

    /**
     * The bound fields are package-private so the view binder in this package can assign them;
     * each is null before binding and after unbinding.
     */
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.popcorn_image)
    ImageView popcorn_image;

    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_product_money)
    TextView tvProductMoney;
    @Bind(R.id.tv_product_rate)
    TextView tvProductRate;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.tv_borrow_money)
    TextView tvBorrowMoney;
    @Bind(R.id.tv_borrow_duration)
    TextView tvBorrowDuration;
    @Bind(R.id.tv_borrow_rate)
    TextView tvBorrowRate;
    @Bind(R.id.tv_down_time)
    TextView tvDownTime;
    @Bind(R.id.apply_info)
    TextView tvApplyInfo;
    @Bind(R.id.iv_liucheng)
    ImageView ivliucheng;
    @Bind(R.id.description)
    TextView tvDescription;
    @Bind(R.id.bt_apply)
    Button btApply;
    @Bind(R.id.lly_default_liucheng)
    LinearLayout llyDefaultLiucheng;
    @Bind(R.id.flowView)
    FlowLayout mFlowLayout;


    /**
     * The list entry read from the "DATA" extra. Its id keys every presenter call and the
     * follow-up dialog, and its name fills the title and header.
     */
    ProductsData.DataBean.ListBean productItem;
    /**
     * Stays null until showSuccess receives a ProductDetailData; the apply button branches on it.
     */
    private ProductDetailData productDetail;


    /**
     * Builds one bare tag label with 12sp text and padding of 5dp on the left, top and bottom and
     * 10dp on the right, converted to pixels for the screen density; the caller sets background,
     * color and margins.
     */
    private TextView createTagView(String tag) {
        TextView item = new TextView(getContext());
        item.setText(tag);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.setPadding(
                UIUtil.dpToPx(getResources(), 5),
                UIUtil.dpToPx(getResources(), 5),
                UIUtil.dpToPx(getResources(), 10),
                UIUtil.dpToPx(getResources(), 5));
        return item;
    }

    /**
     * Renders the fetched detail and does nothing while productDetail is null. Money range and
     * down time get unit suffixes and the rate gets a percent sign, so a rate of 1.5 shows as
     * "1.5%".
     */
    private void showDetail() {
        if (productDetail != null) {
            tvBorrowMoney.setText("借款金额：" + productDetail.getData().getMoney_range() + "元");
            tvBorrowDuration.setText("借款期限：" + productDetail.getData().getDuration_range());
            tvBorrowRate.setText(productDetail.getData().getInterest_rate() + "%");
            tvDownTime.setText(productDetail.getData().getDown_time() + "分钟");
            tvApplyInfo.setText(productDetail.getData().getApply_info());
            tvDescription.setText(productDetail.getData().getDescription());
            showTags();
            // The default process layout is hidden only when a process picture URL is present;
            // otherwise it keeps its current visibility, while Glide is still asked to load into
            // ivliucheng.
            if (!TextUtils.isEmpty(productDetail.getData().getApply_pic())) {
                llyDefaultLiucheng.setVisibility(View.GONE);
            }
            Glide.with(getContext())
                    .load(productDetail.getData().getApply_pic())
                    .transform(new CircleTransform(getContext()))
                    .into(ivliucheng);
            // Replaces the full five-star placeholder set in bindData with the product's own
            // level.
            ratingBar.setStar(productDetail.getData().getLevel());
        }
    }

    /**
     * Rebuilds the tag row from scratch, so a repeated call does not duplicate labels. An empty
     * tag list hides the row; otherwise the row is shown with one label per tag, in list order.
     */
    private void showTags() {
        mFlowLayout.removeAllViews();
        if (productDetail.getData().getTags().size() == 0) {
            mFlowLayout.setVisibility(View.GONE);
        } else {
            mFlowLayout.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(UIUtil.dpToPx(this.getResources(), 10), 0,
                    UIUtil.dpToPx(this.getResources(), 10), 0);
            for (int i = 0; i < productDetail.getData().getTags().size(); i++) {
                TextView keyword = createTagView(productDetail.getData().getTags().get(i));
                // The view tag records the label's index in the tag list.
                keyword.setTag(i);
                keyword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                keyword.setBackgroundResource(R.drawable.label_bg);
                keyword.setTextColor(this.getResources().getColor(R.color.white));
                // The first label gets no left margin so the row starts flush; later labels get
                // 5dp on both sides, so neighbours sit 10dp apart. Three tags get left|right
                // margins of 0|5, 5|5 and 5|5 dp.
                if (i == 0) {
                    marginLayoutParams.setMargins(0, 0, UIUtil.dpToPx(getResources(), 5), 0);
                } else {
                    marginLayoutParams.setMargins(UIUtil.dpToPx(getResources(), 5), 0, UIUtil.dpToPx(getResources(), 5), 0);
                }
                // Each label gets its own copy of the shared params. Without the copy, all labels
                // would share one object and end up with the margins set last.
                mFlowLayout.addView(keyword, new ViewGroup.MarginLayoutParams(marginLayoutParams));
            }
        }
    }


    /**
     * Fills what the list item already carries: a circle-cropped icon, the name and a full rating.
     * It then requests the detail by id; the reply arrives in showSuccess or showError.
     */
    @Override
    protected void bindData() {
        super.bindData();

        Glide.with(getContext())
                .load(productItem.getPro_icon())
                .fitCenter()
                .transform(new CircleTransform(getContext()))
                .into(popcorn_image);
        tvProductName.setText(productItem.getName());
        ratingBar.setStar(5.0F);
        mPresenter.getProjectDetail(productItem.getId());


    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        commonTitleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without detail there is no jump URL yet, so a tap re-requests the detail instead
                // of applying.
                if (productDetail == null) {
                    mPresenter.getProjectDetail(productItem.getId());
                } else {
                    // The application is submitted with an empty second argument, and the web page
                    // is opened right after that call, using the detail's jump URL as its "DATA"
                    // extra.
                    mPresenter.sumbitProductApply(productItem.getId(), "");
                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA", productDetail.getData().getJump_url());
                    intent.putExtras(bundle);
                    // Request code 100. onActivityResult checks neither it nor the result code, so
                    // any return from the web page goes through the dialog logic.
                    startActivityForResult(intent, 100);
                }
            }
        });

    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // Throws if the launching intent has no extras; the "DATA" extra must hold a serialized
        // ListBean. productItem must be set here because bindData and the click handlers read it.
        productItem = (ProductsData.DataBean.ListBean) getIntent().getExtras().getSerializable("DATA");
        // Grows the title bar by the status bar height and pads its top by the same amount, so its
        // content sits below that band. For example, a 48px bar with a 24px status bar becomes
        // 72px tall with 24px top padding.
        int height = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = commonTitleBar.getLayoutParams();
        layoutParams.height += height;
        commonTitleBar.setPadding(0, height, 0, 0);
        commonTitleBar.setLayoutParams(layoutParams);
        commonTitleBar.invalidate();
        commonTitleBar.setTitle(productItem.getName());
        commonTitleBar.mView.setBackgroundColor(getResources().getColor(R.color.main_background));
        commonTitleBar.tvTitle.setTextColor(getResources().getColor(R.color.B_black_70));
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_black_24dp);


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_borrow_money_detail;
    }


    /**
     * Shows the server's message. productDetail stays null, so the apply button retries the fetch.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Only ProductDetailData results are kept and rendered; payloads of any other type are
     * ignored.
     */
    @Override
    public void showSuccess(Object data) {
        if (data instanceof ProductDetailData) {
            productDetail = (ProductDetailData) data;
            showDetail();
        }
    }

    /**
     * Shows the other-products dialog only while the app-wide flag is false. The flag is set right
     * after the dialog is shown and is not reset here. Picking a product in the dialog closes this
     * activity through defaultFinish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!App.getAppContext().isShowOtherDialog) {
            ShowOtherProductDialogFragment showOtherProductDialogFragment = new ShowOtherProductDialogFragment();
            Bundle bundle = new Bundle();
            // The dialog receives the current product's id under the "DATA" key.
            bundle.putString("DATA", productItem.getId());
            showOtherProductDialogFragment.setArguments(bundle);
            showOtherProductDialogFragment.setOnProductSelectedListener(new ShowOtherProductDialogFragment.OnProductSelectedListener() {
                @Override
                public void onProductSelected() {
                    defaultFinish();
                }
            });
            showOtherProductDialogFragment.show(getSupportFragmentManager(), "child");
            App.getAppContext().isShowOtherDialog = true;
        }

    }


}
