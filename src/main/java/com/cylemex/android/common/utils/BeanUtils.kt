package com.cylemex.android.common.utils

import java.lang.reflect.Modifier

object BeanUtils {
    /** The object's own non-null fields by name, e.g. PageBean(1, 10) gives {curPage=1, pageSize=10}. */
    fun pojo2Map(bean: Any): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        for (field in bean.javaClass.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
            field.isAccessible = true
            field.get(bean)?.let { map[field.name] = it }
        }
        return map
    }
}
