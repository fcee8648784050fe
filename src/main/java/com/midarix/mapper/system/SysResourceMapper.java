/*
 * Queries resources as ids or ResourceDto views by role, user, parent or platform, and returns
 * SysResource rows for chosen ids. Methods that take a platformId list bind it as a collection, so
 * the mapped SQL can iterate over it, while single-id methods bind a plain value.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysResource;
import com.midarix.param.system.ResourceQueryBean;
import com.midarix.vo.system.ResourceDto;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface SysResourceMapper extends BaseMapper<SysResource> {

    List<Long> findResourceIdByRoleId(@Param("roleId") Long roleId);

    List<ResourceDto> findByUserId(@Param("userId") Long userId);

    List<ResourceDto> selectResourceListByRoleId(@Param("roleId") Long roleId, @Param("platformKey") String platformKey);

    List<ResourceDto> findList();

    Set<Long> findChildIdByParentId(Long id);

    List<ResourceDto> listByPlatformId(@Param("queryBean") ResourceQueryBean queryBean,
        @Param("platformId") List<Long> platformId);

    Set<Long> findResourceIdByRoleIdPlatformId(@Param("roleId") Long roleId,
        @Param("platformId") List<Long> platformId);

    /**
     * The Java parameter is named collect, but the mapped SQL sees it only as platformId.
     */
    List<ResourceDto> listResourceByPlatformId(@Param("platformId") List<Long> collect);

    ResourceDto findByResourceIdPlatformId(@Param("resourceId") Long resourceId, @Param("platformId") Long platformId);

    List<SysResource> listByResourceIdsPlatformId(@Param("resourceIds") List<Long> resourceIds,
        @Param("platformId") Long platformId);

}
