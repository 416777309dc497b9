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
 * Adapter for the product list using item_product_view. Beyond creating the holder, all binding is
 * left to BaseRecyclerAdapter.
 */
public class ProductAdapter extends BaseRecyclerAdapter {
    public ProductAdapter(Context context, List<ProductsData.DataBean.ListBean> data) {
        super(context, data,R.layout.item_product_view);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ProductViewHolder(LayoutInflater.from(getContext()).inflate(getLayoutResource(), parent, false));
    }

    public void bindItem(ProductViewHolder holder, int position) {
        // Only the base binding runs, so ProductViewHolder fields get no extra data here.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a ProductViewHolder. Both
        // overloads must stay in step with it.
        bindItem((ProductViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindItem((ProductViewHolder) holder, position);
    }
}
