/*
 * Property editor that turns request text into a Date with Hutool's format-detecting parse, and
 * treats blank text as null or as an error depending on allowEmpty.
 */
package com.midarix.util;

import cn.hutool.core.date.DateUtil;

import java.beans.PropertyEditorSupport;

import org.apache.commons.lang3.StringUtils;

/**
 * 将请求中的文本转换为日期
 */
public class DateEditor extends PropertyEditorSupport {

    private final boolean allowEmpty;

    public DateEditor(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    @Override
    public void setAsText(String text) {
        // Text that is only whitespace counts as blank.
        if (StringUtils.isBlank(text)) {
            if (!allowEmpty) {
                throw new IllegalArgumentException("日期不能为空");
            }
            setValue(null);
        } else {
            setValue(DateUtil.parse(text.trim()));
        }
    }
}
