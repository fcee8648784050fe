/*
 * Manages roles: paged queries, creation with platform bindings, field updates, batch deletion and
 * resource grants, using the inherited role mapper alongside the user-role, role-platform and
 * resource mappers. The overloads that take a platform id first look the role up through findRole
 * with that platform and fail if it is absent; then they either delegate to the unscoped method or
 * repeat its logic. Roles with roleType 1 can be updated or granted only when isSuper is true, and
 * batch deletion skips them as well as the super-admin role key. Role keys are kept unique by
 * checkRoleKey, which throws ParamException rather than returning a failure result.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysPlatform;
import com.midarix.entity.system.SysResource;
import com.midarix.entity.system.SysRole;
import com.midarix.entity.system.SysRolePlatform;
import com.midarix.exception.ParamException;
import com.midarix.mapper.system.SysResourceMapper;
import com.midarix.mapper.system.SysRoleMapper;
import com.midarix.mapper.system.SysRolePlatformMapper;
import com.midarix.mapper.system.SysUserRoleMapper;
import com.midarix.param.system.RoleCreateBean;
import com.midarix.param.system.RoleGrantUpdateBean;
import com.midarix.param.system.RoleQueryBean;
import com.midarix.param.system.RoleUpdateBean;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.service.system.ISysRoleService;
import com.midarix.util.JsonResultT;
import com.midarix.util.UserConf;
import com.midarix.vo.system.ResourceDto;
import com.midarix.vo.system.RoleDto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Title: SysRoleServiceImpl.java
 */
@Service
public class SysRoleServiceImpl extends ServiceImpl<SysRoleMapper, SysRole> implements ISysRoleService {

    /**
     * Used by findList to turn a platform key into a platform record and its id.
     */
    @Autowired
    private ISysPlatformService iSysPlatformService;

    /**
     * Supplies the role ids held by a user when findList is called without a platform key.
     */
    @Autowired
    private SysUserRoleMapper sysUserRoleMapper;

    /**
     * Holds the role-to-platform link rows, which create writes and both batch deletes remove.
     */
    @Autowired
    private SysRolePlatformMapper sysRolePlatformMapper;

    /**
     * Used to check that granted resource ids belong to the platform, and to load a role's
     * resource list.
     */
    @Autowired
    private SysResourceMapper sysResourceMapper;

    /**
     * 角色分页查询
     * @param queryBean
     * @return
     */
    @Override
    public IPage<SysRole> findPage(RoleQueryBean queryBean) {
        // The query bean's page number and size go into a MyBatis-Plus Page, which the mapper
        // fills with rows and the total count.
        IPage<SysRole> page = new Page(queryBean.getPage(),queryBean.getSize());
        return baseMapper.findPageAll(page,queryBean);
    }

    /**
     * 角色创建
     * @param bean
     * @return
     */
    @Transactional
    @Override
    public JsonResultT create(RoleCreateBean bean,List<Long> platformIds) {

        // A null or empty platform list fails before any write, so a role is never saved without
        // at least one platform link.
        if(CollectionUtils.isEmpty(platformIds)){
            return JsonResultT.failure("绑定的平台系统非法");
        }
        //判断角色key 是否重复
        checkRoleKey(bean.getRoleKey());

        // Reached only when the key is unused, because checkRoleKey throws on a duplicate and
        // aborts the call.
        SysRole role = new SysRole();
        BeanUtils.copyProperties(bean, role);
        this.save(role);
        // The id is read after save, which MyBatis-Plus writes back onto the entity; the link rows
        // below need it.
        Long roleId = role.getId();
        // One link row is inserted per list element, so a repeated platform id gives repeated
        // rows; any exception rolls back the role and its links together.
        for(Long platformId : platformIds) {
            SysRolePlatform sysRolePlatform = new SysRolePlatform();
            sysRolePlatform.setPlatformId(platformId);
            sysRolePlatform.setRoleId(roleId);
            sysRolePlatformMapper.insert(sysRolePlatform);
        }
        return JsonResultT.success(true);
    }

    /**
     * 根据id查询
     * @param id
     * @return
     */
    @Override
    public SysRole findById(Long id) {
        SysRole role = getById(id);
        return role;
    }

    /**
     * 角色更新
     * @param roleUpdateBean
     * @return
     */
    @Override
    public JsonResultT update(RoleUpdateBean roleUpdateBean, boolean isSuper) {
        SysRole role = getById(roleUpdateBean.getId());
        if (role != null) {
            // Roles of type 1 are protected: a non-super caller gets a failure result and nothing
            // changes.
            if(!isSuper&&role.getRoleType()==1){
                return JsonResultT.failure("该角色不可操作");
            }

            // The key is checked only when it changes, so a role keeping its own key does not
            // collide with itself.
            if (!StringUtils.equals(roleUpdateBean.getRoleKey(), role.getRoleKey())) {
                checkRoleKey(roleUpdateBean.getRoleKey());
            }
            role.setName(roleUpdateBean.getName());
            role.setRoleKey(roleUpdateBean.getRoleKey());
            role.setStatus(roleUpdateBean.getStatus());
            role.setDescription(roleUpdateBean.getDescription());
            role.setIsOpen(roleUpdateBean.getIsOpen());
            role.setIsOnlyRead(roleUpdateBean.getIsOnlyRead());
            // The update audit fields are filled from the bean's create-user fields.
            role.setUpdateUserId(roleUpdateBean.getCreateUserId());
            role.setUpdateUserName(roleUpdateBean.getCreateUserName());
            updateById(role);
            return JsonResultT.success();
        } else {
            return JsonResultT.failure("数据不存在!");
        }
    }

    /**
     * 批量删除
     * @param list
     * @return
     */
    @Override
    public JsonResultT deleteBatch(List<Long> list) {
        // The total counts the requested ids, including ids that match no row, so the message can
        // report more ids than were found.
        int total = list.size();
        int successTotal = 0;
        List<SysRole> roleList = list(new QueryWrapper<SysRole>().in("id", list));
        if (roleList != null && roleList.size() > 0) {
            for (SysRole role : roleList) {
                //判断角色类型 true 超级管理员以及admin
                if(role.getRoleType() == 1 || role.getRoleKey().equals(UserConf.ROLE_SUPER_ADMIN_STR)){
                    continue;
                }

                removeById(role.getId());
                sysRolePlatformMapper.delete(new QueryWrapper<SysRolePlatform>().eq("role_id", role.getId()));
                // A one-id request returns right after its deletion; if that role was skipped, the
                // loop ends and the message reports 0 deleted.
                if (total == 1) {
                    return JsonResultT.success("删除成功!");
                }
                successTotal++;

            }
            return JsonResultT.success("操作 " + total + "条数据,删除成功:" + successTotal + "条");
        } else {
            return JsonResultT.failure("未找到相关数据!");
        }
    }

    /**
     * 资源授权
     * @param roleGrantUpdateBean
     * @return
     */
    @Transactional
    @Override
    public JsonResultT grant(RoleGrantUpdateBean roleGrantUpdateBean,boolean isSuper) {
        Long platformId = roleGrantUpdateBean.getPlatformId();
        Long roleId = roleGrantUpdateBean.getRoleId();
        List<Long> resourceIds = roleGrantUpdateBean.getResourceIds();

        // The role must be linked to the given platform; Spring's Assert throws
        // IllegalArgumentException otherwise.
        RoleDto role = baseMapper.findRole(roleId, platformId);
        Assert.notNull(role, "该系统中角色不存在");

        if(!isSuper&&role.getRoleType()==1){
            return JsonResultT.failure("该角色,不可操作");
        }

        //判断越权
        List<SysResource> sysResources = sysResourceMapper.listByResourceIdsPlatformId(
                resourceIds, platformId);
        // With a null id list, existing grants are left untouched and success is returned.
        if (resourceIds != null) {
            // The counts must match, so each requested id must be a resource of this platform; for
            // example, 4 ids with 3 matches fails before anything is deleted.
            if (sysResources == null
                    || sysResources.size() != resourceIds.size()) {
                return JsonResultT.failure("非法越权");
            }
            // All current grants are deleted before inserting, which makes a grant a full
            // replacement rather than an addition.
            baseMapper.deleteRoleResource(role.getId());

            for (Long rid : resourceIds) {
                // An id of 0 is not inserted as a grant.
                if (rid != 0) {
                    baseMapper.insertRoleResource(role.getId(), rid);
                }
            }
        }
        return JsonResultT.success();
    }

    @Override
    public JsonResultT findList(Long id,String platformKey) {
        // Without a platform key, the result is the user's own roles; with a key, it is every role
        // of that platform plus the ids the user holds there, so a caller can mark the assigned
        // ones.
        List<RoleDto> roleList = null;
        Set<Long> userRoleIds = new HashSet<>();
        if (StringUtils.isEmpty(platformKey)) {
            userRoleIds = sysUserRoleMapper.getRoleIdByUserId(id);
            roleList = baseMapper.findRoleByUserId(id);
        } else {

            SysPlatform sysPlatform =  iSysPlatformService.getPlatFormByPlatformKey(platformKey);
            if(sysPlatform == null){
                return JsonResultT.failure("平台key传入有误,系统中不存在");
            }
            Long platformId  = sysPlatform.getId();

            // The mapper takes the platform id first and the user id second.
            List<RoleDto> userRoleList = baseMapper.findRoleByUserIdPlatformId(platformId, id);

            for (RoleDto roleDto : userRoleList) {
                userRoleIds.add(roleDto.getId());
            }
            roleList = baseMapper.findRoleByPlatformId(platformId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("roleList", roleList);
        map.put("userRoleIds", userRoleIds);
        return JsonResultT.success(map);
    }

    @Override
    public List<RoleDto> findByUserId(Long id) {
        return baseMapper.findRoleByUserId(id);
    }

    @Override
    public JsonResultT<RoleDto> findById(Long id,Long platformId) {
        // Success is returned even when no role matches the id and platform, with a null payload.
        RoleDto role = baseMapper.findRole(id,platformId);
        return JsonResultT.success(role);
    }

    @Override
    public JsonResultT<RoleDto> findById(Long id,String platFormKey,Long platformId) {
        // The platform id scopes the role lookup, while the platform key scopes the resource list
        // attached to it.
        RoleDto role = baseMapper.findRole(id,platformId);
        if (role == null) {
            return JsonResultT.failure("该系统中角色不存在");
        }
        List<ResourceDto> resourceDtos = sysResourceMapper.selectResourceListByRoleId(id,platFormKey);
        role.setResourceList(resourceDtos);
        return JsonResultT.success(role);
    }

    @Override
    public IPage<SysRole> findPage(RoleQueryBean queryBean, Long platformId) {

        IPage<SysRole> page = new Page(queryBean.getPage(),queryBean.getSize());
        return baseMapper.findPage(page,queryBean,platformId);
    }

    @Override
    public JsonResultT update(RoleUpdateBean bean, boolean isSuper, Long platformId) {
        // This check only confirms the role belongs to the platform; the delegated update reloads
        // the role by id and applies the type and key checks.
        RoleDto role = baseMapper.findRole(bean.getId(),platformId);
        if(role == null){
            return JsonResultT.failure("非法越权");
        }
        return this.update(bean,isSuper);
    }

    @Override
    public JsonResultT deleteBatch(List<Long> list,  Long platformId) {
        // Same counting and skip rules as the unscoped deleteBatch, but only roles linked to this
        // platform are loaded.
        int total = list.size();
        int successTotal = 0;
        List<SysRole> roleList = baseMapper.listByRoleIdsPlatformId(list,platformId);
        if (roleList != null && roleList.size() > 0) {
            for (SysRole role : roleList) {
                //判断角色类型 true 超级管理员以及admin
                if(role.getRoleType() == 1 || role.getRoleKey().equals(UserConf.ROLE_SUPER_ADMIN_STR)){
                    continue;
                }
                Long  roleId = role.getId();
                removeById(roleId);
                QueryWrapper<SysRolePlatform> query = new QueryWrapper<>();
                query.eq("role_id",roleId);
                // The role's links to all of its platforms are removed, not just the link to this
                // platform.
                sysRolePlatformMapper.delete(query);
                if (total == 1) {
                    return JsonResultT.success("删除成功!");
                }
                successTotal++;

            }
            return JsonResultT.success("操作 " + total + "条数据,删除成功:" + successTotal + "条");
        } else {
            return JsonResultT.failure("未找到相关数据!");
        }
    }

    /**
     * rollbackFor Exception also rolls back on checked exceptions, unlike the default rule on the
     * other grant, which covers runtime exceptions only.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public JsonResultT grant(Long id, Long platformId, List<Long> resourceIds, boolean isSuper) {

        RoleDto role = baseMapper.findRole(id, platformId);
        Assert.notNull(role, "角色不存在");

        if(!isSuper&&role.getRoleType()==1){
            return JsonResultT.failure("该角色,不可操作");
        }

        //判断越权
        List<SysResource> sysResources = sysResourceMapper.listByResourceIdsPlatformId(
                resourceIds, platformId);
        // Same null, count-match and replace-all rules as the other grant method.
        if (resourceIds != null) {
            if (sysResources == null
                    || sysResources.size() != resourceIds.size()) {
                return JsonResultT.failure("非法越权操作");
            }
            baseMapper.deleteRoleResource(role.getId());
            for (Long rid : resourceIds) {
                if (rid != 0) {
                    baseMapper.insertRoleResource(role.getId(), rid);
                }
            }
        }
        return JsonResultT.success();
    }

    @Override
    public List<RoleDto> listAll(Long platformId) {
        // Returns the roles linked to the platform, with no paging.
        return baseMapper.findRoleByPlatformId(platformId);
    }

    /**
     * 判断角色key 是否存在
     * @param roleKey
     */
    private void checkRoleKey(String roleKey) {
        QueryWrapper<SysRole> queryWrapper = new QueryWrapper<>();
        // The match is on role_key alone, so a role using the same key on any platform counts as a
        // duplicate.
        queryWrapper.eq("role_key",roleKey);
        SysRole one = this.getOne(queryWrapper);
        if(one != null){
            throw new ParamException("角色key已存在!");
        }
    }
}
