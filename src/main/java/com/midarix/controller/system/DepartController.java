/*
 * Serves department endpoints under /depart. Each handler takes the request data, sometimes
 * reshapes it (the path id goes into the update bean, a comma list becomes ids) and passes it to
 * the department service. The class-level annotation requires an authenticated subject on every
 * endpoint, and every endpoint except findById also checks a depart:* permission. The SystemLog
 * aspect records each call with its operation type.
 */
package com.midarix.controller.system;

import com.midarix.aspect.SystemLog;
import com.midarix.controller.BaseController;
import com.midarix.entity.system.SysDepart;
import com.midarix.param.system.DepartCreateBean;
import com.midarix.param.system.DepartQueryBean;
import com.midarix.param.system.DepartUpdateBean;
import com.midarix.service.system.ISysDepartService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 部门功能
 */
@RestController
@Api(tags = "系统管理-部门模块")
@CrossOrigin(origins = "*",allowedHeaders = "*")
@RequestMapping("depart")
@RequiresAuthentication
public class DepartController extends BaseController {

    /**
     * Every handler in this controller passes its work to this injected service.
     */
    @Autowired
    private ISysDepartService departService;


    /**
     * 部门列表
     * @param queryBean
     * @return
     */
    @ApiOperation("部门列表")
    @GetMapping("/list")
    @RequiresPermissions("depart:list")
    @SystemLog(module = "系统管理", methods = "部门列表",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<List<SysDepart>> list(DepartQueryBean queryBean){
        // The service returns a plain list, so it is wrapped in a success result here; the other
        // handlers return the service's JsonResultT directly.
        return JsonResultT.success(departService.list(queryBean));
    }


    /**
     * 根据id获取部门信息
     * @param id
     * @return
     */
    @ApiOperation("根据id获取部门信息")
    @GetMapping("findById/{id}")
    @SystemLog(module = "系统管理", methods = "查看部门",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<SysDepart> findById(@PathVariable Long id){
        // Only authentication guards this endpoint; no permission string is checked for viewing a
        // single department.
        return departService.findById(id);
    }

    /**
     * 添加部门
     * @param createBean
     * @return
     */
    @ApiOperation("添加部门")
    @PostMapping("create")
    @RequiresPermissions("depart:create")
    @SystemLog(module = "系统管理", methods = "添加部门",logType = LogType.OPERA,operateType = OperateType.CREATE)
    public JsonResultT create(@RequestBody DepartCreateBean createBean){
        return departService.create(createBean);
    }

    /**
     * 修改部门信息
     * @param id
     * @param updateBean
     * @return
     */
    @ApiOperation("修改部门")
    @PostMapping("update/{id}")
    @RequiresPermissions("depart:update")
    @SystemLog(module = "系统管理", methods = "修改部门",logType = LogType.OPERA,operateType = OperateType.UPDATE)
    public JsonResultT update(@PathVariable("id") Long id, @RequestBody DepartUpdateBean updateBean){
        // The id from the path overwrites any id in the body, so the service receives the id named
        // in the URL.
        updateBean.setId(id);
        return departService.update(updateBean);
    }

    /**
     * 批量删除部门信息
     * id 之间用统一用逗号分隔
     * @param ids
     * @return
     */
    @ApiOperation("批量删除部门信息")
    @PostMapping("deleteBatch/{ids}")
    @RequiresPermissions("depart:deleteBatch")
    @SystemLog(module = "系统管理", methods = "删除部门",logType = LogType.OPERA,operateType = OperateType.DELETE)
    public JsonResultT deleteBatch(@PathVariable String ids){
        // Splits the path segment on commas and trims each piece, so "3, 7,9" gives [3, 7, 9]. A
        // trailing comma is dropped by split, and duplicates stay in the list. An empty piece, as
        // in "3,,9", or any non-number throws NumberFormatException before the service is called.
        List<Long> idList = Arrays.stream(ids.split(",")).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        return departService.deleteBatch(idList);
    }
}
