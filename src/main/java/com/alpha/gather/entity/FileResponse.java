/*
 * Read-only upload result with two strings, file and url, each null when the source omits it.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 上传文件结果: 文件标识及访问地址
 */
public class FileResponse implements Serializable {
    private String file;
    private String url;

    public String getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }
}
