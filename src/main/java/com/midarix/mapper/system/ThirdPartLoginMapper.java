/*
 * Exposes only the inherited MyBatis-Plus BaseMapper CRUD operations for ThirdPartLogin rows.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.ThirdPartLogin;

public interface ThirdPartLoginMapper extends BaseMapper<ThirdPartLogin> {

}
