// Stand-in for the company's common library (com.common.android), written for this app:
// base row holder of BaseRecyclerAdapter.
package com.common.android.fui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder; subclasses look up their own views in itemView.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
