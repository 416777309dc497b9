/*
 * Binds compact product rows for the item_product_other layout. Each row shows a circular icon
 * loaded with Glide, or a default image when the icon string is empty, the product name, and a
 * quota line whose value is orange. No rate is shown. Both onBindViewHolder overloads delegate to
 * bindItem, working on the ProductOtherViewHolder made in onCreateViewHolder.
 */
package com.braneza.jldvest.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.transform.CircleTransform;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.ui.viewholder.ProductOtherViewHolder;

import java.util.List;

public class ProductOtherAdapter extends BaseRecyclerAdapter<ProductsData.DataBean.ListBean> {
    public ProductOtherAdapter(Context context, List<ProductsData.DataBean.ListBean> data) {
        super(context, data,R.layout.item_product_other);
    }

    @Override
    public ProductOtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ProductOtherViewHolder(LayoutInflater.from(getContext()).inflate(getLayoutResource(), parent, false));
    }

    public void bindItem(ProductOtherViewHolder holder, int position) {
        // The base binding runs first through a static super call, which does not re-enter the
        // overrides.
        super.onBindViewHolder(holder, position);
        // Null and empty icons both take the default-head branch, which also replaces an image
        // left by a recycled row.
        if(!TextUtils.isEmpty(getDataItem(position).getPro_icon())) {
            Glide.with(getContext()).load(getDataItem(position).getPro_icon()).transform(new CircleTransform(getContext())).into(holder.ivProductHead);
        }else{
            holder.ivProductHead.setImageResource(R.drawable.ic_default_head);
        }
        holder.tvProductName.setText(getDataItem(position).getName());
        // The span starts at 3, the length of the three-character prefix, so only the money range
        // is orange. For a range of 1000-5000 the string has 12 characters, and the span covers
        // indexes 3 to 12.
        int start = 3;
        String str = "额度："+data.get(position).getMoney_range();
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.orange)), start, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tvProductMoney.setText(spannableString);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for holders made by onCreateViewHolder.
        bindItem((ProductOtherViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindItem((ProductOtherViewHolder) holder, position);
    }
}
