/*
 * Join row in sys_user_role that links one user id to one role id.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户与角色关联
 */
@Data
@TableName("sys_user_role")
public class SysUserRole implements Serializable {
    private Long id;
    private Long userId;
    private Long roleId;
}
