/*
 * Stores and removes user-to-organization links: saveBatch turns one user id and a set of
 * organization ids into UserOrganization rows inserted as one batch, and deleteRelationByUserId
 * removes every row for a user.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.UserOrganization;
import com.midarix.mapper.system.UserOrganizationMapper;
import com.midarix.service.system.IUserOrganizationService;

import java.util.HashSet;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class UserOrganizationServiceImpl extends ServiceImpl<UserOrganizationMapper, UserOrganization>
        implements IUserOrganizationService {

    @Override
    public boolean saveBatch(Long userId, Set<Long> organizationIds) {
        // One entity per organization id, all with the same user id.
        Set<UserOrganization> userOrganizationSet = new HashSet<>();
        for (Long id : organizationIds) {
            UserOrganization userOrganization = new UserOrganization();
            userOrganization.setUserId(userId);
            userOrganization.setOrganizationId(id);
            userOrganizationSet.add(userOrganization);
        }
        return saveBatch(userOrganizationSet);
    }

    @Override
    public boolean deleteRelationByUserId(Long userId) {
        QueryWrapper<UserOrganization> delete = new QueryWrapper<>();
        delete.eq("user_id", userId);
        // remove returns false when no rows match, so false here can also mean the user had no
        // links.
        return remove(delete);
    }
}
