// Stand-in for the zk banner's ImageLoader: the app's subclass loads each page's image (path is
// one element of Banner.setImages) into the ImageView the Banner created for that page.
package com.zk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.zk.banner.listener.OnVideoStateListener;

public abstract class ImageLoader {

    public abstract void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener listener);
}
