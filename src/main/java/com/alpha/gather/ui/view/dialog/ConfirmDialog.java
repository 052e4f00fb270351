/*
 * Builds two kinds of prompt on top of BottomDialog: a centered title-and-message dialog with
 * confirm and cancel buttons, and a bottom sheet listing strings to pick one from. Each method
 * inflates its own layout and wires the clicks so that each click dismisses the dialog. The
 * result, if any, goes to the caller's callback.
 */
package com.alpha.gather.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.adapter.mall.SelectLogisticsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ConfirmDialog {

    public static Dialog show(Activity mContext, String title, String msg, final View.OnClickListener onClickListener) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        TextView titleView = dialogView.findViewById(R.id.titleView);
        TextView msgView = dialogView.findViewById(R.id.msgView);
        titleView.setText(title);
        msgView.setText(msg);
        // Passing false makes the dialog non-cancelable, so the back key does not close it;
        // confirm dismisses and then forwards the click to onClickListener, while cancel only
        // dismisses.
        final Dialog dialog = BottomDialog.showCenterDialog(mContext, dialogView, false);
        dialogView.findViewById(R.id.confirmView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickListener.onClick(v);
            }
        });

        dialogView.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static void showSelectList(Activity mContext, final List<String> list, final SelectItemClick selectItemClick) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_list, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        SelectLogisticsAdapter selectLogisticsAdapter = new SelectLogisticsAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(selectLogisticsAdapter);
        final Dialog dialog = BottomDialog.showBottomDialog(mContext, dialogView);
        selectLogisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into list, so this relies on the
                // adapter showing list's items in the same order; the chosen string goes to the
                // callback before the sheet is dismissed.
                selectItemClick.onItemCk(list.get(position));
                dialog.dismiss();
            }
        });

    }

    public interface SelectItemClick {
        void onItemCk(String text);
    }
}
