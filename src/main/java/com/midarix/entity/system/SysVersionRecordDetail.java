/*
 * Row of sys_version_record_detail that points back to its version record through versionRecordId.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 版本记录明细
 */
@Data
@TableName("sys_version_record_detail")
public class SysVersionRecordDetail implements Serializable {
    private Long id;
    private Long versionRecordId;
}
