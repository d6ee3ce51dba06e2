/*
 * Callbacks signalling that a web page has started and finished loading.
 */
package com.cylemex.worker.ui.web;

/**
 * 页面加载监听
 */

public interface IPageLoadListener {
    public void onLoadStart(); //页面开始加载

    public void onLoadEnd(String title); //页面加载结束
}
