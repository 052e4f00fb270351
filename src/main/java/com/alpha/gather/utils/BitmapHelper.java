/*
 * Static bitmap helpers that work independently of one another. They encode and decode byte
 * arrays, scale and rotate bitmaps, decode files with downsampling, and render views, web views,
 * drawables and text into new bitmaps. They also save JPEGs, delete image files with a media
 * refresh, and recycle bitmaps. Scaling and rendering methods return a new bitmap and leave the
 * source alone, except where a method returns the source unchanged. Freeing memory is explicit,
 * through recycleFlag or the recycle methods.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("unused")
public class BitmapHelper {
    /**
     * Defaults to PNG; PNG is lossless, so the quality value of 100 has no effect there.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycleFlag) {
        return bitmapToByteArray(bitmap, recycleFlag, Bitmap.CompressFormat.PNG);
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycleFlag, Bitmap.CompressFormat format) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(format, 100, bytes);
        // Recycling comes after compress, so the encoded bytes are already in the stream, but the
        // caller's bitmap is unusable afterwards.
        if (recycleFlag) {
            bitmap.recycle();
        }
        byte[] data = bytes.toByteArray();
        try {
            bytes.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Null input gives null; data the decoder can't read also yields null from BitmapFactory.
     */
    public static Bitmap byteArrayToBitmap(byte[] data) {
        if (data == null) {
            return null;
        }

        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap shrinkBitmap(Bitmap source, int longSide) {
        return shrinkBitmap(source, longSide, 0);
    }

    /**
     * Scales so the longer side becomes longSide, then rotates by the given degrees. Scaling is
     * skipped only when both sides are strictly smaller than longSide; in that case an unrotated
     * source is returned as the same object. Example: 4000x3000 with longSide 1000 gives scale
     * 0.25 and a 1000x750 result.
     */
    public static Bitmap shrinkBitmap(Bitmap source, int longSide, int rotate) {
        if (longSide > source.getWidth() && longSide > source.getHeight()) {
            if (rotate == 0) {
                return source;
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }
        }

        // For a square source, the width branch is taken, with the same result.
        float scale = (source.getHeight() > source.getWidth() ?
                ((float) longSide) / source.getHeight() : ((float) longSide) / source.getWidth());

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static Bitmap readBitmap(Uri uri) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 返回解码位图的图像的范围，算法默认的应该是shift一位，而RGB_565在存储色彩的时候，只占两个位置，就是shift两位
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        // Only the URI's path is used, so this reads file-path URIs; a failed decode returns null.
        return BitmapFactory.decodeFile(uri.getPath(), opts);
    }

    public static Bitmap readSampleBitmap(Uri uri, int longSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight without allocating pixels, which is
        // why inJustDecodeBounds is cleared before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), opts);
        int width = opts.outWidth;
        int height = opts.outHeight;

        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds = false;

        if (longSide > width && longSide > height) {
            return BitmapFactory.decodeFile(uri.getPath(), opts);
        }

        // The long-side ratio is rounded to the nearest whole sample size, so the result can still
        // exceed longSide. Example: 4000x3000 at 1000 gives 4.0, sample 4, 1000x750. A 1400-pixel
        // long side at 1000 gives 1.4 + 0.5 = 1.9, truncated to 1, so no reduction happens.
        float scale = (height > width ? (float) height / longSide : (float) width / longSide);
        opts.inSampleSize = (int) (scale + 0.5);
        return BitmapFactory.decodeFile(uri.getPath(), opts);
    }

    /**
     * Returns true only when the file existed and was deleted; a null URI or any exception, such
     * as a null path, gives false. The media refresh runs only after a successful delete.
     */
    public static boolean deleteImageWithUriIfExists(Uri uri, Context context) {
        try {
            if (uri != null) {
                File file = new File(uri.getPath());
                if (file.exists() && file.delete()) {
                    refreshGalleryImages(context, file);
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * First broadcasts a media-mounted intent for the whole external storage directory. Only if
     * sending that throws does it fall back to a scan of this single file, and failures there are
     * silently dropped.
     */
    private static void refreshGalleryImages(Context context, File file) {
        try {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } catch (Exception e) {
            try {
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                scanIntent.setData(Uri.fromFile(file));
                context.sendBroadcast(scanIntent);
            } catch (Exception e2) {
            }
        }
    }

    public static Bitmap getViewBitmap(View view) {
        // A view not yet laid out is given wrap-content params, replacing any it had, then
        // measured unconstrained and laid out at its measured size. If the size is still zero,
        // null is returned.
        if(view.getWidth() <= 0 || view.getHeight() <= 0){
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = view.getWidth();
        int height = view.getHeight();

        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    public static Bitmap getWebviewBitmap(WebView webview) {
        Picture picture = webview.capturePicture();
        // createBitmap throws when the captured picture has zero width or height, for example
        // before the page has content.
        Bitmap b = Bitmap.createBitmap(picture.getWidth(),
                picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        picture.draw(c);
        return b;
    }

    /**
     * Only shrinks: any scale outside the open range 0..1 returns the source itself. Example:
     * 800x600 at 0.5 becomes resampleBitmap(source, 400, 300); fractional pixels are truncated.
     */
    public static Bitmap resampleBitmap(Bitmap source, float scale) {
        if (source == null) {
            return null;
        }

        if (scale <= 0 || scale >= 1) {
            return source;
        }

        return resampleBitmap(source, (int) (source.getWidth() * scale), (int) (source.getHeight() * scale));
    }

    public static Bitmap resampleBitmap(Bitmap source, int width, int height) {
        // Returns the source only when both targets are zero or less. If just one is, it copies
        // the other's ratio to keep the aspect. Example: 800x600 with width 400 and height 0 gives
        // 0.5 on both axes, so 400x300.
        if (width <= 0 && height <= 0) {
            return source;
        }

        int sWidth = source.getWidth();
        int sHeight = source.getHeight();

        float scaleWidth = (float) width / sWidth;
        float scaleHeight = (float) height / sHeight;

        if (width <= 0) {
            scaleWidth = scaleHeight;
        } else if (height <= 0) {
            scaleHeight = scaleWidth;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(source, 0, 0, sWidth, sHeight, matrix, true);
    }

    /**
     * Always writes JPEG at quality 100, whatever the path's extension. Returns false for a null
     * path or bitmap and after any I/O exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path){
        boolean ret = false;
        if (path != null && bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                ret = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


    /**
     * 将文字转为bmp
     *
     * @param str             内容
     * @param fontSize        字体大小
     * @param fontColor       字体颜色
     * @param bgColor         背景颜色
     * @param verticalpadding 横线上下 页边距
     */
    public static Bitmap text2Bitmap(String str, float fontSize, int fontColor, int bgColor, int verticalpadding) {
        // Converts sp to pixels with the system display metrics, not those of an app context.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float fontsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, dm);
        TextPaint textPaint = new TextPaint(TextPaint.LINEAR_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(fontColor);
        textPaint.setTextSize(fontsize);

        Rect r = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), r);

        // The wrap width is the measured text width plus 10 pixels, giving the single-line text a
        // little slack inside the layout.
        int stWidth = r.width() + 10;

        StaticLayout staticLayout = new StaticLayout(str, textPaint, stWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);


        float left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0 + verticalpadding, dm);
        float right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.3F, dm);
        float bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, dm);
        float rx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        float ry = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);

        // The bitmap is the layout plus left + right horizontally and plus top vertically. The
        // background rect is shifted by left/2 and top/2, and the text by (left + right)/2 and
        // top/2. This leaves equal margins on both sides of the text. Example: verticalpadding 4
        // gives 4dp of top, so 2dp above and 2dp below the text.
        float recleft = left + right;
        float rectop = top + bottom;
        float rectright = staticLayout.getWidth() + right;
        float rectbottom = staticLayout.getHeight() + bottom;
        //创建bitmap
        Bitmap bitmap = Bitmap.createBitmap((int) (staticLayout.getWidth() + recleft), (int) (staticLayout.getHeight() + rectop), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(bgColor);
        RectF rectF = new RectF(0F, 0F, rectright, rectbottom);
        // Each translate is bracketed by save and restore, so the text offset is measured from the
        // origin rather than added to the background's offset.
        canvas.save();
        canvas.translate(left / 2, top / 2);
        canvas.drawRoundRect(rectF, rx, ry, paint);
        canvas.restore();
        canvas.save();
        canvas.translate(recleft / 2, rectop / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        return bitmap;
    }

    public static void recycleImageViewBitmap(ImageView imageView) {
        if (imageView != null) {
            // The cast throws ClassCastException for any drawable other than a BitmapDrawable. The
            // image is detached from the view before the bitmap is recycled, so the view no longer
            // points at it when it is freed.
            BitmapDrawable bDrawable = (BitmapDrawable) imageView.getDrawable();
            imageView.setImageBitmap(null);
            imageView.destroyDrawingCache();
            rceycleBitmapDrawable(bDrawable);
        }
    }

    public static void recycleBackgroundBitmap(ImageView imageView) {
        if (imageView != null) {
            BitmapDrawable bDrawable = (BitmapDrawable) imageView.getBackground();
            // The background bitmap is recycled before the drawable is detached. Clearing the
            // callback afterwards stops the drawable from referencing the view.
            rceycleBitmapDrawable(bDrawable);
            imageView.setBackgroundDrawable(null);
            if (bDrawable != null) {
                bDrawable.setCallback(null);
            }
        }
    }

    public static void rceycleBitmapDrawable(BitmapDrawable bDrawable) {
        if (null != bDrawable) {
            recycleBitmap(bDrawable.getBitmap());
        }
    }

    public static void recycleBitmap(Bitmap bm) {
        // Guards against recycling a bitmap twice and against null.
        if (null != bm && !bm.isRecycled()) {
            bm.recycle();
        }
    }

    /**
     * Scales to exactly w by h, ignoring aspect ratio. Example: a 100x50 drawable at 200x200 gets
     * sx 2 and sy 4. The intermediate bitmap from drawableToBitmap is left to the caller's memory
     * handling.
     */
    public static Drawable zoomDrawable (Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);// drawable转换成bitmap
        Matrix matrix = new Matrix();// 创建操作图片用的Matrix对象
        float sx = ((float) w / width);// 计算缩放比例
        float sy = ((float) h / height);
        matrix.postScale(sx, sy);// 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height,
                matrix, true);// 建立新的bitmap，其内容是对原bitmap的缩放后的图
        return new BitmapDrawable(null, newbmp);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 with no alpha channel; anything with transparency gets
        // ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;   // 取 drawable 的颜色格式
        // Drawables without an intrinsic size report -1, which makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        // This overwrites the drawable's own bounds, which stay changed after return.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }
}
