package com.midarix.param.system;

import com.midarix.util.PageRequestInfo;

import lombok.Data;

import java.io.Serializable;

/**
 * 版本记录查询参数
 */
@Data
public class VersionRecordQuery extends PageRequestInfo implements Serializable {
}
