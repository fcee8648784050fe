/*
 * Paged query for recording files that filters by media server, mainId and a time window whose
 * bounds are strings, with paging fields inherited from PageQueryBean.
 */
package com.midarix.param.nvr.record;

import com.midarix.param.nvr.PageQueryBean;

import lombok.Data;

import java.io.Serializable;

/**
 * 录像文件分页查询参数
 */
@Data
public class RecordFileQueryBean extends PageQueryBean implements Serializable {
    private String mediaServerId;
    private String mainId;
    /**
     * 开始时间，格式为：yyyy-MM-dd HH:mm:ss
     */
    private String startTime;
    /**
     * 结束时间，格式为：yyyy-MM-dd HH:mm:ss
     */
    private String endTime;
}
