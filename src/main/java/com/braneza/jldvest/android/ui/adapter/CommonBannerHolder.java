/*
 * Builds one banner item view for CommonBannerData entries the same way the BannerData holder
 * does. It uses the same layout and image id, loads with Glide using full disk caching, and
 * reports clicks by position to an optional listener.
 */
package com.braneza.jldvest.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.module.CommonBannerData;

public class CommonBannerHolder implements com.allure.lbanners.a.a<CommonBannerData.DataBean.ListBean> {
    private Context context;
    public interface OnBannerClickListener {
        void onItemClick(int position);
    }
    private OnBannerClickListener listener;

    public CommonBannerHolder(Context context, OnBannerClickListener listener){
        this.listener = listener;
        this.context = context;
    }
    @Override
    public View a(LMBanners banners, Context context, int position, CommonBannerData.DataBean.ListBean data) {
        // The constructor's context drives both inflation and Glide, and the method's context
        // parameter is not read.
        View view= LayoutInflater.from(this.context).inflate(R.layout.layout_banner_item, null);
        final ImageView imageView = view.findViewById(R.id.id_image);
        imageView.setTag(R.id.banner_item,position);
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so a
        // repeated load can be served from disk.
        Glide.with(this.context).load(data.getPic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                    // The cast unboxes the Integer tag set when the view was built, so it depends
                    // on that tag being present.
                    int p = (int)v.getTag(R.id.banner_item);
                    listener.onItemClick(p);
                }
            }
        });
        return view;
    }

}
