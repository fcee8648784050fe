/*
 * Removes role-to-resource links by resource id, deleting every link row for the given resources
 * whatever role it belongs to.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysRoleResource;
import com.midarix.mapper.system.SysRoleResourceMapper;
import com.midarix.service.system.ISysRoleResourceService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 系统角色资源
 */
@Service
public class SysRoleResourceServiceImpl extends ServiceImpl<SysRoleResourceMapper, SysRoleResource> implements ISysRoleResourceService {

    @Override
    public void deleteResourceRelation(List<Long> ids) {
        // Though named update, this wrapper only holds the WHERE condition for the delete below.
        LambdaQueryWrapper<SysRoleResource> update = new LambdaQueryWrapper<>();
        update.in(SysRoleResource::getResourceId, ids);
        // One delete statement removes all link rows whose resource id appears in ids.
        baseMapper.delete(update);
    }
}
