/*
 * Serializable Lombok bean reporting a streaming media process's id and whether it is running.
 */
package com.midarix.vo.nvr.mediaserver;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
public class MediaServerRunStatusDto implements Serializable {
    @ApiModelProperty("流媒体进程id")
    private Integer pid;

    @ApiModelProperty("流媒体服务是否正在运行")
    private Boolean isRunning;
}
