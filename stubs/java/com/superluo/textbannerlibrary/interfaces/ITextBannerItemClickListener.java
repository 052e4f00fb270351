// Stand-in for TextBannerView's ITextBannerItemClickListener: told the text and position of the
// line that was showing when the TextBannerView was tapped.
package com.superluo.textbannerlibrary.interfaces;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
