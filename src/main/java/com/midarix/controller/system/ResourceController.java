/*
 * Handles resources under /resource and scopes every service call by the caller's platform ids
 * from BaseController. Both list handlers pass the whole id list, while create, update, findById
 * and deleteBatch pass only its first element. Each handler sets the path id or parses the id
 * list, reads the platform scope and returns the resource service's JsonResultT unchanged. Every
 * endpoint needs authentication, all except findById also check a resource:* permission, and the
 * SystemLog aspect records each call.
 */
package com.midarix.controller.system;

import com.midarix.aspect.SystemLog;
import com.midarix.controller.BaseController;
import com.midarix.param.system.ResourceCreateBean;
import com.midarix.param.system.ResourceQueryBean;
import com.midarix.param.system.ResourceUpdateBean;
import com.midarix.service.system.ISysResourceService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.system.ResourceDto;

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
 * Both list handlers share the resource:list permission, and findById is guarded by authentication
 * alone.
 */
@RestController
@Api(tags = "系统管理-资源模块")
@CrossOrigin(origins = "*" , allowedHeaders = "*")
@RequestMapping("resource")
@RequiresAuthentication
public class ResourceController extends BaseController {

    /**
     * This injected service receives the platform scope on every call.
     */
    @Autowired
    private ISysResourceService resourceService;


    /**
     * 获取资源列表
     * @param queryBean
     * @return
     */
    @ApiOperation("获取资源列表")
    @GetMapping("list")
    @RequiresPermissions("resource:list")
    @SystemLog(module = "资源模块", methods = "获取资源列表",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<List<ResourceDto>> list(ResourceQueryBean queryBean){
        // The full platform id list is passed instead of its first element, and an empty list
        // reaches the service unchanged.
        List<Long> platformId = super.getCurrentPlatformId();
        return resourceService.listResource(queryBean,platformId);
    }

    /**
     * 角色绑定的资源列表
     * @param roleId
     * @return
     */
    @ApiOperation("角色绑定的资源列表")
    @GetMapping("list/{roleId}")
    @RequiresPermissions("resource:list")
    @SystemLog(module = "资源模块", methods = "角色绑定的资源列表",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT list(@PathVariable("roleId") Long roleId){
        // Scoped like list: all of the caller's platform ids go to the service together with the
        // role id from the path.
        List<Long> platformId = super.getCurrentPlatformId();
        return resourceService.listResourceByRoleId(roleId,platformId);
    }


    /**
     * 添加资源信息
     * @param createBean
     * @return
     */
    @ApiOperation("添加资源信息")
    @PostMapping("create")
    @RequiresPermissions("resource:create")
    @SystemLog(module = "资源模块", methods = "添加资源信息",logType = LogType.OPERA,operateType = OperateType.CREATE)
    public JsonResultT<Boolean> create(@RequestBody ResourceCreateBean createBean){
        // 添加资源信息需要根据具体的平台ID添加资源信息
        Long platformId = super.getCurrentPlatformId().get(0);
        // Only the first platform id reaches the service; get(0) above throws
        // IndexOutOfBoundsException when the caller has no platform id.
        return resourceService.create(createBean,platformId);
    }


    /**
     * 修改资源信息
     * @param id
     * @param updateBean
     * @return
     */
    @ApiOperation("修改资源信息")
    @PostMapping("update/{id}")
    @RequiresPermissions("resource:update")
    @SystemLog(module = "资源模块", methods = "修改资源信息",logType = LogType.OPERA,operateType = OperateType.UPDATE)
    public JsonResultT update(@PathVariable("id") Long id,@RequestBody ResourceUpdateBean updateBean){
        // The path id overwrites any id in the body before the platform is read and the service is
        // called.
        updateBean.setId(id);
        //修改资源 根据平台信息
        Long platformId = super.getCurrentPlatformId().get(0);
        return resourceService.update(updateBean,platformId);
    }

    /**
     * 根据ID查看资源信息
     * @param id
     * @return
     */
    @ApiOperation("根据ID查看资源信息")
    @GetMapping("findById/{id}")
    @SystemLog(module = "资源模块", methods = "查看资源信息",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<ResourceDto> findById(@PathVariable("id") Long id){
        //根据ID获取不同平台的资源信息
        Long platformId = super.getCurrentPlatformId().get(0);
        // A caller with several platforms has only the first passed here; an empty list throws
        // IndexOutOfBoundsException before the service runs.
        return resourceService.findById(id,platformId);
    }

    /**
     * 批量删除资源信息
     * id 之间用统一用逗号分隔
     * @param ids
     * @return
     */
    @ApiOperation("批量删除资源信息")
    @PostMapping("deleteBatch/{ids}")
    @RequiresPermissions("resource:deleteBatch")
    @SystemLog(module = "资源模块", methods = "批量删除资源信息",logType = LogType.OPERA,operateType = OperateType.DELETE)
    public JsonResultT deleteBatch(@PathVariable String ids){
        // "10, 11,12" parses to [10, 11, 12], and a trailing comma is dropped by split. An empty
        // or non-numeric piece throws NumberFormatException before the platform id is read.
        List<Long> idList = Arrays.stream(ids.split(",")).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        //根据平台信息进行删除
        Long platformId = super.getCurrentPlatformId().get(0);
        return resourceService.deleteBatch(idList,platformId);
    }
}
