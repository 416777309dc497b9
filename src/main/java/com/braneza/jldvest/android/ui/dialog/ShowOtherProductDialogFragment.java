/*
 * Dialog that asks its MVP presenter for products related to the one whose id is passed under
 * "DATA", and lists them. onCreate builds the presenter and binds this fragment as its view.
 * onCreateView wires the RecyclerView and adapter to the shared products list and starts the
 * request, whose answer comes back through showSuccess or showError.
 */
package com.braneza.jldvest.android.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.futils.ToastUtil;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.braneza.jldvest.android.ui.activity.BorrowDetailActivity;
import com.braneza.jldvest.android.ui.adapter.ProductOtherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists other products for the product whose id comes under "DATA". Picking one opens its detail,
 * tells the listener and closes the dialog.
 */
public class ShowOtherProductDialogFragment extends DialogFragment implements MVPContract.View {

    /**
     * Told when a product was picked, so the screen below can close.
     */
    public interface OnProductSelectedListener {
        void onProductSelected();
    }

    /**
     * Built in onCreate, before onCreateView uses it; its mRxManage holds the request's
     * subscription until onDestroy clears it.
     */
    private MVPPresenter presenter;
    private ProductOtherAdapter adapter;
    /**
     * The adapter holds this same list object, so showSuccess refills it in place; pointing the
     * field at a new list would leave the adapter showing the old rows.
     */
    private List<ProductsData.DataBean.ListBean> products = new ArrayList<>();
    private OnProductSelectedListener onProductSelectedListener;

    public void setOnProductSelectedListener(OnProductSelectedListener listener) {
        this.onProductSelectedListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
        presenter = new MVPPresenter();
        presenter.setVM(this, new MVPModel());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_other_product, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductOtherAdapter(getActivity(), products);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), BorrowDetailActivity.class);
                Bundle bundle = new Bundle();
                // The picked product bean goes to the detail screen whole, as a Serializable extra
                // under "DATA".
                bundle.putSerializable("DATA", products.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                // The listener is optional; without one the dialog only opens the detail and
                // closes.
                if (onProductSelectedListener != null) {
                    onProductSelectedListener.onProductSelected();
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // The arguments must hold a "DATA" string before the dialog is shown; without arguments
        // getArguments() returns null and this line throws.
        presenter.getOtherRecommendProject(getArguments().getString("DATA"));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a late answer from reaching a closed dialog.
        presenter.mRxManage.clear();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.show(getActivity(), errorMsg);
    }

    @Override
    public void showSuccess(Object data) {
        if (data instanceof ProductsData) {
            products.clear();
            // Rows from an earlier answer are cleared first, so the list shows only the latest
            // answer; answers of other types are ignored.
            products.addAll(((ProductsData) data).getData().getList());
            adapter.notifyDataSetChanged();
        }
    }
}
