/*
 * Binds product rows as plain text. Unlike the index and other product adapters, it loads no icon
 * and applies no color spans. Rows are created as ProductViewHolder instances, and both bind
 * overloads go through bindItem.
 */
package com.braneza.jldvest.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.ui.viewholder.ProductViewHolder;

import java.util.List;

/**
 * Adapter for the product list using item_product_view: each row shows the product's name, money
 * range and rate.
 */
public class ProductAdapter extends BaseRecyclerAdapter<ProductsData.DataBean.ListBean> {
    public ProductAdapter(Context context, List<ProductsData.DataBean.ListBean> data) {
        super(context, data,R.layout.item_product_view);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout parameters.
        return new ProductViewHolder(LayoutInflater.from(getContext()).inflate(getLayoutResource(), parent, false));
    }

    public void bindItem(ProductViewHolder holder, int position) {
        // The base adapter's binding runs first, and this explicit super call cannot re-enter the
        // overrides below.
        super.onBindViewHolder(holder, position);
        // Name, money range and rate, worded as on the home list's rows.
        holder.tvProductName.setText(getDataItem(position).getName());
        // The money range is substituted into the R.string.formate_item_money pattern.
        holder.tvProductMoney.setText(String.format(getContext().getResources().getString(R.string.formate_item_money), getDataItem(position).getMoney_range()));
        // For an interest rate of 0.05, this shows 参考日息：0.05%.
        holder.tvProductRate.setText("参考日息：" + getDataItem(position).getInterest_rate() + "%");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid for holders produced by onCreateViewHolder.
        bindItem((ProductViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindItem((ProductViewHolder) holder, position);
    }
}
