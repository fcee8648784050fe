/*
 * Declares SysResource operations beyond IService CRUD in two sets: list, create, update, findById
 * and deleteBatch without a platform argument, and same-named overloads that add a platform id.
 * Resources can also be looked up by user id or by role id. Results are mostly wrapped in
 * JsonResultT.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysResource;
import com.midarix.param.system.ResourceCreateBean;
import com.midarix.param.system.ResourceQueryBean;
import com.midarix.param.system.ResourceUpdateBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.ResourceDto;

import java.util.List;

public interface ISysResourceService extends IService<SysResource> {
    JsonResultT<List<ResourceDto>> list(ResourceQueryBean queryBean);

    JsonResultT create(ResourceCreateBean createBean);

    JsonResultT update(ResourceUpdateBean updateBean);

    JsonResultT<SysResource> findById(Long id);

    JsonResultT deleteBatch(List<Long> ids);

    /**
     * Unlike findByUserId, this user-id overload returns an untyped JsonResultT instead of a plain
     * list.
     */
    JsonResultT list(Long userId);

    List<ResourceDto> findByUserId(Long userId);

    JsonResultT<List<ResourceDto>> listResource(ResourceQueryBean queryBean, List<Long> platformId);

    JsonResultT listResourceByRoleId(Long roleId, List<Long> platformId);

    JsonResultT<ResourceDto> findByIdPlatformId(Long id, Long platformId);

    JsonResultT<Boolean> create(ResourceCreateBean createBean, Long platformId);

    JsonResultT<Boolean> update(ResourceUpdateBean updateBean, Long platformId);

    JsonResultT<ResourceDto> findById(Long id, Long platformId);

    JsonResultT deleteBatch(List<Long> ids, Long platformId);

}
