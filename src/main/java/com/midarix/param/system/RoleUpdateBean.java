/*
 * Role create fields plus the id of the role to update; equality also compares the inherited
 * fields.
 */
package com.midarix.param.system;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 角色修改参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RoleUpdateBean extends RoleCreateBean implements Serializable {
    private Long id;
}
