/*
 * A partial-shadow popup that shows a list of ShowItemText entries as text rows and closes after
 * any row is tapped. The tapped position and item are reported to an optional OnItemClick
 * callback. The list is given at construction and bound to SmartAdapter in onCreate, with each row
 * showing getItemText.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class SmartView extends PartShadowPopupView {

    RecyclerView recyclerView;
    List<ShowItemText> list;
    SmartAdapter smartAdapter;
    OnItemClick onItemClick;


    public SmartView(Context context,List<ShowItemText> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        smartAdapter = new SmartAdapter(list);
        // The callback runs before dismiss, and the popup closes even when no callback is set.
        smartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClick != null){
                    onItemClick.onItemClick(position,smartAdapter.getItem(position));
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(smartAdapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_smart_view;
    }

    /**
     * Receives the tapped index and the item at that index in the adapter's data.
     */
    public interface OnItemClick{
        void onItemClick(int position,ShowItemText showItemText);
    }

    /**
     * Any item type implements this to supply the label shown in its row.
     */
    public interface ShowItemText {
        String getItemText();
    }

    public static class SmartAdapter extends BaseQuickAdapter<ShowItemText,BaseViewHolder> {

        public SmartAdapter(List<ShowItemText> data) {
            super(R.layout.layout_item_classify_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowItemText item) {
            helper.setText(R.id.textView,item.getItemText());
        }
    }
}
