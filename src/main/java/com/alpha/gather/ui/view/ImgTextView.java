/*
 * Builds a row with a title, a right-side image and an optional count label by inflating
 * img_text_view into this RelativeLayout and keeping references to its three children. The
 * attribute constructor styles the title and image from XML, and setNum is called later to show or
 * hide the count.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.R;

/**
 * 带箭头的文字显示
 */
public class ImgTextView extends RelativeLayout {
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvTotlaNum;

    public ImgTextView(Context context) {
        super(context);
        initView(context);
    }

    public ImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // 获取自定义属性
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.ImgTextView);
        // initView must run first, since these fields are null until the layout is inflated;
        // missing attributes fall back to color_333333 and ic_me_store.
        tvTitle.setText(type.getString(2));
        tvTitle.setTextColor(type.getColor(0, context.getResources().getColor(R.color.color_333333)));
        ivRight.setImageResource(type.getResourceId(1, R.mipmap.ic_me_store));
    }

    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.img_text_view, this);
        tvTitle = inflate.findViewById(R.id.tv_arr_title);
        ivRight = inflate.findViewById(R.id.iv_right);
        tvTotlaNum = inflate.findViewById(R.id.tv_totla_num);
    }

    /**
     * Null, empty or exactly "0" clears and hides the count, while "12" or "00" is shown as given.
     */
    public void setNum(String totalNum) {
        if (!TextUtils.isEmpty(totalNum)) {
            if (TextUtils.isEmpty(totalNum) || !totalNum.equals("0")) {
                tvTotlaNum.setText(totalNum);
                tvTotlaNum.setVisibility(VISIBLE);
            } else {
                tvTotlaNum.setText("");
                tvTotlaNum.setVisibility(GONE);
            }
        } else {
            tvTotlaNum.setText("");
            tvTotlaNum.setVisibility(GONE);
        }
    }
}
