/*
 * Turns a string map from the caller into a call on one of four action overloads. A non-empty map
 * becomes a typed parameter, while an empty or null map picks the no-argument forms. A non-null
 * callback picks the callback forms, in which case handleParams returns null. Subclasses override
 * only the overloads they use, and the others do nothing.
 */
package com.cylemex.android.common.action;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class AbstractAction<T> implements Action<T> {

    @Override
    public Object handleParams(Map<String, String> param, Callback callback) {
        if (param != null && param.size() > 0) {
            //json序列化再反序列化
            String paramJson = JsonUtil.toJson(param);
            // Holds the JSON text itself, which is the parameter when T is String.
            T paramObject = (T) paramJson;

            //如果是String类型直接跳过

            Type type = getType();
            if (type != String.class) {
                paramObject = JsonUtil.fromJson(paramJson, type);
            }

            if (callback != null) {
                action(paramObject, callback);
            } else {
                return action(paramObject);
            }
        } else {
            if (callback != null) {
                action(callback);
            } else {
                return action();
            }
        }
        return null;
    }

    /**
     * 这里通过反射获取到泛型参数的type
     */
    private Type getType() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        //没有泛型参数时无法获取type
        if (genericSuperclass instanceof Class) {
            // Thrown when the immediate superclass carries no type argument, as with a subclass
            // that extends the raw AbstractAction.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        return parameterizedType.getActualTypeArguments()[0];
    }

    @Override
    public void action(Callback callBack) {
    }

    @Override
    public Object action() {
        return null;
    }

    @Override
    public void action(T param, Callback callBack) {
    }

    @Override
    public Object action(T param) {
        return null;
    }
}
