/*
 * Adds to the generic user-role service one call that removes a user's role links.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysUserRole;

public interface ISysUserRoleService extends IService<SysUserRole> {

    void deleteRoleByUserId(Long userId);

}
