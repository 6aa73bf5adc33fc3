/*
 * Carries one news article's detail: title, source, body, post date and image, plus a separate
 * title, text, link and image used for sharing. Every field is a plain String with a getter and
 * setter and no annotation. Under Gson each one binds to the JSON key spelled like the field, such
 * as "newsfrom" or "shareLink".
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobNewsDetailData extends ExtensionData implements Serializable {

    private String title; // 標題
    private String newsfrom; // 來源
    private String content; // 內容
    private String postdate; // 發布日期
    private String newsimg; // 新聞圖片
    private String shareTitle; // 分享標題
    private String shareContent; // 分享內容
    private String shareLink; // 分享連結
    private String shareImg; // 分享圖片

    public JobNewsDetailData() {
        // ExtensionData's constructor runs first, then all nine strings are set to "". A new
        // object, or one Gson builds through this constructor, returns "" rather than null for any
        // key the JSON leaves out.
        super();

        title = "";
        newsfrom = "";
        content = "";
        postdate = "";
        newsimg = "";

        shareTitle = "";
        shareContent = "";
        shareLink = "";
        shareImg = "";
    }

    public String getContent() {
        return content;
    }

    public String getNewsfrom() {
        return newsfrom;
    }

    public String getNewsimg() {
        return newsimg;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNewsfrom(String newsfrom) {
        this.newsfrom = newsfrom;
    }

    public void setNewsimg(String newsimg) {
        this.newsimg = newsimg;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
