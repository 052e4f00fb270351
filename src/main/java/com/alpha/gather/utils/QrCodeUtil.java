/*
 * Encodes a string into a QR code bitmap through EncodingHandler.
 */
package com.alpha.gather.utils;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;

/**
 * 二维码
 */
public class QrCodeUtil {

    /**
     * 把文字编成 200dp 见方的二维码图片；编码失败返回 null。
     */
    public static Bitmap createQRCode(String content) {
        try {
            // The size is 200dp in pixels at the app's density, e.g. 600px at density 3.
            return EncodingHandler.createQRCode(content, DisplayUtils.dp2px(200));
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
