/*
 * Declares organization lookups on top of the MyBatis-Plus generic IService: the organizations
 * tied to one user, and the IDs found under a parent.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.Organization;
import com.midarix.vo.system.OrganizationDto;

import java.util.List;
import java.util.Set;

public interface IOrganizationService extends IService<Organization> {
	List<OrganizationDto> listOrganizationByUserId(Long userId);
	Set<Long> getOrganizationByParentId(Long parentId);
}
