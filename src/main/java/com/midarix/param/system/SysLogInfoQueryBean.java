/*
 * Log query that filters by user name, module, log type and operation type, with paging that
 * defaults to page 1 and size 15.
 */
package com.midarix.param.system;

import com.midarix.util.PageRequestInfo;

import lombok.Data;

import java.io.Serializable;

/**
 * 系统日志查询参数
 */
@Data
public class SysLogInfoQueryBean extends PageRequestInfo implements Serializable {
    private String userName;
    private String module;
    private Integer logType;
    private Integer operateType;
}
