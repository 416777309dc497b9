/*
 * Binds product rows for the item_index_shouyi layout. Each row shows a round icon or a default
 * image, the name, a money line colored from a fixed index, and a rate line in the B_black_50
 * color, with the apply label hidden. Both onBindViewHolder overloads route to bindItem. bindItem
 * first runs the base class's binding and then fills the IndexViewHolder made in
 * onCreateViewHolder.
 */
package com.braneza.jldvest.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.adapter.BaseRecyclerViewHolder;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.transform.CircleTransform;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.ui.viewholder.IndexViewHolder;

import java.util.List;

public class IndexProductAdapter extends BaseRecyclerAdapter<ProductsData.DataBean.ListBean> {
    public IndexProductAdapter(Context context, List<ProductsData.DataBean.ListBean> data) {
        super(context, data,R.layout.item_index_shouyi);
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the row take RecyclerView layout
        // parameters while RecyclerView attaches the row itself.
        return new IndexViewHolder(LayoutInflater.from(getContext()).inflate(getLayoutResource(), parent, false));
    }

    public void bindItem(IndexViewHolder holder, int position) {
        // The super call is resolved statically, so it reaches the base implementation and does
        // not loop back into the overrides below.
        super.onBindViewHolder(holder, position);
        // TextUtils.isEmpty treats null and empty alike, so both use ic_default_head, and that
        // branch also replaces any image left from a recycled row.
        if(!TextUtils.isEmpty(getDataItem(position).getPro_icon())) {
            Glide.with(getContext()).load(getDataItem(position).getPro_icon()).transform(new CircleTransform(getContext())).into(holder.ivProductHead);
        }else{
            holder.ivProductHead.setImageResource(R.drawable.ic_default_head);
        }
        holder.tvProductName.setText(getDataItem(position).getName());
        // The color span runs from index 5 to the end of the formatted text, so that text must be
        // at least five characters long or setSpan throws IndexOutOfBoundsException.
        int start = 5;
        String str = String.format(getContext().getResources().getString(R.string.formate_item_money),data.get(position).getMoney_range());
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_color_primary)), start, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tvProductMoney.setText(spannableString);
        String rateStr = "参考日息："+getDataItem(position).getInterest_rate()+"%";
        SpannableString ssrate = new SpannableString(rateStr);
        // The span covers the whole string, so the prefix, the value and the percent sign all
        // share one color.
        ssrate.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.B_black_50)), 0, rateStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tvProductRate.setText(ssrate);
        // INVISIBLE hides the apply label but keeps its space in the layout.
        holder.tvProductApply.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for holders created by onCreateViewHolder above.
        bindItem((IndexViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindItem((IndexViewHolder) holder, position);
    }
}
