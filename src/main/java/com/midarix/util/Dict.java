/*
 * Runtime-visible class annotation that lists field names and the dictionary keys used to look
 * them up.
 */
package com.midarix.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps both arrays readable through reflection.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Dict {
    /**
     * 字典映射key多字段查询映射的字段名
     *
     * @return
     */
    String[] field();

    /**
     * 对应字典查询的字典key
     *
     * @return
     */
    String[] dicKey();
}
