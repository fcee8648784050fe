/*
 * Request body for creating a recording plan: an enable flag, a name, an optional description,
 * storage and day limits, what happens once a limit is exceeded, and a list of time-range rules.
 */
package com.midarix.param.nvr.record;

import com.midarix.entity.nvr.OverStepPlanEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DvrPlanCreateBean implements Serializable {
    @ApiModelProperty(value = "是否启用", required = true)
    private Boolean enable;

    @ApiModelProperty(value = "录制计划名称", required = true)
    private String name;

    @ApiModelProperty(value = "录制计划描述")
    private String describe;

    /**
     * The API description gives this limit in bytes.
     */
    @ApiModelProperty(value = "空间大小限制,单位：B", required = true)
    private Long limitSpace;

    @ApiModelProperty(value = "天数限制",required = true)
    private Integer limitDays;

    /**
     * Documented codes: 0 is StopDvr and 1 is DeleteFile.
     */
    @ApiModelProperty(value = "超出后停止计划：类型有：0、StopDvr   1、DeleteFile ", required = true)
    private OverStepPlanEnum overStepPlan;

    /**
     * Each recording rule is its own time-range creation bean.
     */
    @ApiModelProperty(value = "录制规则", required = true)
    private List<DvrPlanTimeRangeCreateBean> timeRangeList;
}
