// Stand-in for PictureSelector 2.x's LocalMedia: one picked file. The stand-in picker neither
// crops nor compresses, so only the original path is set.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
