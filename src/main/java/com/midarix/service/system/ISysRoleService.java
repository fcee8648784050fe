/*
 * Declares SysRole operations beyond IService CRUD: paging, creation, lookup, update, batch
 * deletion and granting, most also overloaded with a platform id argument. Update and grant take
 * an isSuper flag. Creation takes a list of platform ids. Role lists can be fetched per user or
 * per platform.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysRole;
import com.midarix.param.system.RoleCreateBean;
import com.midarix.param.system.RoleGrantUpdateBean;
import com.midarix.param.system.RoleQueryBean;
import com.midarix.param.system.RoleUpdateBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.RoleDto;

import java.util.List;

public interface ISysRoleService extends IService<SysRole> {

    IPage<SysRole> findPage(RoleQueryBean queryBean);

    JsonResultT create(RoleCreateBean createBean, List<Long> platformIds);

    SysRole findById(Long id);

    JsonResultT update(RoleUpdateBean updateBean, boolean isSuper);

    JsonResultT deleteBatch(List<Long> ids);

    JsonResultT grant(RoleGrantUpdateBean grantBean, boolean isSuper);

    JsonResultT findList(Long roleId, String name);

    List<RoleDto> findByUserId(Long userId);

    JsonResultT<RoleDto> findById(Long id, Long platformId);

    /**
     * This overload takes both a platformKey and a platformId.
     */
    JsonResultT<RoleDto> findById(Long id, String platformKey, Long platformId);

    IPage<SysRole> findPage(RoleQueryBean queryBean, Long platformId);

    JsonResultT update(RoleUpdateBean updateBean, boolean isSuper, Long platformId);

    JsonResultT deleteBatch(List<Long> ids, Long platformId);

    /**
     * The platform-scoped grant takes the role id, platform id and resource ids as separate
     * arguments instead of a RoleGrantUpdateBean.
     */
    JsonResultT grant(Long roleId, Long platformId, List<Long> resourceIds, boolean isSuper);


    List<RoleDto> listAll(Long platformId);
}
