/*
 * Join row in user_organization that links one user id to one organization id.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户与组织机构关联
 */
@Data
@TableName("user_organization")
public class UserOrganization implements Serializable {
    private Long id;
    private Long userId;
    private Long organizationId;
}
