// Stand-in for com.stx.xhb.androidx.entity.BaseBannerInfo (XBanner library): one banner item.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();
}
