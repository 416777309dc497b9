package com.braneza.jldvest.android.ui.viewholder;

import android.view.View;

/**
 * Views of one row of the product tab's lists: the same views as a home list row.
 */
public class ProductViewHolder extends IndexViewHolder {

    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
