/*
 * Click listener that carries one product row's state: the counter array, count view, product bean
 * and image view fixed at construction. Each click passes them, with the clicked view, to the
 * adapter's onProductClick, so the adapter does the work and this class only ties a row to its
 * handler.
 */
package com.alpha.gather.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.entity.ProductItemsBean;

public final class DianProductClickListener implements View.OnClickListener {
    private final DianProductListAdapter adapter;
    private final int[] counter;
    private final TextView numView;
    private final ProductItemsBean bean;
    private final ImageView imageView;

    public DianProductClickListener(DianProductListAdapter adapter, int[] counter, TextView numView,
                                    ProductItemsBean bean, ImageView imageView) {
        this.adapter = adapter;
        this.counter = counter;
        this.numView = numView;
        this.bean = bean;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        adapter.onProductClick(counter, numView, bean, imageView, view);
    }
}
