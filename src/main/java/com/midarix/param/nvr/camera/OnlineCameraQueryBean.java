/*
 * Filters a paged camera lookup, inheriting its paging fields from PageQueryBean and adding three
 * optional criteria without validation, so each may be null.
 */
package com.midarix.param.nvr.camera;

import com.midarix.param.nvr.PageQueryBean;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class OnlineCameraQueryBean extends PageQueryBean implements Serializable {
    @ApiModelProperty(value = "流媒体服务id")
    private String mediaServerId;

    @ApiModelProperty(value = "摄像头标识id")
    private String mainId;

    @ApiModelProperty(value = "摄像头ip")
    private String videoChannelIp;
}
