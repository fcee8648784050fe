/*
 * Extends the generic role-resource service with one bulk removal that takes a list of IDs.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysRoleResource;

import java.util.List;

public interface ISysRoleResourceService extends IService<SysRoleResource> {
    void deleteResourceRelation(List<Long> ids);
}
