/*
 * Returns the role ids held by one user as a Set, so no id repeats, and deletes a user's role
 * links in one void call.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysUserRole;

import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface SysUserRoleMapper extends BaseMapper<SysUserRole> {

    Set<Long> getRoleIdByUserId(@Param("userId") Long userId);

    void deleteRoleByUserId(@Param("userId") Long userId);
}
