/*
 * Exposes only the inherited MyBatis-Plus BaseMapper CRUD operations for SysDepart rows.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysDepart;

public interface SysDepartMapper extends BaseMapper<SysDepart> {
}
