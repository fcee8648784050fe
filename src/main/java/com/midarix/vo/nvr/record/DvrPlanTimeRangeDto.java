/*
 * Describes one weekday time window of a recording plan as a Lombok-generated serializable data
 * object; recordPlanId ties it to its plan, and DvrPlanDto carries a list of these.
 */
package com.midarix.vo.nvr.record;

import com.midarix.entity.nvr.WeekDayEnum;
import com.midarix.util.Dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 录制计划的时间范围对象
 */
@Dict(field = {"weekDay"},dicKey= {"weekDay"})
@Data
@ApiModel("录制计划规则")
public class DvrPlanTimeRangeDto implements Serializable {

    @ApiModelProperty("录制计划具体的时间范围id")
    private Long id;

    @ApiModelProperty(value = "录制计划id",required = true)
    private Integer recordPlanId;

    @ApiModelProperty(value = "哪天录制：[ Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday ]",required = true)
    private WeekDayEnum weekDay;
    // Text and colour companions to weekDay, named after the weekDay entry listed in @Dict.
    private String dicWeekDay;
    private String dicWeekDayColor;

    // Kept as plain strings, so nothing here checks their format or that the start comes before
    // the end.
    @ApiModelProperty(value = "开始录制时间,开始录制的时间（仅取时间部分）",required = true)
    private String startTime;

    @ApiModelProperty(value = "结束录制时间,开始录制的时间（仅取时间部分）",required = true)
    private String endTime;
}
