/*
 * Implemented on the app's side and stored in ProjectConfig. The network interceptor calls
 * requestCommonParams and then beforeRequest on each form POST or GET, and calls beforeResponse on
 * every reply body. setIsInitialized and adIsInitialized form a flag pair.
 */
package com.jallenia.base.config;

import java.util.HashMap;

/**
 * What the app tells the base library: ad and display switches, and the hooks every network
 * request and reply passes through (see com.jallenia.base.net.RetrofitFactory).
 */
public interface Config {

    boolean adIsInitialized();

    /** Last change to a request's params, with the request's full URL. */
    HashMap<String, Object> beforeRequest(HashMap<String, Object> params, String url);

    /** Turns a reply body into the JSON that is parsed. */
    String beforeResponse(String result);

    boolean isADFree();

    boolean isShowAllBlackVideo();

    boolean isShowBlackAd();

    /** Adds the params every request carries. */
    HashMap<String, Object> requestCommonParams(HashMap<String, Object> params);

    void setIsInitialized();

    boolean showWechat();
}
