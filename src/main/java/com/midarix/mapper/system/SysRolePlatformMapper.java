/*
 * MyBatis-Plus mapper for role-platform rows, with only the inherited BaseMapper CRUD methods.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysRolePlatform;

public interface SysRolePlatformMapper extends BaseMapper<SysRolePlatform> {

}
