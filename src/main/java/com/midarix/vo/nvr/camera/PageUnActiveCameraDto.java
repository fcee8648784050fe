/*
 * One page of camera results, built the same way as PageActiveCameraDto but holding CameraDto
 * items and a PageQueryBean.
 */
package com.midarix.vo.nvr.camera;

import com.midarix.param.nvr.PageQueryBean;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: PageUnActiveCameraDto
 * @Description: 分页返回实体
 */
@Data
public class PageUnActiveCameraDto implements Serializable {
    private List<CameraDto> videoChannelList;
    private PageQueryBean request;

    @ApiModelProperty(value = "总条数")
    private int total;


}
