/*
 * One page of online cameras, returned together with the query that produced it and the total
 * count.
 */
package com.midarix.vo.nvr.camera;

import com.midarix.param.nvr.camera.OnlineCameraQueryBean;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 在线摄像头分页
 */
@Data
public class PageOnlineCameraDto implements Serializable {
    private List<VideoChannelMediaInfoDto> videoChannelMediaInfo;
    private OnlineCameraQueryBean request;
    /**
     * 总条数
     */
    private int total;
}
