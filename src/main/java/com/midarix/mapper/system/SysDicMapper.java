/*
 * Exposes only the inherited MyBatis-Plus BaseMapper CRUD operations for SysDic rows.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysDic;

public interface SysDicMapper extends BaseMapper<SysDic> {
}
