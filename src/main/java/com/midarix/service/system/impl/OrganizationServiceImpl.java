/*
 * A Spring service that hands both organization queries straight to OrganizationMapper through the
 * baseMapper inherited from the MyBatis-Plus ServiceImpl, with no logic or caching of its own.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.Organization;
import com.midarix.mapper.system.OrganizationMapper;
import com.midarix.service.system.IOrganizationService;
import com.midarix.vo.system.OrganizationDto;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class OrganizationServiceImpl extends ServiceImpl<OrganizationMapper, Organization> implements IOrganizationService {

	@Override
	public List<OrganizationDto> listOrganizationByUserId(Long userId) {
		return baseMapper.listOrganizationByUserId(userId);
	}

	@Override
	public Set<Long> getOrganizationByParentId(Long parentId) {
		// The mapper's Set is returned unchanged, so its contents, order and null handling all
		// come from the mapper.
		return baseMapper.getOrganizationByParentId(parentId);
	}
}
