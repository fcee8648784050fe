/*
 * Join row in sys_role_platform that links one role id to one platform id.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 角色与平台关联
 */
@Data
@TableName("sys_role_platform")
public class SysRolePlatform implements Serializable {
    private Long id;
    private Long roleId;
    private Long platformId;
}
