/*
 * Reads roles by user, platform or id and maintains role-to-resource links through three void
 * write methods. Paged reads come in two forms: findPage narrows by one platform id and
 * findPageAll takes none.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.entity.system.SysRole;
import com.midarix.param.system.RoleQueryBean;
import com.midarix.vo.system.RoleDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysRoleMapper extends BaseMapper<SysRole> {

    /**
     * Writes return nothing, so callers cannot learn from these calls how many rows changed.
     */
    void deleteRoleResource(@Param("roleId") Long roleId);

    void deleteList(@Param("roleId") Long roleId, @Param("resourceIds") List<Long> resourceIds);

    void insertRoleResource(@Param("roleId") Long roleId, @Param("resourceId") Long resourceId);

    List<Long> findRoleIdByUserId(@Param("userId") Long userId);

    List<RoleDto> findRoleAndResourceByUserId(@Param("userId") Long userId);

    List<RoleDto> findRoleByUserId(@Param("userId") Long userId);

    /**
     * The first argument is the platform id and the second the user id, unlike the other
     * user-keyed methods, so callers must pass them in this order.
     */
    List<RoleDto> findRoleByUserIdPlatformId(@Param("platformId") Long platformId, @Param("userId") Long userId);

    IPage<SysRole> findPage(IPage<SysRole> page, @Param("queryBean") RoleQueryBean query,
        @Param("platformId") Long platformId);

    IPage<SysRole> findPageAll(IPage<SysRole> page, @Param("queryBean") RoleQueryBean query);

    /**
     * The Java parameter id is bound as roleId, so the mapped SQL must use roleId.
     */
    RoleDto findRole(@Param("roleId") Long id, @Param("platformId") Long platformId);

    List<SysRole> listByRoleIdsPlatformId(@Param("roleIds") List<Long> roleIds, @Param("platformId") Long platformId);

    List<RoleDto> findRoleByPlatformId(@Param("platformId") Long platformId);
}
