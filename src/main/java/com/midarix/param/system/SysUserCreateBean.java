/*
 * Fields for creating a user: SysUser's profile, lock flag, department and password, but no
 * deleteStatus, plus organizationId as a Set, so repeated ids collapse into one.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * 用户创建参数
 */
@Data
public class SysUserCreateBean implements Serializable {
    private String userName;
    private String nickName;
    private Integer sex;
    private Date birthday;
    private String telephone;
    private String email;
    private String address;
    private String description;
    private Integer locked;
    private Long departId;
    private String password;
    private Set<Long> organizationId;
}
