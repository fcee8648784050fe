/*
 * One recording-plan rule: a weekday with start and end time strings.
 */
package com.midarix.param.nvr.record;

import com.midarix.entity.nvr.WeekDayEnum;

import lombok.Data;

import java.io.Serializable;

/**
 * 录制计划规则
 */
@Data
public class DvrPlanTimeRangeCreateBean implements Serializable {
    private WeekDayEnum weekDay;
    private String startTime;
    private String endTime;
}
