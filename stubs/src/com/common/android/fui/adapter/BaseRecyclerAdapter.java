// Stand-in for the company's common library (com.common.android), written for this app:
// base list adapter with one row layout and a row click listener.
package com.common.android.fui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Adapter over a list the caller owns: changes to that list show after notifyDataSetChanged().
 * Subclasses create their holders and bind them, calling onBindViewHolder(BaseRecyclerViewHolder,
 * int) of this class so that row clicks reach the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected List<T> data;
    private Context context;
    private int layoutRes;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes) {
        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public Context getContext() {
        return context;
    }

    public int getLayoutResource() {
        return layoutRes;
    }

    public T getDataItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Wires the row click: the listener gets the row view and its current adapter position.
     */
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                if (onItemClickListener != null && p != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, p);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
