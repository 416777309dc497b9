/*
 * Holds the five views of one product row, each looked up once by id when the holder is made, so
 * binding a recycled row needs no more searches; ProductViewHolder reuses it for the product tab.
 */
package com.braneza.jldvest.android.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.jldvest.android.R;

/**
 * Views of one product row: icon, name, money range, rate and the apply label.
 */
public class IndexViewHolder extends BaseRecyclerViewHolder {
    public ImageView ivProductHead;
    public TextView tvProductName;
    public TextView tvProductMoney;
    public TextView tvProductRate;
    public TextView tvProductApply;

    public IndexViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the row layout passed in; findViewById returns null for a missing
        // one, and the field stays null.
        ivProductHead = itemView.findViewById(R.id.iv_product_head);
        tvProductName = itemView.findViewById(R.id.tv_product_name);
        tvProductMoney = itemView.findViewById(R.id.tv_product_money);
        tvProductRate = itemView.findViewById(R.id.tv_product_rate);
        tvProductApply = itemView.findViewById(R.id.tv_product_apply);
    }
}
