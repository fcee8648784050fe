/*
 * Row of sys_version_record that ties a version record id to a platform id.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 版本记录
 */
@Data
@TableName("sys_version_record")
public class SysVersionRecord implements Serializable {
    private Long id;
    private Long platformId;
}
