/*
 * Defines department management on top of the MyBatis-Plus IService: a filtered list, plus create,
 * update, lookup by id and batch delete. The write and lookup methods return their outcome wrapped
 * in JsonResultT.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysDepart;
import com.midarix.param.system.DepartCreateBean;
import com.midarix.param.system.DepartQueryBean;
import com.midarix.param.system.DepartUpdateBean;
import com.midarix.util.JsonResultT;

import java.util.List;

public interface ISysDepartService extends IService<SysDepart> {

    List<SysDepart> list(DepartQueryBean queryBean);

    JsonResultT<Boolean> create(DepartCreateBean createBean);

    JsonResultT<Boolean> update(DepartUpdateBean updateBean);

    JsonResultT<SysDepart> findById(Long id);

    /**
     * Returns a raw JsonResultT, so callers get no compile-time type for its payload.
     */
    JsonResultT deleteBatch(List<Long> ids);
}
