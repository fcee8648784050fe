/*
 * Manages system user accounts: login by username and password or by openId, paged and single
 * lookups, create, update and delete with their organization links, role grants, and password
 * change and reset. Both login paths and findByUsername first resolve a SysUser, then hand it to
 * toAuthUser, which builds the AuthUser with organizations, roles and each role's resources for
 * one platform key. Create and update write the user row first and only then write its
 * user-organization rows through IUserOrganizationService. Passwords are stored as MD5Utils
 * digests, so every check hashes the plain input before comparing. Organization subtrees are
 * gathered by recursing over child ids.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysUser;
import com.midarix.exception.LoginDenyException;
import com.midarix.exception.ParamException;
import com.midarix.exception.UserNotExistException;
import com.midarix.mapper.system.SysPlatformMapper;
import com.midarix.mapper.system.SysResourceMapper;
import com.midarix.mapper.system.SysRoleMapper;
import com.midarix.mapper.system.SysUserMapper;
import com.midarix.param.system.SysUserChangePsw;
import com.midarix.param.system.SysUserCreateBean;
import com.midarix.param.system.SysUserQueryBean;
import com.midarix.param.system.SysUserUpdateBean;
import com.midarix.service.system.IOrganizationService;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.service.system.ISysUserRoleService;
import com.midarix.service.system.ISysUserService;
import com.midarix.service.system.IUserOrganizationService;
import com.midarix.util.JsonResultT;
import com.midarix.util.MD5Utils;
import com.midarix.util.UserConf;
import com.midarix.vo.system.AuthUser;
import com.midarix.vo.system.AuthUserAllPlatformDto;
import com.midarix.vo.system.OrganizationDto;
import com.midarix.vo.system.PlatformDto;
import com.midarix.vo.system.RoleDto;
import com.midarix.vo.system.SysUserDto;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SysUserServiceImpl extends ServiceImpl<SysUserMapper, SysUser> implements ISysUserService {

    @Autowired
    private SysResourceMapper sysResourceMapper;

    @Autowired
    private SysRoleMapper sysRoleMapper;

    @Autowired
    private SysPlatformMapper sysPlatformMapper;

    @Autowired
    private IOrganizationService iOrganizationService;

    @Autowired
    private IUserOrganizationService iUserOrganizationService;

    @Autowired
    private ISysUserRoleService iSysUserRoleService;

    @Autowired
    private ISysPlatformService iSysPlatformService;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public AuthUser findByUsername(String username,String platformKey) {
        // StringUtils.isEmpty treats null and "" alike, so both fail here before any query runs.
        if (StringUtils.isEmpty(username)) {
            throw new ParamException("用户名不能为空");
        }
        // 判断用户名是否存在
        SysUser user = findUser(username);
        return toAuthUser(user, platformKey);
    }

    /**
     * Reloads the user by id as an AuthUser, then attaches organizations and roles; each role gets
     * its resources filtered by platformKey, so a user with 3 roles costs 3 resource queries on
     * top of the user, organization and role queries. The mapper result is used without a null
     * check, so it must return a row for an id that findUser or findByOpenId just found.
     */
    private AuthUser toAuthUser(SysUser user, String platformKey) {
        AuthUser authUser = baseMapper.findByUserIdToAuth(user.getId());

        // 返回所有该部门
        List<OrganizationDto> organizationDtos = iOrganizationService.listOrganizationByUserId(user.getId());
        authUser.setOrganizationList(organizationDtos);

        //查询用户对应角色、角色对应权限信息
        List<RoleDto> roleList = sysRoleMapper.findRoleByUserId(authUser.getId());

        for(RoleDto roleDto : roleList){
            roleDto.setResourceList(sysResourceMapper.selectResourceListByRoleId(roleDto.getId(),platformKey));
        }
        authUser.setRoleList(roleList);
        authUser.setPlatformKey(platformKey);
        return authUser;
    }

    /**
     * 用户登录
     * @param username
     * @param password
     * @param platformKey
     * @return
     */
    @Override
    public AuthUser login(String username, String password, String platformKey) {
        SysUser user = findUser(username);
        // A locked value of 0 rejects the login before the password is checked, so this message
        // wins even when the password is also wrong.
        if (user.getLocked().equals(0)) {
            throw new LoginDenyException("用户被锁定，禁止登录");
        }
        // Objects.equals compares the stored digest with the digest of the input; a null stored
        // password simply fails the match and gives the same generic message as a wrong password.
        String encodePassword = MD5Utils.md5(password);
        if (Objects.equals(user.getPassword(), encodePassword)) {
            return toAuthUser(user, platformKey);
        } else {
            throw new LoginDenyException("用户名或密码错误");
        }
    }

    /**
     * 小程序用户按 openId 登录
     * @param openId
     * @param platformKey
     * @return
     */
    @Override
    public AuthUser loginMini(String openId,String platformKey) {

        // A null result means no matching user; the lock rule below is the same as in login.
        SysUser user = baseMapper.findByOpenId(openId,1);
        if (user == null) {
            throw new LoginDenyException("用户不存在");
        }
        if (user.getLocked().equals(0)) {
            throw new LoginDenyException("用户被锁定，禁止登录");
        }
        return toAuthUser(user, platformKey);
    }

    /**
     * 有关联的用户
     * @param queryBean
     * @param platformIds
     * @return
     */
    @Override
    public IPage<SysUserDto> findPageByPlatformIds(SysUserQueryBean queryBean, List<Long> platformIds) {
        // The page and size from the query bean are narrowed to int; the mapper's returned page
        // replaces the local one, and each record then costs one organization query.
        IPage<SysUserDto> page = new Page<>(queryBean.getPage().intValue(), queryBean.getSize().intValue());
        page = baseMapper.findPageByPlatformIds(page, queryBean, platformIds);
        for (SysUserDto sysUserDto : page.getRecords()) {
            // 返回所有组织机构
            List<OrganizationDto> organizationDtos = iOrganizationService.listOrganizationByUserId(sysUserDto.getId());
            sysUserDto.setOrganizationList(organizationDtos);
        }
        return page;
    }

    /**
     * 全部用户
     * @param queryBean
     * @return
     */
    @Override
    public IPage<SysUserDto> findPage(SysUserQueryBean queryBean) {
        // Unlike findPageByPlatformIds, records come back without organization lists.
        IPage<SysUserDto> page = new Page<>(queryBean.getPage().intValue(), queryBean.getSize().intValue());
        page = baseMapper.findPage(page, queryBean);
        return page;
    }

    @Override
    @Transactional
    public Long create(SysUserCreateBean bean) {
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("user_name", bean.getUserName());
        // The name check has no delete_status filter, so the name of a deleted account also blocks
        // reuse.
        Integer count = count(queryWrapper);
        if (count != null && count > 0) {
            throw new ParamException("用户名已经存在!");
        }
        SysUser sysUser = new SysUser();
        sysUser.setUserName(bean.getUserName());
        sysUser.setNickName(bean.getNickName());
        String password = bean.getPassword();
        String enPassword = MD5Utils.md5(password);
        sysUser.setPassword(enPassword);
        sysUser.setSex(bean.getSex());
        sysUser.setBirthday(bean.getBirthday());
        sysUser.setTelephone(bean.getTelephone());
        sysUser.setEmail(bean.getEmail());
        sysUser.setAddress(bean.getAddress());
        // New accounts start with deleteStatus 0, which findUser requires for login.
        sysUser.setDeleteStatus(0);
        sysUser.setDescription(bean.getDescription());
        sysUser.setLocked(bean.getLocked());
        sysUser.setDepartId(bean.getDepartId());
        boolean flag = save(sysUser);
        if (flag) {
            Set<Long> organizationId = bean.getOrganizationId();
            // The id is read from the entity after save, so it must come back filled by the
            // insert.
            Long userId = sysUser.getId();
            // A null or empty organization set skips linking and still returns the id; null is
            // returned when either the save or the link batch reports false.
            if (CollectionUtils.isEmpty(organizationId) || iUserOrganizationService.saveBatch(userId, organizationId)) {
                return sysUser.getId();
            }
        }
        return null;
    }

    @Override
    public SysUserDto findById(Long id,Long platformId) {
        // A null mapper result is passed on as null with no organization query.
        SysUserDto sysUserDto = baseMapper.findById(id,platformId);
        if (sysUserDto != null) {
            // 返回所有组织机构
            List<OrganizationDto> organizationDtos = iOrganizationService.listOrganizationByUserId(id);
            sysUserDto.setOrganizationList(organizationDtos);
            return sysUserDto;
        }
        return null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean update(SysUserUpdateBean bean) {
        SysUser sysUser = getById(bean.getId());
        if (sysUser == null) {
            throw new ParamException("数据不存在!");
        }
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("user_name", bean.getUserName());
        // Excluding the user's own id lets an update keep the current name without tripping the
        // duplicate check.
        queryWrapper.ne(true, "id", sysUser.getId());
        int count = this.count(queryWrapper);
        if (count > 0) {
            throw new ParamException("用户名已经存在!");
        }
        // Password and deleteStatus are not copied from the bean, so update cannot change them.
        sysUser.setUserName(bean.getUserName());
        sysUser.setNickName(bean.getNickName());
        sysUser.setSex(bean.getSex());
        sysUser.setBirthday(bean.getBirthday());
        sysUser.setTelephone(bean.getTelephone());
        sysUser.setEmail(bean.getEmail());
        sysUser.setAddress(bean.getAddress());
        sysUser.setLocked(bean.getLocked());
        sysUser.setDescription(bean.getDescription());
        sysUser.setDepartId(bean.getDepartId());
        boolean result = updateById(sysUser);
        if (result) {
            Long userId = sysUser.getId();
            Set<Long> organizationIds = bean.getOrganizationIds();
            // 没有旧关联时删除结果为false，不影响保存新关联；未提交组织机构时只清除旧关联
            iUserOrganizationService.deleteRelationByUserId(userId);
            if (CollectionUtils.isEmpty(organizationIds) || iUserOrganizationService.saveBatch(userId, organizationIds)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Transactional
    public JsonResultT deleteBatch(List<Long> ids) {
        // The total counts requested ids, including ones not found, while successTotle counts only
        // removed users; for ids of 3 where one is the super administrator and one is missing, the
        // message reads "操作 3条数据,删除成功:1条".
        int totol = ids.size();
        int successTotle = 0;
        List<SysUser> sysUserList = list(new QueryWrapper<SysUser>().in("id", ids));
        if (sysUserList != null && sysUserList.size() > 0) {
            for (SysUser sysUser : sysUserList) {
                if (UserConf.USER_NAME.equals(sysUser.getUserName())) {
                    // 不能删除超级管理员账号
                    continue;
                }
                Long userId = sysUser.getId();
                // The user row and its organization links are removed together in the same
                // transaction.
                removeById(userId);
                iUserOrganizationService.deleteRelationByUserId(userId);
                // With one requested id the method returns after that removal; if that one id is
                // the super administrator, the loop skips it and the summary reports 0 deleted.
                if (totol == 1) {
                    return JsonResultT.success("删除成功!");
                }
                successTotle++;
            }
            return JsonResultT.success("操作 " + totol + "条数据,删除成功:" + successTotle + "条");
        } else {
            return JsonResultT.failure("未找到相关数据!");
        }
    }

    @Override
    public JsonResultT changePassword(SysUserChangePsw changePsw) {
        SysUser user = getById(changePsw.getId());
        // The old password must be non-null and hash to the stored digest, the new one must be at
        // least 6 characters and equal the confirmation; each failure returns a failure result, so
        // nothing is written. The user is dereferenced without a null check.
        if (!(changePsw.getOldpassword() != null && (MD5Utils.md5(changePsw.getOldpassword())).equals(user.getPassword()))) {
            return JsonResultT.failure("操作失败,原密码错误!");
        }
        if (!(changePsw.getPassword() != null && changePsw.getPassword().length() >= 6)) {
            return JsonResultT.failure("操作失败,新密码不符合规则!");
        }
        if (!changePsw.getPassword().equals(changePsw.getTruepassword())) {
            return JsonResultT.failure("操作失败,确认新密码与新密码不同!");
        }
        user.setPassword(MD5Utils.md5(changePsw.getPassword()));
        updateById(user);
        return JsonResultT.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public JsonResultT grant(Long id, List<Long> idList, boolean isSuper) {
        SysUser user = getById(id);
        // Spring's Assert throws IllegalArgumentException or IllegalStateException, which
        // rollbackFor = Exception.class rolls back; the super administrator guard runs only when
        // isSuper is true.
        Assert.notNull(user, "用户不存在");
        if (isSuper) {
            Assert.state(!UserConf.USER_NAME.equals(user.getUserName()), "不能更改超级管理员用户的角色!");
        }
        // Role grants are replaced, not merged: all existing roles are deleted, then one row is
        // inserted per id, so an empty idList leaves the user with no roles.
        iSysUserRoleService.deleteRoleByUserId(user.getId());
        for (Long roleId : idList) {
            baseMapper.insertRole(user.getId(), roleId);
        }
        return JsonResultT.success();
    }

    @Override
    public AuthUserAllPlatformDto getUserAllGrant(AuthUser authUser) {

        AuthUserAllPlatformDto authUserAllPlatformDto = new AuthUserAllPlatformDto();
        // Matching properties are copied from authUser first; then each platform the user belongs
        // to gets its own roles, and each role's resources are looked up by that platform's key.
        BeanUtils.copyProperties(authUser, authUserAllPlatformDto);
        Long userId = authUser.getId();
        List<PlatformDto> platform = sysPlatformMapper.findPlatformByUserId(userId);
        for (PlatformDto platformDto : platform) {
            List<RoleDto> roleList = sysRoleMapper.findRoleByUserIdPlatformId(platformDto.getId(), userId);
            for (RoleDto roleDto : roleList) {
                roleDto.setResourceList(sysResourceMapper.selectResourceListByRoleId(roleDto.getId(),
                        platformDto.getPlatformKey()));
            }
            platformDto.setRoleList(roleList);
        }
        authUserAllPlatformDto.setPlatformList(platform);
        return authUserAllPlatformDto;
    }

    /**
     * Prints the MD5Utils digest of a literal string to standard output.
     */
    public static void main(String[] args) {
        String s = MD5Utils.md5("hyly");
        System.out.println(s);
    }

    private SysUser findUser(String username) {
        QueryWrapper<SysUser> query = new QueryWrapper<>();
        // The query already keeps only delete_status 0; the status 1 branch below repeats that
        // guard on the loaded row.
        query.eq("user_name", username).eq("delete_status", 0);
        SysUser user = baseMapper.selectOne(query);
        if (user == null) {
            throw new UserNotExistException("用户不存在");
        } else if (user.getDeleteStatus() != null && user.getDeleteStatus() == 1) {
            throw new UserNotExistException("用户不存在");
        }
        return user;
    }

    @Override
    public JsonResultT resetPwd(Long id) {
        SysUser user = getById(id);
        // 重置为随机密码，返回给管理员
        String password = RandomStringUtils.random(8, 0, 0, true, true, null, new SecureRandom());
        user.setPassword(MD5Utils.md5(password));
        updateById(user);
        return JsonResultT.success(password);
    }

    @Override
    public Set<Long> getOrganization(Long organizationId) {
        // A null id gives an empty set; otherwise the root is included, so root 1 with children 2
        // and 3, where 3 has child 4, yields {1, 2, 3, 4}.
        Set<Long> idList = new HashSet<>();
        //1.组织机构id不能为空
        if (organizationId == null) {
            return idList;
        }
        idList.add(organizationId);
        //2.递归各级子类机构
        return getOrganizationId(organizationId, idList);
    }

    /**
     * Depth-first walk that adds into the shared ids set in place and returns that same set; one
     * child query runs per visited organization.
     */
    private Set<Long> getOrganizationId(Long organizationId, Set<Long> ids) {
        Set<Long> organizationIds = iOrganizationService.getOrganizationByParentId(organizationId);
        for (Long id : organizationIds) {
            ids.add(id);
            getOrganizationId(id, ids);
        }
        return ids;
    }

    @Override
    public List<Long> getUserPlatformIdByUserId(Long userId) {
        List<Long> platformIdByUserId = baseMapper.findPlatformIdByUserId(userId);
        return platformIdByUserId;
    }
}
