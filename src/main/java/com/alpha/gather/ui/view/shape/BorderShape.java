/*
 * Draws a border inside a shape's bounds, one side at a time, using the RectF's four fields as
 * side thicknesses rather than coordinates. The constructor fixes the mode once: when the rect is
 * non-zero and both dash lengths are positive it builds a dash effect and a reusable Path, and
 * draw then strokes dashed lines. Otherwise draw fills solid rectangles. setBorder can later
 * change or clear the thicknesses but never switches between solid and dashed.
 */
package com.alpha.gather.ui.view.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class BorderShape extends Shape {

    /**
     * Side thicknesses in pixels; null means draw paints nothing. Sides of zero or less are
     * skipped individually.
     */
    private RectF mBorder = null;
    private DashPathEffect mPathEffect = null;
    private Path mPath = null;

    public BorderShape(RectF borderRec) {
        this(borderRec, 0f, 0f);
    }

    /**
     * An all-zero rect leaves everything null, so the dash values are then ignored as well. A
     * non-zero rect is kept as the caller's own object, not copied, so later changes to it show up
     * in drawing.
     */
    public BorderShape(RectF borderRec, float dashOn, float dashOff) {
        if (borderRec.left != 0 || borderRec.top != 0
                || borderRec.right != 0 || borderRec.bottom != 0) {
            mBorder = borderRec;
            if (dashOn > 0 && dashOff > 0) {
                mPathEffect = new DashPathEffect(new float[]{dashOn,  dashOff}, 0);
                mPath = new Path();
            }
        }
    }

    public void setBorder(RectF border) {
        if (border.left == 0
                && border.top == 0
                && border.right == 0
                && border.bottom == 0) {
            mBorder = null;
        } else {
            // Copies on first use. A shape built with an all-zero rect stays in solid mode after
            // this, because mPathEffect was never created.
            if (mBorder == null) {
                mBorder = new RectF(border);
            } else {
                mBorder.set(border);
            }
        }
    }

    /**
     * Fills the caller's rect only when both it and a stored border exist; otherwise the argument
     * comes back untouched, possibly null.
     */
    public RectF getBorder(RectF border) {
        if (mBorder != null && border != null) {
            border.set(mBorder);
        }

        return border;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (mBorder == null) {
            return;
        }

        final float width = getWidth();
        final float height = getHeight();
        // Solid mode fills a band along each edge; where two sides meet, the corner is painted by
        // both bands.
        if (mPathEffect == null) {
            if (mBorder.left > 0) {
                canvas.drawRect(0, 0, mBorder.left, height, paint);
            }
            if (mBorder.top > 0) {
                canvas.drawRect(0, 0, width, mBorder.top, paint);
            }
            if (mBorder.right > 0) {
                canvas.drawRect(width - mBorder.right, 0, width, height, paint);
            }
            if (mBorder.bottom > 0) {
                canvas.drawRect(0, height - mBorder.bottom, width, height, paint);
            }
        } else {
            // Style and path effect are set on the caller's Paint and stay set after draw returns.
            if (paint.getPathEffect() != mPathEffect) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(mPathEffect);
            }

            if (mBorder.left > 0) {
                paint.setStrokeWidth(mBorder.left);
                // A stroke is centred on its path, so the line sits half a thickness in from the
                // edge. For left = 4 the line runs at x = 2 and covers x 0..4, keeping the whole
                // stroke inside the bounds.
                initPath(mBorder.left / 2, 0, mBorder.left / 2, height);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.top > 0) {
                paint.setStrokeWidth(mBorder.top);
                initPath(0, mBorder.top / 2, width, mBorder.top / 2);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.right > 0) {
                paint.setStrokeWidth(mBorder.right);
                initPath(width - mBorder.right / 2, 0, width - mBorder.right / 2, height);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.bottom > 0) {
                paint.setStrokeWidth(mBorder.bottom);
                initPath(0, height - mBorder.bottom / 2, width, height - mBorder.bottom / 2);
                canvas.drawPath(mPath, paint);
            }
        }
    }

    private void initPath(float x1, float y1, float x2, float y2) {
        mPath.reset();
        mPath.moveTo(x1, y1);
        mPath.lineTo(x2, y2);
    }
}
