/*
 * Holds the request for creating a cut-and-merge task on one camera's stream, where Bean
 * Validation rejects blank start time, end time, media server and camera id.
 */
package com.midarix.param.nvr.task;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields below.
 */
@Data
public class CutMergeCreateBean implements Serializable {

    /**
     * Kept as a plain string, and the 120-minute span limit against endTime is only documented
     * here, not checked.
     */
    @NotBlank(message = "起始时间不能为空")
    @ApiModelProperty(value = "起始时间 时间格式：yyyy-MM-DD HH:mm:ss,开始时间与结束时间不能超过120分钟", required = true)
    private String startTime;

    @NotBlank(message = "结束时间不能为空")
    @ApiModelProperty(value = "结束时间 时间格式：yyyy-MM-DD HH:mm:ss", required = true)
    private String endTime;


    @NotBlank(message = "流媒体服务不能为空")
    @ApiModelProperty(value = "流媒体服务id", required = true)
    private String mediaServerId;


    @ApiModelProperty(value = "app，随意填", required = true)
    private String app;

    @ApiModelProperty(value = "填默认值即可：__defaultVhost__", required = true)
    private String vhost;

    @NotBlank(message = "摄像头标识id不能为空")
    @ApiModelProperty(value = "摄像头标识id", required = true)
    private String mainId;

    @ApiModelProperty(value = "裁剪完毕后的回调地址", required = true)
    private String callbackUrl;

    @ApiModelProperty(value = "摄像头名称", required = true)
    private String cameraName;


    /**
     * Left unset when the task is not added by the vehicle-side task node.
     */
    @ApiModelProperty("裁剪任务添加来源,车载端裁剪任务节点视频传入CutTaskNodeVoidType，其他人添加则不填")
    private String addType;
}
