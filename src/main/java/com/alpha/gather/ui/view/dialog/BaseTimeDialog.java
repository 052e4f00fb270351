/*
 * A bottom-anchored, full-width dialog with two linked wheel pickers: the first lists dates and
 * the second lists the times for the selected date. The constructor inflates the layout, binds the
 * views, sets the content and fills the wheels, in that order, because setData uses the wheels
 * found by initView. Callers read the picks through getWork, getWorkTwo and getIndex.
 * OnClickDataListener tells them when the confirm or cancel button is pressed.
 */
package com.alpha.gather.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alpha.gather.R;

import java.util.ArrayList;
import java.util.List;

public class BaseTimeDialog extends Dialog {

    private Context mContext;
    private TextView btCancel;
    private TextView btSure;
    private WheelStringView mWheelView;
    private View rootView;
    private OnClickDataListener onClickDataListener;
    private WheelStringView mWheelViewTwo;

    public BaseTimeDialog(Context context, final List<String> dateLimitList, final List<List<String>> timeLimitList) {
        super(context, R.style.DialogThemeNoTitle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_time_view,
                null);
        initView();
        setContentView(rootView);
        setData(dateLimitList,timeLimitList);
    }

    @Override
    public void show() {
        super.show();
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The cast means the dialog must be built with an Activity context; after super.show() the
        // window's layout params are changed so that it spans the display width.
        Display display = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = display.getWidth();
        window.setAttributes(layoutParams);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mWheelView = (WheelStringView) rootView.findViewById(R.id.mWheelView);
        btSure = (TextView) rootView.findViewById(R.id.bt_sure);
        btCancel = (TextView) rootView.findViewById(R.id.bt_cancel);
        mWheelViewTwo = (WheelStringView) rootView.findViewById(R.id.mWheelView_two);

        // 设置点击事件(确定)
        btSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // A listener must be set with setOnClickDataListener before either button is
                // pressed, since both handlers call it without a check; the dialog is dismissed
                // before the callback runs.
                onClickDataListener.onSuccess();
            }
        });

        // 设置点击事件(取消)
        btCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                onClickDataListener.onDismiss();
            }
        });
    }

    private void setData(final List<String> dateLimitList, final List<List<String>> timeLimitList){
        if (null != dateLimitList && dateLimitList.size() > 0) {
            // Both lists are cast to ArrayList, so callers must pass ArrayList instances; the
            // second wheel starts with the times of the first date, at index 0.
            mWheelView.setData((ArrayList<String>) dateLimitList);
            if (null != timeLimitList && timeLimitList.size() > 0) {
                mWheelViewTwo.setData((ArrayList<String>) timeLimitList.get(0));
            }
            mWheelView.setOnSelectListener(new WheelStringView.OnSelectListener() {

                @Override
                public void endSelect(int id, String text) {

                    // The last date equal to the selected text wins. If nothing matches, the
                    // index stays at 0.
                    int index = 0;
                    for (int i = 0; i < dateLimitList.size(); i++) {
                        if(dateLimitList.get(i).equals(text)){
                            index = i;
                        }
                    }
                    // timeLimitList is indexed by date position, so it must be at least as long as
                    // dateLimitList; for dates [A, B] and a selection of B, index is 1 and the
                    // second wheel is refreshed with timeLimitList.get(1). An empty time list
                    // leaves the second wheel as it was.
                    if (null != timeLimitList && null != timeLimitList.get(index) && timeLimitList.get(index).size() > 0) {
                        mWheelViewTwo.refreshData((ArrayList<String>) timeLimitList.get(index));
                    }
                }

                @Override
                public void selecting(int id, String text) {

                }
            });

        }
    }

    /**
     * 获取第一列选中项
     *
     * @return
     */
    public String getWork() {
        // A null result from the wheel is turned into an empty string.
        if (mWheelView.getWork() == null){
            return new String();
        }
        return mWheelView.getWork();
    }

    /**
     * 获取第二列选中项
     *
     * @return
     */
    public String getWorkTwo() {
        if (mWheelViewTwo.getWork() == null){
            return new String();
        }
        return mWheelViewTwo.getWork();
    }

    /**
     * 获取第一列选中位置
     *
     * @return
     */
    public int getIndex() {
        return mWheelView.getSelected();
    }


    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }


    public interface OnClickDataListener {
        void onSuccess();

        void onDismiss();
    }
}
