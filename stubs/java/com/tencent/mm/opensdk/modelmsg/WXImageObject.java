// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): a plain stand-in that plays the WeChat
// app, which can't be had here (see openapi.WXAPIFactory for how requests are answered).
// WXImageObject: a shared image (kept as PNG bytes).
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
