/*
 * MyBatis-Plus mapper for role-resource rows, with only the inherited BaseMapper CRUD methods.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysRoleResource;

public interface SysRoleResourceMapper extends BaseMapper<SysRoleResource> {

}
