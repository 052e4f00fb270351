// Stand-in for TextBannerView: shows the given strings one line at a time, sliding up to the next
// every 3 seconds (from setDatas on, while attached); a tap reports the showing line's text and
// position to the ITextBannerItemClickListener.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.superluo.textbannerlibrary.interfaces.ITextBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {

    private static final int INTERVAL = 3000;

    private final ViewFlipper mViewFlipper;
    private List<String> mDatas = new ArrayList<>();
    private ITextBannerItemClickListener mListener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        // This stub never reads the attrs, so interval, text color, size and animation stay fixed,
        // whereas the library takes these from its XML attributes.
        super(context, attrs);
        mViewFlipper = new ViewFlipper(context);
        mViewFlipper.setFlipInterval(INTERVAL);
        mViewFlipper.setInAnimation(slide(1f, 0f));
        mViewFlipper.setOutAnimation(slide(0f, -1f));
        addView(mViewFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewFlipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mViewFlipper.getDisplayedChild();
                if (mListener != null && position < mDatas.size()) {
                    mListener.onItemClick(mDatas.get(position), position);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    public void setDatas(List<String> datas) {
        mDatas = datas;
        mViewFlipper.stopFlipping();
        mViewFlipper.removeAllViews();
        for (String data : datas) {
            TextView textView = new TextView(getContext());
            textView.setText(data);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mViewFlipper.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (datas.size() > 1) {
            mViewFlipper.startFlipping();
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        mListener = listener;
    }
}
