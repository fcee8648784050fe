/*
 * User view carrying an id and its organization list.
 */
package com.midarix.vo.system;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 用户
 */
@Data
public class SysUserDto implements Serializable {
    private Long id;
    private List<OrganizationDto> organizationList;
}
