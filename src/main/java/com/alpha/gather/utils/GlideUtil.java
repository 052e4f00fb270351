/*
 * Static wrappers around Glide that load images into views with set placeholders, rounding or fit.
 * One path loads a bitmap with no view and hands it to ShareUtils.shareMerchants. Most view
 * methods use App.getContext(), so those requests follow the application's lifecycle rather than a
 * page's, while load and loadFit use the given context.
 */
package com.alpha.gather.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载（Glide）
 */
public class GlideUtil {

    /**
     * 加载商家图片后分享商家详情小程序；图片加载失败时用默认分享图。
     */
    public static void initNetWorkImage(Activity activity, String url, final String merchantId, final String title) {
        // A CustomTarget receives the decoded bitmap without an ImageView, so the share call runs
        // once the image arrives or fails.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // shareWxMini recycles the bitmap it gets, so a copy is handed over, not Glide's own.
                ShareUtils.shareMerchants(merchantId, title, title, resource.copy(Bitmap.Config.ARGB_8888, false));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the bitmap argument is null, and shareMerchants has to accept that.
                ShareUtils.shareMerchants(merchantId, title, title, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * 商品/店铺图，默认图 ic_bg_img_league
     */
    public static void showLegueItemImage(String url, ImageView imageView) {
        showImgDef(url, R.mipmap.ic_bg_img_league, imageView);
    }

    /**
     * 加载图片，加载中和失败时显示默认图
     */
    public static void showImgDef(String url, int defResId, ImageView imageView) {
        Glide.with(App.getContext()).load(url)
                .apply(new RequestOptions()
                        .placeholder(defResId)
                        .error(defResId))
                .into(imageView);
    }

    /**
     * 3dp 圆角小图，默认图 ic_bg_img_square_small
     */
    public static void show3ImgDefRound(String url, ImageView imageView) {
        // Fixed 3dp radius, e.g. 9px at density 3.
        showImgDefRound(url, 3, imageView);
    }

    /**
     * 圆角图片，radius 单位 dp，默认图 ic_bg_img_square_small
     */
    public static void showImgDefRound(String url, int radius, ImageView imageView) {
        Glide.with(App.getContext()).load(url)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(radius)))
                        .placeholder(R.mipmap.ic_bg_img_square_small)
                        .error(R.mipmap.ic_bg_img_square_small))
                .into(imageView);
    }

    /**
     * 按控件大小完整显示（fitCenter）
     */
    public static void loadFit(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
    }

    /**
     * 应用图标
     */
    public static void showAppIconDrawable(Drawable drawable, ImageView imageView) {
        // Glide also accepts a Drawable as the model, so app icons go through the same into()
        // path.
        Glide.with(App.getContext()).load(drawable).into(imageView);
    }

    /**
     * 直接加载，无默认图
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
