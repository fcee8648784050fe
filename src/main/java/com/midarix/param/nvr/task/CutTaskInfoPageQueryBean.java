/*
 * Cut-task query that filters by media server, mainId and camera name and inherits paging that
 * defaults to page 1 and size 15.
 */
package com.midarix.param.nvr.task;

import com.midarix.util.PageRequestInfo;

import lombok.Data;

import java.io.Serializable;

/**
 * 裁剪任务分页查询参数
 */
@Data
public class CutTaskInfoPageQueryBean extends PageRequestInfo implements Serializable {
    private String mediaServerId;
    private String mainId;
    private String cameraName;
}
