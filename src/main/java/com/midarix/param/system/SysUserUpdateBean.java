/*
 * Fields for updating a user, keyed by id; it has no password field, and its organization id set
 * is named organizationIds, not organizationId as in the create bean.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * 用户修改参数
 */
@Data
public class SysUserUpdateBean implements Serializable {
    private Long id;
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
    private Set<Long> organizationIds;
}
