/*
 * Row of sys_role describing a role by name and roleKey, with status, open and read-only flags, a
 * role type and the last updating user.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 系统角色
 */
@Data
@TableName("sys_role")
public class SysRole implements Serializable {
    private Long id;
    private String name;
    private String roleKey;
    private Integer status;
    private String description;
    private Integer isOpen;
    private Integer isOnlyRead;
    /**
     * 角色类型:1.默认角色、0.超级管理员
     */
    private Integer roleType;
    private Long updateUserId;
    private String updateUserName;
}
