package com.cylemex.android.common.action;

import java.util.Map;

/**
 * handleParams picks one of the four action overloads. The choice depends on whether the params
 * are non-empty and whether a callback is given.
 */
public interface Action<T> {

    /**
     * 一些处理 比如序列化或者反序列化
     */
    Object handleParams(Map<String, String> param, Callback callback);

    /**
     * 无参且有回调的函数
     *
     * @param callBack 回调
     */
    void action(Callback callBack);

    /**
     * 无参无回调的函数
     */
    Object action();

    /**
     * 有参且有回调的函数
     *
     * @param param    参数
     * @param callBack 回调
     */
    void action(T param, Callback callBack);

    /**
     * 有参无回调的函数
     *
     * @param param 参数
     * @return 如果有返回值 就返回
     */
    Object action(T param);
}
