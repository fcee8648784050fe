package com.midarix.vo.system;

import com.midarix.entity.system.SysLogInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 系统日志
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysLogInfoDto extends SysLogInfo implements Serializable {
}
