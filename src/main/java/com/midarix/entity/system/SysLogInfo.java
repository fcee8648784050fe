/*
 * Row of sys_log_info recording one logged request: its URL, user, module and method, log and
 * operation type codes, execution status and error, parameters, client IP and platform key.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统日志
 */
@Data
@TableName("sys_log_info")
public class SysLogInfo implements Serializable {
    private Long id;
    private String url;
    private Long userId;
    private String userName;
    private String module;
    private String method;
    private Integer logType;
    private Integer operateType;
    private String exeStatus;
    private String errorMsg;
    private String params;
    private String ip;
    private String exeDate;
    private String platformKey;
    private Date createTime;
    private Long createUserId;
    private String createUserName;
}
