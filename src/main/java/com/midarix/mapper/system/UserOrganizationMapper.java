/*
 * Exposes only the inherited MyBatis-Plus BaseMapper CRUD operations for UserOrganization rows.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.UserOrganization;

public interface UserOrganizationMapper extends BaseMapper<UserOrganization> {

}
