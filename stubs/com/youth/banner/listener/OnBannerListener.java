// Stand-in for youth Banner 1.4: com.youth.banner.listener.OnBannerListener.
package com.youth.banner.listener;

/**
 * 轮播图点击监听，position 从 0 开始，对应 setImages 传入列表的下标
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
