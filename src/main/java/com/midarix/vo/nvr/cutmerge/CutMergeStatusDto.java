/*
 * Status of one cut-merge task: id, callback URL, creation time as a string, status enum, progress
 * and play URL, with Lombok accessors; TaskInfoDto extends it.
 */
package com.midarix.vo.nvr.cutmerge;

import com.midarix.entity.nvr.TaskStatusEnum;
import com.midarix.util.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @ClassName: CutMergeStatusDto
 */
@Dict(field = "taskStatus", dicKey = "CutMergeTaskStatus")
@Data
public class CutMergeStatusDto  implements Serializable {

    @ApiModelProperty(value="任务id")
    private String taskId;

    @ApiModelProperty(value="裁剪完毕后的回调地址")
    private String callbakUrl;

    @ApiModelProperty(value="任务创建的时间")
    private String createTime;

    @ApiModelProperty(value="任务当前状态：值只能为：[ Create, Packaging, Cutting, Mergeing, Closed ]")
    private TaskStatusEnum taskStatus;

    /**
     * This class never sets this field or dicTaskStatusColor; its Dict annotation names taskStatus
     * and the key CutMergeTaskStatus.
     */
    private String dicTaskStatus;

    private String dicTaskStatusColor;

    /**
     * A Float, so it may be null when no progress is given.
     */
    @ApiModelProperty(value="任务执行进度,单位：%")
    private Float processPercentage;

    @ApiModelProperty(value="播放地址")
    private String playUrl;
}
