/*
 * Declares SysUser operations beyond IService CRUD. Lookup and login are scoped by a platformKey
 * and return AuthUser. Paging can be limited by a list of platform ids, and create returns a Long.
 * It also covers update, batch delete, password change and reset, role granting with an isSuper
 * flag, and queries for a user's grants across platforms, organizations and platform ids.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysUser;
import com.midarix.param.system.SysUserChangePsw;
import com.midarix.param.system.SysUserCreateBean;
import com.midarix.param.system.SysUserQueryBean;
import com.midarix.param.system.SysUserUpdateBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.AuthUser;
import com.midarix.vo.system.AuthUserAllPlatformDto;
import com.midarix.vo.system.SysUserDto;

import java.util.List;
import java.util.Set;

public interface ISysUserService extends IService<SysUser> {

    AuthUser findByUsername(String username, String platformKey);

    AuthUser login(String username, String password, String platformKey);

    /**
     * Unlike login, this variant takes no password, only a username and a platformKey.
     */
    AuthUser loginMini(String username, String platformKey);

    IPage<SysUserDto> findPageByPlatformIds(SysUserQueryBean queryBean, List<Long> list);

    IPage<SysUserDto> findPage(SysUserQueryBean queryBean);

    Long create(SysUserCreateBean createBean);

    SysUserDto findById(Long id, Long platformId);

    boolean update(SysUserUpdateBean updateBean);

    JsonResultT deleteBatch(List<Long> ids);

    JsonResultT changePassword(SysUserChangePsw changePsw);

    /**
     * Takes the user id and role ids as separate arguments; the isSuper flag is passed alongside
     * them.
     */
    JsonResultT grant(Long userId, List<Long> roleIds, boolean isSuper);

    AuthUserAllPlatformDto getUserAllGrant(AuthUser authUser);

    JsonResultT resetPwd(Long id);

    /**
     * 获取用户部门列表
     *
     * @param userId
     * @return
     */
    Set<Long> getOrganization(Long userId);

    List<Long> getUserPlatformIdByUserId(Long userId);

}
