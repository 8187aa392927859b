/*
 * Home page item with image, title and link. Implementing BaseBannerInfo lets a banner show the
 * same item.
 */
package com.prinevia.dept.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class HomeDataBean implements BaseBannerInfo {
    private Integer id;
    private Integer articleId;
    private String title;
    private String imgUrl;
    private String linkUrl;
    private Integer type;

    public Integer getId() {
        return id;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Hands the banner the same imgUrl that the list adapters load with Glide.
     */
    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }
}
