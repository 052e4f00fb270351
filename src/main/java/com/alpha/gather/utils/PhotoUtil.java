/*
 * Writes a bitmap as JPEG files on external storage and registers it with the system gallery.
 * saveImageToGallery writes into an app folder and records the target in the static mPhotoFile,
 * which getPhotoFile exposes to later callers. saveBmp2Gallery calls it first, then writes a
 * second copy under DCIM/Camera, inserts the bitmap into MediaStore and broadcasts a media scan
 * for the camera copy.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.alpha.gather.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {
    /**
     * Shared across callers; holds the file from the most recent saveImageToGallery call.
     */
    private static File mPhotoFile;

    public static void setPhotoFile(File photoFile) {
        mPhotoFile = photoFile;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }


    /**
     * 图片保存到父目录和最终文件目录
     */
    public static void saveImageToGallery(Bitmap mBitmap, String saveName) {
        File appDir = new File(Environment.getExternalStorageDirectory(),
                "yingtan");
        if (!appDir.exists()) {// 如果目录不存在
            // mkdir creates only the last directory, so the external storage root must already
            // exist.
            appDir.mkdir();
        }
        String fileName = saveName + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set after the try block, so the path is recorded even if writing failed.
        setPhotoFile(file);

    }

    public static void saveBmp2Gallery(
            Context context,
            Bitmap bmp,
            String picName) {

        saveImageToGallery(bmp, picName);
        String fileName = null;
        File file = null;
        //系统相册目录
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        FileOutputStream outStream = null;
        try {

            // An existing file with the same name is overwritten, since FileOutputStream truncates
            // it.
            file = new File(galleryPath, picName + ".jpg");
            fileName = file.toString();
            outStream = new FileOutputStream(fileName);

            // 通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
        } catch (Exception e) {
            e.getStackTrace();
        }finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //保存图片后发送广播通知更新数据库

        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);

        // Reached even when the write above failed, because the catch only records the exception;
        // the scan targets the camera copy path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);   // 更新图库
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        App.getContext().showMessage("图片保存成功");
    }
}
