/*
 * Role view with its type code and the resources it includes.
 */
package com.midarix.vo.system;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 角色
 */
@Data
public class RoleDto implements Serializable {
    private Long id;
    private String name;
    private String roleKey;
    private Integer roleType;
    private List<ResourceDto> resourceList;
}
