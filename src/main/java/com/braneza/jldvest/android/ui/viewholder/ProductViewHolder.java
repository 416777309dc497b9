package com.braneza.jldvest.android.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.jldvest.android.R;

/**
 * Views of one product row: icon, name, money range, rate and the apply label.
 */
public class ProductViewHolder extends BaseRecyclerViewHolder {
    public ImageView ivProductHead;
    public TextView tvProductName;
    public TextView tvProductMoney;
    public TextView tvProductRate;
    public TextView tvProductApply;

    public ProductViewHolder(View itemView) {
        super(itemView);
        ivProductHead = (ImageView) itemView.findViewById(R.id.iv_product_head);
        tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
        tvProductMoney = (TextView) itemView.findViewById(R.id.tv_product_money);
        tvProductRate = (TextView) itemView.findViewById(R.id.tv_product_rate);
        tvProductApply = (TextView) itemView.findViewById(R.id.tv_product_apply);
    }
}
