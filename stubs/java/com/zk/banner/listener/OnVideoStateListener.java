// Stand-in for the zk banner's OnVideoStateListener. The library's video pages report their state
// through it; the app only shows images, its ImageLoader receives this type and ignores it, and
// the stand-in Banner passes null.
package com.zk.banner.listener;

public interface OnVideoStateListener {
}
