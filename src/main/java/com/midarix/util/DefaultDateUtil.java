/*
 * Turns a date and a DateType into a two-element start and end range using Hutool's begin-of and
 * end-of helpers. An explicit range is kept as given, except that its end is pushed to the end of
 * that day.
 */
package com.midarix.util;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class DefaultDateUtil {
    // 根据时间类型处理时间
    public static Date[] dealDate(Date startTime, Date endTime, DateType dateType) {
        if (startTime != null && endTime != null) {
            // Extending the end to the end of its day makes the range cover the whole last day, so
            // an end at midnight becomes 23:59:59.999 of the same day.
            endTime = DateUtil.endOfDay(endTime);
            return new Date[]{startTime, endTime};
        }
        // If either bound is missing, both given dates are dropped and the period containing the
        // current moment is used.
        return dealDate(null, dateType);
    }

    public static Date[] dealDate(Date time, DateType dateType) {
        Date startTime = null, endTime = null;
        if (time == null) {
            time = new Date();
        }
        // A null dateType throws NullPointerException from the switch.
        switch (dateType) {
            case DAY:
                startTime = DateUtil.beginOfDay(time);
                endTime = DateUtil.endOfDay(time);
                break;
            case WEEK:
                startTime = DateUtil.beginOfWeek(time);
                endTime = DateUtil.endOfWeek(time);
                break;
            case MONTH:
                startTime = DateUtil.beginOfMonth(time);
                endTime = DateUtil.endOfMonth(time);
                break;
            case YEAR:
                startTime = DateUtil.beginOfYear(time);
                endTime = DateUtil.endOfYear(time);
                break;
        }
        return new Date[]{startTime, endTime};
    }
}
