/*
 * Serializable, so an Intent extra can carry it; each getter returns what its setter stored.
 */
package com.pay.paytypelibrary;

import java.io.Serializable;

/** Stand-in for the cashier SDK's order bean, which the cashier fills. */
public class OrderInfo implements Serializable {

    private String tokenId, h5UrlTokenId, wxAppId, ghOriId, pathUrl, miniProgramType;

    public String getTokenId() { return tokenId; }
    public void setTokenId(String tokenId) { this.tokenId = tokenId; }
    public String getH5UrlTokenId() { return h5UrlTokenId; }
    public void setH5UrlTokenId(String h5UrlTokenId) { this.h5UrlTokenId = h5UrlTokenId; }
    public String getWxAppId() { return wxAppId; }
    public void setWxAppId(String wxAppId) { this.wxAppId = wxAppId; }
    public String getGhOriId() { return ghOriId; }
    public void setGhOriId(String ghOriId) { this.ghOriId = ghOriId; }
    public String getPathUrl() { return pathUrl; }
    public void setPathUrl(String pathUrl) { this.pathUrl = pathUrl; }
    public String getMiniProgramType() { return miniProgramType; }
    public void setMiniProgramType(String miniProgramType) { this.miniProgramType = miniProgramType; }
}
