/*
 * Join row in sys_role_resource that links one role id to one resource id.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 角色与资源关联
 */
@Data
@TableName("sys_role_resource")
public class SysRoleResource implements Serializable {
    private Long id;
    private Long roleId;
    private Long resourceId;
}
