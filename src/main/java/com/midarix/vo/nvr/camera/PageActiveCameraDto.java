/*
 * One page of camera results: the CameraCreateBean items, the query bean, and a total count, with
 * Lombok @Data accessors.
 */
package com.midarix.vo.nvr.camera;

import com.midarix.param.nvr.camera.CameraCreateBean;
import com.midarix.param.nvr.camera.CameraPageQueryBean;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: PageActiveCameraDto
 * @Description: 分页返回实体
 */
@Data
public class PageActiveCameraDto implements Serializable {
    private List<CameraCreateBean> videoChannelList;
    private CameraPageQueryBean request;

    /**
     * Kept apart from videoChannelList, so it need not equal that list's size.
     */
    @ApiModelProperty(value = "总条数")
    private int total;


}
