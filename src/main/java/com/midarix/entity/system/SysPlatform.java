/*
 * Row of sys_platform that names a platform and holds its platformKey string.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 平台
 */
@Data
@TableName("sys_platform")
public class SysPlatform implements Serializable {
    private Long id;
    private String name;
    private String platformKey;
}
