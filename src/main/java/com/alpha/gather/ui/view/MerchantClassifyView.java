/*
 * Shows a two-level industry picker in a partial-shadow popup: the left list holds top-level types
 * and the right list holds the children of the chosen one. Picking a left item without children,
 * or any right item, hands that IndustryType to the CallBack and dismisses the popup. The right
 * adapter is bound to childsTypes, which the left click handler refills in place before triggering
 * a refresh.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.IndustryType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户分类二级weights
 */
public class MerchantClassifyView extends PartShadowPopupView {

    RecyclerView leftRecyclerView;
    RecyclerView rightRecyclerView;

    ClassifyAdapter leftAdapter;
    ClassifyAdapter rightAdapter;
    List<IndustryType> industryTypes;
    /**
     * Shared with rightAdapter for the popup's life; its contents are replaced but the list object
     * is not, so the adapter keeps seeing the current children.
     */
    List<IndustryType> childsTypes = new ArrayList<>();

    CallBack callBack;

    /**
     * industryTypes is kept by reference and read only when onCreate builds the left adapter.
     */
    public MerchantClassifyView(Context context, List<IndustryType> industryTypes) {
        super(context);
        this.industryTypes = industryTypes;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        leftRecyclerView = findViewById(R.id.leftRecyclerView);
        rightRecyclerView = findViewById(R.id.rightRecyclerView);
        initLeftList();
        initRighttList();
    }

    private void initLeftList() {
        leftAdapter = new ClassifyAdapter(industryTypes);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the row that is already selected does nothing, so a parent's children
                // are not rebuilt twice.
                if (leftAdapter.getSelected() == position) {
                    return;
                } else {
                    leftAdapter.setSelection(position);
                }
                //查找子列表
                IndustryType type = leftAdapter.getItem(position);
                List<IndustryType> childList = type.getChildList();

                // A type with no children is itself the final choice.
                if (childList == null || childList.size() == 0) {
                    if (callBack != null) {
                        callBack.callback(type);
                    }
                    MerchantClassifyView.this.dismiss();
                } else {
                    //拼组名字
                    for (IndustryType industryType1 : childList) {
                        // Rebuilt from the parent name on every click, so the label stays
                        // "Parent/Child" rather than growing on repeated visits.
                        industryType1.setCustomeName(type.getName() + "/" + industryType1.getName());
                    }
                    childsTypes.clear();
                    childsTypes.addAll(childList);
                    // setSelection also calls notifyDataSetChanged, which redraws the right list
                    // with the new childsTypes and clears any old highlight; it must come after
                    // the refill.
                    rightAdapter.setSelection(-1);
                }
            }
        });
    }

    private void initRighttList() {
        // rightAdapter is created after the left click listener is set, which works because that
        // listener only reads it when a click happens.
        rightAdapter = new RightClassifyAdapter(childsTypes);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndustryType industryType = (IndustryType) adapter.getItem(position);
                if (callBack != null) {
                    callBack.callback(industryType);
                }
                MerchantClassifyView.this.dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_merchant_classify;
    }

    public interface CallBack {
        public void callback(Object o);
    }

    public static class RightClassifyAdapter extends ClassifyAdapter {

        public RightClassifyAdapter(List<IndustryType> data) {
            super(R.layout.layout_item_classify_view_right, data);
        }
    }

    /**
     * Highlights at most one row: selected holds an adapter position, and -1 marks none.
     */
    public static class ClassifyAdapter extends BaseQuickAdapter<IndustryType, BaseViewHolder> {

        private int selected = -1;

        public ClassifyAdapter(int layoutResId, List<IndustryType> data) {
            super(layoutResId, data);
        }

        public ClassifyAdapter(List<IndustryType> data) {
            super(R.layout.layout_item_classify_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IndustryType item) {
            LinearLayout containerView = helper.getView(R.id.containerView);
            TextView textView = helper.getView(R.id.textView);
            textView.setText(item.getName());
            // Both the container and the text get the selected state, so state-based backgrounds
            // and colours on either view can react together.
            if (helper.getAdapterPosition() == getSelected()) {
                containerView.setSelected(true);
                textView.setSelected(true);
            } else {
                containerView.setSelected(false);
                textView.setSelected(false);
            }
        }

        public int getSelected() {
            return selected;
        }

        /**
         * Redraws every row because both the old and the new highlighted rows change.
         */
        public void setSelection(int selected) {
            this.selected = selected;
            notifyDataSetChanged();
        }
    }
}
