package com.cylemex.android.common.action;

/**
 * 初始化bundle的action的回调接口
 */
public interface Callback {

    /**
     *  成功接口
     */
    void onResponse(Action action, Object response);

    /**
     * 全部完成 不论成功或者失败
     */
    void onComplete();

    /**
     * 失败
     */
    void onFailure(Action action, Throwable throwable);
}
