/*
 * Holds the full detail of one company as Gson maps it from JSON. Scalar fields carry text, counts
 * and flags, and five lists of nested records (Place, Product, Service, Info and AD) are built
 * from the Link arrays. Fields and getters are interleaved in the source, which does not matter
 * because Gson matches by name and each accessor names its field. Only seven fields have setters
 * (benefitTip, IsCollect, DiscussCount, handpickedUrl, newsLink, PositionCount and
 * TradeDescription); the rest have getters only. The nested classes are Serializable too, so the
 * whole tree can be serialized together.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyDetail extends ExtensionData implements Serializable {

    @SerializedName("Address")
    private String Address;

    @SerializedName("Benefit")
    private String Benefit;

    @SerializedName("Brief")
    private String Brief;

    /**
     * Brief and BriefHtml come from two separate keys, and neither is derived from the other here.
     */
    @SerializedName("BriefHtml")
    private String BriefHtml;

    @SerializedName("Capital")
    private String Capital;

    @SerializedName("Chairman")
    private String Chairman;

    @SerializedName("CompanyBanner")
    private String CompanyBanner;

    @SerializedName("CompanyLogo")
    private String CompanyLogo;

    @SerializedName("CompanyName")
    private String CompanyName;

    @SerializedName("DiscussCount")
    private int DiscussCount;

    @SerializedName("Fax")
    private String Fax;

    /**
     * IndustrailParkCode is an int, so a missing key reads as 0. The matching name string is kept
     * in IndustrailParkName further down and is filled from its own key.
     */
    @SerializedName("IndustrailParkCode")
    private int IndustrailParkCode;

    @SerializedName("IsCollect")
    private boolean IsCollect;

    @SerializedName("PositionCount")
    private int PositionCount;

    @SerializedName("Products")
    private String Products;

    @SerializedName("Staff")
    private String Staff;

    @SerializedName("Stamp")
    private String Stamp;

    @SerializedName("Tel")
    private String Tel;

    @SerializedName("Trade")
    private String Trade;

    @SerializedName("Web")
    private String Web;

    @SerializedName("Xpoint")
    private String Xpoint;

    @SerializedName("Ypoint")
    private String Ypoint;

    @SerializedName("MailLog")
    private boolean MailLog;

    @SerializedName("MailID")
    private int MailID;

    /**
     * The five Link lists have no start value, so each is null, not empty, when its key is absent.
     * Their getters return the list itself, so edits made through a getter change this object.
     */
    @SerializedName("LinkPlace")
    private ArrayList<Place> LinkPlace;

    @SerializedName("LinkProduct")
    private ArrayList<Product> LinkProduct;

    @SerializedName("LinkService")
    private ArrayList<Service> LinkService;

    @SerializedName("LinkInfo")
    private ArrayList<Info> LinkInfo;

    @SerializedName("LinkAD")
    private ArrayList<AD> LinkAD;

    @SerializedName("VideoLink")
    private String VideoLink;

    /**
     * This field is filled from the key TradeDescript, not TradeDescription, and
     * setTradeDescription overwrites the parsed text.
     */
    @SerializedName("TradeDescript")
    private String TradeDescription;

    @SerializedName("HandpickedUrl")
    private String handpickedUrl;

    /**
     * brands uses a lower-case key, unlike most keys in this class, and is null when that key is
     * missing.
     */
    @SerializedName("brands")
    private ArrayList<String> brands;

    /**
     * benefitTip carries no annotation, so Gson matches it by its own name. setBenefitTip can also
     * set it after parsing.
     */
    private String benefitTip;

    public String getAddress() {
        return Address;
    }

    public String getBenefit() {
        return Benefit;
    }

    public String getBenefitTip() {
        return benefitTip;
    }

    public ArrayList<String> getBrands() {
        return brands;
    }

    public String getBrief() {
        return Brief;
    }

    public String getBriefHtml() {
        return BriefHtml;
    }

    public String getCapital() {
        return Capital;
    }

    public String getChairman() {
        return Chairman;
    }

    public String getCompanyBanner() {
        return CompanyBanner;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public int getDiscussCount() {
        return DiscussCount;
    }

    public String getFax() {
        return Fax;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public int getIndustrailParkCode() {
        return IndustrailParkCode;
    }

    /**
     * 科學園區名稱
     */
    @SerializedName("IndustrailParkName")
    private String IndustrailParkName = "";

    public String getIndustrailParkName() {
        return IndustrailParkName;
    }

    public ArrayList<AD> getLinkAD() {
        return LinkAD;
    }

    public ArrayList<Info> getLinkInfo() {
        return LinkInfo;
    }

    public ArrayList<Place> getLinkPlace() {
        return LinkPlace;
    }

    public ArrayList<Product> getLinkProduct() {
        return LinkProduct;
    }

    public ArrayList<Service> getLinkService() {
        return LinkService;
    }

    public int getMailID() {
        return MailID;
    }

    /**
     * IntroductionArray reuses the Place type and has no annotation, so its key is the field name
     * itself. It has a getter but no setter.
     */
    private ArrayList<Place> IntroductionArray;

    /**
     * mrtDisplayName, newsLink, the share fields and InterViewFileWeb start as "", so a missing
     * key gives an empty string rather than null.
     */
    @SerializedName("mrtDisplayName")
    private String mrtDisplayName = "";

    public String getMrtDisplayName() {
        return mrtDisplayName;
    }

    @SerializedName("NewsLink")
    private String newsLink = "";

    public String getNewsLink() {
        return newsLink;
    }

    public int getPositionCount() {
        return PositionCount;
    }

    public String getProducts() {
        return Products;
    }

    /**
     * shareTitle, shareContent, shareLink and shareImg have no annotation and no setter. Gson
     * fills them by field name, and nothing in this class derives them from the other fields.
     */
    private String shareTitle = "";

    public String getShareContent() {
        return shareContent;
    }

    private String shareContent = "";

    public String getShareImg() {
        return shareImg;
    }

    public String getShareLink() {
        return shareLink;
    }

    private String shareLink = "";

    private String shareImg = "";

    public String getShareTitle() {
        return shareTitle;
    }

    public String getStaff() {
        return Staff;
    }

    public String getStamp() {
        return Stamp;
    }

    public String getTel() {
        return Tel;
    }

    public String getTrade() {
        return Trade;
    }

    public String getTradeDescription() {
        return TradeDescription;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public String getWeb() {
        return Web;
    }

    public String getXpoint() {
        return Xpoint;
    }

    public String getYpoint() {
        return Ypoint;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public boolean isMailLog() {
        return MailLog;
    }

    public void setBenefitTip(String benefitTip) {
        this.benefitTip = benefitTip;
    }

    /**
     * Writes IsCollect, the flag that isCollect reads.
     */
    public void setCollect(boolean collect) {
        this.IsCollect = collect;
    }

    public void setDiscussCount(int discussCount) {
        this.DiscussCount = discussCount;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public void setNewsLink(String newsLink) {
        this.newsLink = newsLink;
    }

    public void setPositionCount(int positionCount) {
        this.PositionCount = positionCount;
    }

    public void setTradeDescription(String tradeDescription) {
        TradeDescription = tradeDescription;
    }

    /**
     * InterViewFileWeb is matched by its exact name, capitals included.
     */
    private String InterViewFileWeb = "";

    public String getInterViewFileWeb() {
        return InterViewFileWeb;
    }

    public ArrayList<Place> getIntroductionArray() {
        return IntroductionArray;
    }

    /**
     * 交通位置
     */
    public static class Place implements Serializable {

        /**
         * Place is the element type of two lists, LinkPlace and IntroductionArray. Among the
         * nested types, only Place and Info have setters.
         */
        @SerializedName("LinkImg")
        private String LinkImg;

        @SerializedName("LinkInfo")
        private String LinkInfo;

        @SerializedName("LinkKind")
        private String LinkKind;

        @SerializedName("LinkStr")
        private String LinkStr;

        public String getLinkImg() {
            return LinkImg;
        }

        public String getLinkInfo() {
            return LinkInfo;
        }

        public String getLinkKind() {
            return LinkKind;
        }

        public String getLinkStr() {
            return LinkStr;
        }

        public void setLinkImg(String linkImg) {
            LinkImg = linkImg;
        }

        public void setLinkInfo(String linkInfo) {
            LinkInfo = linkInfo;
        }

        public void setLinkKind(String linkKind) {
            LinkKind = linkKind;
        }

        public void setLinkStr(String linkStr) {
            LinkStr = linkStr;
        }
    }

    /**
     * 產品
     */
    public static class Product implements Serializable {

        /**
         * LinkImgInfo is null when its key is absent. LinkMore is a separate string that sits
         * beside the list.
         */
        @SerializedName("LinkImgInfo")
        private ArrayList<ImgInfo> LinkImgInfo;

        @SerializedName("LinkMore")
        private String LinkMore;

        public ArrayList<ImgInfo> getLinkImgInfo() {
            return LinkImgInfo;
        }

        public String getLinkMore() {
            return LinkMore;
        }

        /**
         * ImgInfo is declared without static, so an instance made through its constructor is tied
         * to an enclosing Product. It has getters only.
         */
        public class ImgInfo implements Serializable {

            @SerializedName("LinkImg")
            private String LinkImg;

            @SerializedName("LinkStr")
            private String LinkStr;

            @SerializedName("LinkUrl")
            private String LinkUrl;

            public String getLinkImg() {
                return LinkImg;
            }

            public String getLinkStr() {
                return LinkStr;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }
        }

    }

    /**
     * 服務
     */
    public static class Service implements Serializable {

        /**
         * Service holds only the LinkStr and LinkUrl pair and has getters only.
         */
        @SerializedName("LinkStr")
        private String LinkStr;

        @SerializedName("LinkUrl")
        private String LinkUrl;

        public String getLinkStr() {
            return LinkStr;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }

    /**
     * 企業資訊
     */
    public static class Info implements Serializable {

        /**
         * Info adds LinkContent to the LinkStr and LinkUrl pair that Service and AD carry.
         */
        @SerializedName("LinkContent")
        private String LinkContent;

        @SerializedName("LinkStr")
        private String LinkStr;

        @SerializedName("LinkUrl")
        private String LinkUrl;

        public String getLinkContent() {
            return LinkContent;
        }

        public String getLinkStr() {
            return LinkStr;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkContent(String linkContent) {
            LinkContent = linkContent;
        }

        public void setLinkStr(String linkStr) {
            LinkStr = linkStr;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }
    }

    /**
     * 企業廣告
     */
    public static class AD implements Serializable {

        /**
         * AD has the same two keys as Service, LinkStr and LinkUrl, but is its own type, used for
         * the LinkAD list, and has getters only.
         */
        @SerializedName("LinkStr")
        private String LinkStr;

        @SerializedName("LinkUrl")
        private String LinkUrl;

        public String getLinkStr() {
            return LinkStr;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }

}
