// Stand-in for the zk banner's OnBannerListener: told which page (0-based) of the Banner was
// tapped.
package com.zk.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
