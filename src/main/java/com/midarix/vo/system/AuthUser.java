/*
 * Logged-in user view with identity, lock and delete flags, organizations, roles and a platform
 * key.
 */
package com.midarix.vo.system;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户
 */
@Data
public class AuthUser implements Serializable {
    private Long id;
    private String userName;
    private String nickName;
    private Integer locked;
    private Integer deleteStatus;
    private List<OrganizationDto> organizationList;
    private List<RoleDto> roleList;
    private String platformKey;
}
