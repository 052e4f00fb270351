/*
 * Inflates the shared favorites list layout and adds nothing to BaseFragment's widget setup: it
 * binds no views and loads no data.
 */
package com.alpha.gather.ui.fragment.collection;

import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.ui.fragment.base.BaseFragment;

public class ProductFragment extends BaseFragment {


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_;
    }


}
