/*
 * Reads users for authentication, third-party login, paging and detail views, and writes one
 * user-to-role link. Two paged queries exist, one driven only by the query bean and one that also
 * takes a list of platform ids.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.entity.system.SysUser;
import com.midarix.param.system.SysUserQueryBean;
import com.midarix.vo.system.AuthUser;
import com.midarix.vo.system.SysUserDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysUserMapper extends BaseMapper<SysUser> {

    /**
     * The Java parameter userId is bound under the name id.
     */
    AuthUser findByUserIdToAuth(@Param("id") Long userId);

    /**
     * type is a primitive int, so it can never be null and a value must always be supplied.
     */
    SysUser findByOpenId(@Param("openid") String openId, @Param("type") int type);

    IPage<SysUserDto> findPage(IPage<SysUserDto> page, @Param("queryBean") SysUserQueryBean sysUserQueryBean);

    SysUserDto findById(@Param("userId") Long sysUserId, @Param("platformId") Long platformId);

    void insertRole(@Param("userId") Long id, @Param("roleId") Long roleId);

    /**
     * The list named smallPlatformId in Java is bound as platformIds for the mapped SQL.
     */
    IPage<SysUserDto> findPageByPlatformIds(IPage<SysUserDto> page, @Param("queryBean") SysUserQueryBean userQuery, @Param("platformIds") List<Long> smallPlatformId);

    List<Long> findPlatformIdByUserId(@Param("userId") Long userId);
}
