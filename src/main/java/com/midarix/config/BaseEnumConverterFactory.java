/*
 * Turns request parameter text into a BaseEnum constant by comparing the trimmed text with each
 * constant's getValue() turned into a string.
 */
package com.midarix.config;

import com.midarix.entity.BaseEnum;

import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.converter.ConverterFactory;

/**
 * 请求参数转换为枚举：取 getValue() 与参数值相同的枚举项
 */
public class BaseEnumConverterFactory implements ConverterFactory<String, BaseEnum> {

    @Override
    public <T extends BaseEnum> Converter<String, T> getConverter(Class<T> targetType) {
        return source -> {
            for (T item : targetType.getEnumConstants()) {
                // String.valueOf lets a numeric value 1 match the text " 1 ".
                if (String.valueOf(item.getValue()).equals(source.trim())) {
                    return item;
                }
            }
            // Text that matches no constant binds as null instead of raising an error.
            return null;
        };
    }
}
