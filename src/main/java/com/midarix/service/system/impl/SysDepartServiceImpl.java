/*
 * Serves SysDepart CRUD through the MyBatis-Plus ServiceImpl base, copying fields from request
 * beans onto entities and wrapping outcomes in JsonResultT. Listing applies a name LIKE filter
 * only when the name is not blank, and always sorts by the sort column ascending. Update loads the
 * row first so that a missing id gets its own message. Batch delete removes the rows it finds one
 * at a time and reports how many succeeded.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysDepart;
import com.midarix.mapper.system.SysDepartMapper;
import com.midarix.param.system.DepartCreateBean;
import com.midarix.param.system.DepartQueryBean;
import com.midarix.param.system.DepartUpdateBean;
import com.midarix.service.system.ISysDepartService;
import com.midarix.util.JsonResultT;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SysDepartServiceImpl extends ServiceImpl<SysDepartMapper, SysDepart> implements ISysDepartService {
    @Override
    public List<SysDepart> list(DepartQueryBean queryBean) {
        QueryWrapper<SysDepart> queryWrapper = new QueryWrapper<>();

        if (StringUtils.isNotBlank(queryBean.getName())) {
            // like matches the name anywhere in the name column; a null or blank name leaves the
            // list unfiltered.
            queryWrapper.like("name", queryBean.getName());
        }
        queryWrapper.orderByAsc("sort");
        List<SysDepart> list = list(queryWrapper);
        return list;
    }

    @Override
    public JsonResultT<Boolean> create(DepartCreateBean createBean) {
        SysDepart depart = new SysDepart();
        depart.setParentId(createBean.getParentId());
        depart.setName(createBean.getName());
        depart.setSort(createBean.getSort());
        depart.setStatus(createBean.getStatus());
        depart.setRemark(createBean.getRemark());
        boolean flag = save(depart);
        if (flag) {
            return JsonResultT.success(true);
        }
        return JsonResultT.failure(JsonResultT.FAILURE, "添加失败", false);
    }

    @Override
    public JsonResultT<Boolean> update(DepartUpdateBean updateBean) {
        // Loading first lets an unknown id return 部门不存在 rather than the generic failure; fields
        // not copied below keep their stored values.
        SysDepart depart = getById(updateBean.getId());
        if (depart != null) {
            depart.setName(updateBean.getName());
            depart.setParentId(updateBean.getParentId());
            depart.setSort(updateBean.getSort());
            depart.setStatus(updateBean.getStatus());
            depart.setRemark(updateBean.getRemark());
            boolean flag = updateById(depart);
            if (flag) {
                return JsonResultT.success(true);
            }
            return JsonResultT.failure(JsonResultT.FAILURE, "添加失败", false);
        } else {
            return JsonResultT.failure(JsonResultT.FAILURE, "部门不存在", false);
        }
    }

    @Override
    public JsonResultT<SysDepart> findById(Long id) {
        SysDepart depart = getById(id);
        // getById yields null for an unknown id, and that null is still wrapped as a success.
        return JsonResultT.success(depart);
    }

    @Override
    public JsonResultT deleteBatch(List<Long> ids) {
        // Totals come from the requested ids, not from the rows found; for example, ids [1,2,3]
        // where only rows 1 and 2 exist reports 3 operated and 2 deleted.
        int totol = ids.size();
        int successTotle = 0;
        List<SysDepart> departList = list(new QueryWrapper<SysDepart>().in("id", ids));
        if (departList != null && departList.size() > 0) {
            for (SysDepart depart : departList) {
                boolean flag = removeById(depart.getId());
                if (flag) {
                    // With exactly one requested id, the first successful removal returns at once
                    // with the short message; duplicate ids such as [5,5] make totol 2, so one
                    // found row reports 2 operated and 1 deleted.
                    if (totol == 1) {
                        return JsonResultT.success("删除成功!");
                    } else {
                        successTotle++;
                    }
                }
            }
            return JsonResultT.success("操作 " + totol + "条数据,删除成功:" + successTotle + "条");
        } else {
            // Reached whenever the in-query finds no rows for any of the ids.
            return JsonResultT.failure("未找到相关数据!");
        }
    }
}
