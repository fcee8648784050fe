package com.midarix.util;

/**
 * Period sizes that DefaultDateUtil.dealDate expands into start and end dates.
 */
public enum DateType {
    /**
     * 时间类型
     */
    DAY, WEEK, MONTH, YEAR;
}
