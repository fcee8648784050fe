/*
 * Manages system resources (rows linked to a parent by parentId) with two groups of methods: one
 * ignores platforms, and the other takes platform ids and limits every query to them. The list
 * methods load matching rows, then walk each row's parent chain upward so that ancestors of the
 * matches are returned too, collecting everything into one set before mapping to DTOs. Deletes
 * first remove role-resource links through the role-resource service, then remove rows one at a
 * time. The platform-scoped update checks that the resource belongs to the caller's platform,
 * fixes the platform id, and hands off to the unscoped update.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.BaseEntity;
import com.midarix.entity.system.SysPlatform;
import com.midarix.entity.system.SysResource;
import com.midarix.mapper.system.SysPlatformMapper;
import com.midarix.mapper.system.SysResourceMapper;
import com.midarix.param.system.ResourceCreateBean;
import com.midarix.param.system.ResourceQueryBean;
import com.midarix.param.system.ResourceUpdateBean;
import com.midarix.service.system.ISysResourceService;
import com.midarix.service.system.ISysRoleResourceService;
import com.midarix.util.DtoEntityUtil;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.ResourceDto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 系统资源
 */
@Service
public class SysResourceServiceImpl extends ServiceImpl<SysResourceMapper, SysResource> implements ISysResourceService {

    /**
     * 平台mapper
     */
    @Autowired
    private SysPlatformMapper sysPlatformMapper;

    /**
     * 资源角色接口
     */
    @Autowired
    private ISysRoleResourceService iSysRoleResourceService;

    /**
     * The name filter is a LIKE match and is optional; with a blank name, every resource is
     * loaded.
     */
    @Override
    public JsonResultT<List<ResourceDto>> list(ResourceQueryBean queryBean) {
        QueryWrapper<SysResource> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotBlank(queryBean.getName())) {
            queryWrapper.like("name",queryBean.getName());
        }
        queryWrapper.orderByAsc("sort");
        List<SysResource> resourceList = this.list(queryWrapper);
        // Seeded with the direct matches so that the upward walk does not add them a second time.
        Set<SysResource> result = new HashSet<>(resourceList);
        // A null platform list means ancestors are followed across all platforms.
        resourceList.forEach(item -> recursionResource(item,null,result));
        List<ResourceDto> trans = DtoEntityUtil.mapList(result, ResourceDto.class);
        return JsonResultT.success(trans);
    }

    /**
     * 递归查询资源
     * @param sysResource
     * @param result
     */
    private void recursionResource(SysResource sysResource, List<Long> platformId, Set<SysResource> result) {
        LambdaQueryWrapper<SysResource> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Looks up the single row whose id equals this resource's parentId, which is its parent.
        lambdaQueryWrapper.eq(BaseEntity::getId,sysResource.getParentId());
        if (!CollectionUtils.isEmpty(platformId)){
            lambdaQueryWrapper.in(SysResource::getPlatformId,platformId);
        }
        List<SysResource> list = this.list(lambdaQueryWrapper);
        list.forEach(item -> {
            // Stops at an ancestor that is already collected, so shared ancestors are walked once.
            // For example, if A and B both sit under C, A's walk adds C and C's parents, and B's
            // walk stops at C.
            if (result.contains(item)){
                return;
            }
            result.add(item);
            recursionResource(item,platformId,result);
        });
    }

    @Override
    public JsonResultT create(ResourceCreateBean createBean) {
        // The platform must exist, otherwise nothing is saved and a failure is returned.
        SysPlatform sysPlatform = sysPlatformMapper.selectById(createBean.getPlatformId());
        if (sysPlatform == null){
            return JsonResultT.failure("平台id传入有误");
        }
        SysResource resource = new SysResource();
        resource.setParentId(createBean.getParentId());
        resource.setName(createBean.getName());
        resource.setSourceKey(createBean.getSourceKey());
        resource.setType(createBean.getType());
        resource.setTarget(createBean.getTarget());
        resource.setSourceUrl(createBean.getSourceUrl());
        resource.setLevel(createBean.getLevel());
        resource.setSort(createBean.getSort());
        resource.setIcon(createBean.getIcon());
        resource.setIsHide(createBean.getIsHide());
        resource.setDescription(createBean.getDescription());
        resource.setPlatformId(createBean.getPlatformId());
        this.save(resource);
        return JsonResultT.success();
    }

    @Override
    public JsonResultT update(ResourceUpdateBean updateBean) {
        // Every field below is overwritten from the bean, so a null in the bean clears the stored
        // value.
        SysResource resource = this.getById(updateBean.getId());
        if (resource == null){
            return JsonResultT.failure("数据不存在!");
        }
        resource.setParentId(updateBean.getParentId());
        resource.setName(updateBean.getName());
        resource.setSourceKey(updateBean.getSourceKey());
        resource.setType(updateBean.getType());
        resource.setTarget(updateBean.getTarget());
        resource.setSourceUrl(updateBean.getSourceUrl());
        resource.setLevel(updateBean.getLevel());
        resource.setSort(updateBean.getSort());
        resource.setIcon(updateBean.getIcon());
        resource.setIsHide(updateBean.getIsHide());
        resource.setDescription(updateBean.getDescription());
        resource.setPlatformId(updateBean.getPlatformId());
        this.updateById(resource);
        return JsonResultT.success(true);
    }

    @Override
    public JsonResultT<SysResource> findById(Long id) {
        SysResource sysResource = this.getById(id);
        if (sysResource == null){
            return JsonResultT.failure("数据不存在!");
        }
        return JsonResultT.success(sysResource);
    }

    @Override
    public JsonResultT deleteBatch(List<Long> ids) {
        // total counts the requested ids, including ids that match no row.
        int total = ids.size();
        int successTotal = 0;
        List<SysResource> resourceList = this.list(new LambdaQueryWrapper<SysResource>()
                .in(BaseEntity::getId, ids));

        if (resourceList == null || resourceList.size() <= 0) {
            return JsonResultT.failure("未找到相关数据!");
        }
        // 解除资源关联
        iSysRoleResourceService.deleteResourceRelation(ids);

        for (SysResource resource : resourceList) {

            this.removeById(resource.getId());

            // With exactly one requested id, the call returns right after the first removal with a
            // short message. For ids [1,2,3] with 3 missing, the reply reads "操作 3条数据,删除成功:2条".
            if (total == 1) {
                return JsonResultT.success("删除成功!");
            }
            successTotal++;
        }

        return JsonResultT.success("操作 " + total + "条数据,删除成功:" + successTotal + "条");
    }

    @Override
    public JsonResultT list(Long roleId) {
        // Returns the full resource list together with the ids granted to the role, so the caller
        // can mark which ones the role holds.
        List<Long> resourceIds = baseMapper.findResourceIdByRoleId(roleId);
        List<ResourceDto> resourceDtos = baseMapper.findList();
        Map<String,Object> map = new HashMap<>();
        map.put("resourceList",resourceDtos);
        map.put("resourceIds", resourceIds);
        return JsonResultT.success(map);
    }

    @Override
    public List<ResourceDto> findByUserId(Long id) {
        return baseMapper.findByUserId(id);
    }


    /**
     * 管理后台查询资源列表
     * @param queryBean
     * @return
     */
    @Override
    public JsonResultT<List<ResourceDto>> listResource(ResourceQueryBean queryBean, List<Long>platformId) {
        QueryWrapper<SysResource> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotBlank(queryBean.getName())) {
            queryWrapper.like("name",queryBean.getName());
        }
        // The same platform list is passed to the parent walk, so ancestors outside these
        // platforms are not added.
        queryWrapper.in("platform_id",platformId);
        queryWrapper.orderByAsc("sort");
        List<SysResource> resourceList = this.list(queryWrapper);
        Set<SysResource> result = new HashSet<>(resourceList);
        resourceList.forEach(item -> recursionResource(item,platformId,result));
        List<ResourceDto> trans = DtoEntityUtil.mapList(result, ResourceDto.class);
        return JsonResultT.success(trans);
    }

    /**
     * 根据角色id与平台id查询
     * @param roleId
     * @param platformId
     * @return
     */
    @Override
    public JsonResultT listResourceByRoleId(Long roleId, List<Long> platformId) {
        // Same pairing as list(roleId), but both the granted ids and the resource list are limited
        // to the given platforms.
        Set<Long> resourceIds = baseMapper.findResourceIdByRoleIdPlatformId(roleId,platformId);
        List<ResourceDto> resourceDtos = baseMapper.listResourceByPlatformId(platformId);
        Map<String,Object> map = new HashMap<>();
        map.put("resourceList",resourceDtos);
        map.put("resourceIds", resourceIds);
        return JsonResultT.success(map);
    }

    /**
     * 根据权限id号查询指定权限信息
     * @param resourceId
     * @param platformId
     * @return
     */
    @Override
    public JsonResultT<ResourceDto> findByIdPlatformId(Long resourceId, Long platformId) {
       // When no resource matches both ids, success is returned with null data.
       return JsonResultT.success(baseMapper.findByResourceIdPlatformId(resourceId,platformId));
    }

    /**
     * 创建资源
     * @param createBean
     * @param platformId
     * @return
     */
    @Override
    public JsonResultT<Boolean> create(ResourceCreateBean createBean, Long platformId) {
        //参数是否合法
        if (createBean.getPlatformId().equals(platformId)){
            SysResource sysResource = new SysResource();
            // Copies properties with matching names, so the stored platform id is the one that was
            // just checked against the caller's.
            BeanUtils.copyProperties(createBean,sysResource);
            this.save(sysResource);
            return JsonResultT.success();
        }
        // A bean whose platform differs from the caller's is rejected with false data.
        return JsonResultT.failure(JsonResultT.FAILURE,"非法越权",false);
    }

    /**
     * 跟新权限数据
     * @param updateBean
     * @param platformId
     * @return
     */
    @Override
    public JsonResultT<Boolean> update(ResourceUpdateBean updateBean, Long platformId) {
        // Finds the resource only if it belongs to the caller's platform.
        ResourceDto resourceDto = baseMapper.findByResourceIdPlatformId(updateBean.getId(), platformId);
        if (resourceDto != null){
            // 资源保留在当前平台
            updateBean.setPlatformId(platformId);
            // The platform id is forced to the caller's, so this path cannot move a resource to
            // another platform. The unscoped update then reloads the row by id.
            return this.update(updateBean);
        }
        return JsonResultT.failure(JsonResultT.FAILURE,"找不到相应资源",false);
    }

    /**
     * 根据权限id查询
     * @param id
     * @param platformId
     * @return
     */
    @Override
    public JsonResultT<ResourceDto> findById(Long id, Long platformId) {
        // A resource not found on this platform is returned as success with null data.
        ResourceDto resourceDto = baseMapper.findByResourceIdPlatformId(id, platformId);
        return JsonResultT.success(resourceDto);
    }

    /**
     * 批量删除资源
     * @param ids
     * @param platformId
     * @return
     */
    @Override
    public JsonResultT deleteBatch(List<Long> ids, Long platformId) {
        int total = ids.size();
        int successTotal = 0;
        // Only rows that match both the ids and the platform are loaded; ids on other platforms
        // are ignored.
        List<SysResource> resourceList = baseMapper.listByResourceIdsPlatformId(ids,platformId);
        if (resourceList == null || resourceList.size() <= 0) {
            return JsonResultT.failure("未找到相关数据!");
        }
        // 解除资源关联
        iSysRoleResourceService.deleteResourceRelation(resourceList.stream().map(SysResource::getId).collect(Collectors.toList()));

        for (SysResource resource : resourceList) {
            this.removeById(resource.getId());
            // total still counts the requested ids, so a single-id request returns after its first
            // removal.
            if (total == 1) {
                return JsonResultT.success("删除成功!");
            }
            successTotal++;
        }
        return JsonResultT.success("操作 " + total + "条数据,删除成功:" + successTotal + "条");
    }
}
