/*
 * Row of sys_user holding a user's login name, password value, profile fields, lock and deletion
 * flags and department id; the flags are Integers rather than booleans, so null is a third
 * possible state.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统用户
 */
@Data
@TableName("sys_user")
public class SysUser implements Serializable {
    private Long id;
    private String userName;
    private String nickName;
    private String password;
    private Integer sex;
    private Date birthday;
    private String telephone;
    private String email;
    private String address;
    private String description;
    /**
     * 0:锁定 1:正常
     */
    private Integer locked;
    /**
     * 1:已删除
     */
    private Integer deleteStatus;
    private Long departId;
}
