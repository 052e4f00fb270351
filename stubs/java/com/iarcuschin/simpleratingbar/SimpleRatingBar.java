// Stand-in for SimpleRatingBar: a row of stars drawn filled up to the rating (partly for a
// fraction). Touching or dragging over the stars sets the rating (rounded up to the step size)
// and tells the OnRatingBarChangeListener. The framework attributes android:numStars (default 5),
// android:stepSize (default 0.1), android:rating and android:isIndicator (no touch) are read from
// the layout.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    // Sorted by attribute id, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {
            android.R.attr.numStars, android.R.attr.rating, android.R.attr.stepSize, android.R.attr.isIndicator
    };

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    private int numberOfStars = 5;
    private float stepSize = 0.1f;
    private float rating;
    private boolean isIndicator;
    private OnRatingBarChangeListener listener;

    private float starSize;
    private float starSpacing;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            numberOfStars = a.getInt(0, numberOfStars);
            rating = a.getFloat(1, rating);
            stepSize = a.getFloat(2, stepSize);
            isIndicator = a.getBoolean(3, isIndicator);
            a.recycle();
        }
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFE0E0E0);
        borderPaint.setColor(0xFFFFB400);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        starSpacing = dp(4);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRatingInternal(rating, false);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void setRatingInternal(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(value, numberOfStars));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        // Stars are 20dp, or as high as an exact height, and narrow enough for a limited width.
        starSize = dp(20);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            starSize = MeasureSpec.getSize(heightMeasureSpec) - paddingY;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            float byWidth = (MeasureSpec.getSize(widthMeasureSpec) - paddingX - starSpacing * (numberOfStars - 1)) / numberOfStars;
            starSize = Math.min(starSize, byWidth);
        }
        int measuredWidth = (int) (starSize * numberOfStars + starSpacing * (numberOfStars - 1)) + paddingX;
        int measuredHeight = (int) starSize + paddingY;
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < numberOfStars; i++) {
            buildStar(left, top, starSize);
            canvas.drawPath(starPath, emptyPaint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
            left += starSize + starSpacing;
        }
    }

    /** A five-pointed star inscribed in the square (left, top, size). */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle) + outer * 0.1f);
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                setRatingInternal(ratingAt(event.getX()), true);
                return true;
            default:
                return true;
        }
    }

    /** The rating for a touch at x, rounded up to the step size. */
    private float ratingAt(float x) {
        float position = x - getPaddingLeft();
        float value = 0;
        for (int i = 0; i < numberOfStars; i++) {
            if (position <= 0) {
                break;
            }
            value += Math.min(1, position / starSize);
            position -= starSize + starSpacing;
        }
        float steps = (float) Math.ceil(value / stepSize - 0.0001f);
        return Math.round(steps * stepSize * 1000) / 1000f;
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}
