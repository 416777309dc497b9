/*
 * Holds the icon, name and money views of one row in the other-products list, each found once by
 * id when the holder is built, so the adapter can fill recycled rows directly.
 */
package com.braneza.jldvest.android.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.jldvest.android.R;

/**
 * Views of one row in the other-products dialog: icon, name and money range.
 */
public class ProductOtherViewHolder extends BaseRecyclerViewHolder {
    public ImageView ivProductHead;
    public TextView tvProductName;
    public TextView tvProductMoney;

    public ProductOtherViewHolder(View itemView) {
        super(itemView);
        ivProductHead = itemView.findViewById(R.id.iv_product_head);
        tvProductName = itemView.findViewById(R.id.tv_product_name);
        tvProductMoney = itemView.findViewById(R.id.tv_product_money);
    }
}
