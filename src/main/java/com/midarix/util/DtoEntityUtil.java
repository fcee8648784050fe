/*
 * Copies same-named properties between entities and DTOs with Hutool.
 */
package com.midarix.util;

import cn.hutool.core.bean.BeanUtil;

import java.util.Collection;
import java.util.List;

/**
 * 实体与DTO之间的属性复制
 */
public class DtoEntityUtil {

    public static <T> T trans(Object source, Class<T> targetClass) {
        // A null source returns null instead of an empty target.
        return source == null ? null : BeanUtil.copyProperties(source, targetClass);
    }

    /**
     * Java chooses this overload over the Object one whenever the argument's static type is a
     * List.
     */
    public static <T> List<T> trans(List<?> source, Class<T> targetClass) {
        return mapList(source, targetClass);
    }

    public static <T> List<T> mapList(Collection<?> source, Class<T> targetClass) {
        return BeanUtil.copyToList(source, targetClass);
    }
}
