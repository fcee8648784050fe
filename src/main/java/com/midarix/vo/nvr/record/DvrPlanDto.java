/*
 * Holds one recording plan as a serializable data object, with getters, setters, equals and
 * toString generated by Lombok @Data: its enabled flag, name, space and day limits, the action
 * taken once those limits are exceeded, and the weekly time windows in which it records.
 */
package com.midarix.vo.nvr.record;

import com.midarix.entity.nvr.OverStepPlanEnum;
import com.midarix.util.Dict;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 录制计划对象
 */
@Dict(field = {"overStepPlan","timeRangeList"},dicKey= {"overStepPlan",""})
@Data
public class DvrPlanDto implements Serializable
{
    @ApiModelProperty()
    private String  describe;

    @ApiModelProperty("是否启用")
    private Boolean  enable;

    @ApiModelProperty("录制计划名称")
    private String  name;

    @ApiModelProperty("空间大小限制,单位：B")
    private Long  limitSpace;
    @ApiModelProperty("天数限制")
    private Integer  limitDays;

    @ApiModelProperty("超出后停止计划：类型有：1、StopDvr   2、DeleteFile ")
    private OverStepPlanEnum overStepPlan;
    // Text and colour companions to overStepPlan; their names pair with the overStepPlan entry in
    // the @Dict field list.
    private String dicOverStepPlan;
    private String dicOverStepPlanColor;

    @ApiModelProperty("录制规则")
    private List<DvrPlanTimeRangeDto> timeRangeList;

}
