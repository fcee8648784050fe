/*
 * Manages user-to-organization links: it saves one user's set of organization IDs in a batch, or
 * deletes all of that user's links.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.UserOrganization;

import java.util.Set;

public interface IUserOrganizationService extends IService<UserOrganization> {

	boolean saveBatch(Long userId, Set<Long> organizations);
	boolean deleteRelationByUserId(Long userId);
}
