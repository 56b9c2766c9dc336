/*
 * Plain data holder for one record, with twelve public fields, each with a matching getter and
 * setter (isTopOffer for the boolean). No accessor validates or converts anything. Because the
 * fields are public, reading or writing them directly has the same effect as going through the
 * accessors.
 */
package com.lorvefen.sm.model;

public class EarnMonetBean {


    /**
     * payout is stored as a String, so a caller must parse it before doing any arithmetic. Like
     * the other String fields, it is null until set.
     */
    public String payout;
    public String offerName;
    public String offerDescription;
    public String offerId;
    public String pkgName;
    public String bannerUrl;
    public String icons;
    public String trackingLink;
    /**
     * countries is a single String, not a list; nothing here defines how several values would be
     * separated.
     */
    public String countries;
    public String affId;
    /**
     * Being primitives, topOffer defaults to false and categoryId to 0 when never set, so an unset
     * value cannot be told apart from a real false or 0.
     */
    public boolean topOffer;
    public int categoryId;


    public String getAffId() {
        return affId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCountries() {
        return countries;
    }

    public String getIcons() {
        return icons;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getPayout() {
        return payout;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public boolean isTopOffer() {
        return topOffer;
    }

    public void setAffId(String affId) {
        this.affId = affId;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTopOffer(boolean topOffer) {
        this.topOffer = topOffer;
    }

    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }
}
