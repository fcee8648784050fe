/*
 * Spring service for user-role link records that inherits generic CRUD from MyBatis-Plus
 * ServiceImpl and adds deletion of one user's role links.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysUserRole;
import com.midarix.mapper.system.SysUserRoleMapper;
import com.midarix.service.system.ISysUserRoleService;

import org.springframework.stereotype.Service;

/**
 * 用户角色服务实现类
 *
 */
@Service
public class SysUserRoleServiceImpl extends
		ServiceImpl<SysUserRoleMapper, SysUserRole>
		implements
			ISysUserRoleService {

	@Override
	public void deleteRoleByUserId(Long id) {
		// Delegates to the mapper injected by ServiceImpl as baseMapper, so the delete query is
		// defined on SysUserRoleMapper.
		baseMapper.deleteRoleByUserId(id);
	}

}
