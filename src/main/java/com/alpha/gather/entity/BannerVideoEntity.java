/*
 * Mutable carousel page that holds an image URL and a video URL. Both fields start null, and the
 * setters replace them directly.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 详情页轮播的一页: 视频地址及封面图(无视频时只有图片)
 */
public class BannerVideoEntity implements Serializable {
    private String imgUrl;
    private String videoUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
