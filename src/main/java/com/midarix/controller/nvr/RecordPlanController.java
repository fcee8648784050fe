/*
 * REST endpoints under /recordPlan that create, look up, update, enable or disable, and delete
 * recording plans for an authenticated caller. Plans are addressed by their name string, passed as
 * a request parameter. Each handler forwards its arguments to the injected plan service and
 * returns that service's JsonResultT unchanged, with SystemLog recording each call as an operation
 * of the given type.
 */
package com.midarix.controller.nvr;

import com.midarix.aspect.SystemLog;
import com.midarix.param.nvr.record.DvrPlanCreateBean;
import com.midarix.service.nvr.IRecordPlanService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.nvr.record.DvrPlanDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "NVR-录制计划")
@RestController
@RequestMapping("/recordPlan")
@RequiresAuthentication
public class RecordPlanController {

    /**
     * Only dependency; every handler delegates to it and holds no state itself.
     */
    @Autowired
    private IRecordPlanService recordPlanService;

    @ApiOperation("创建一个录制计划")
    @PostMapping("/createDvrPlan")
    @SystemLog(module = "录制计划", methods = "创建一个录制计划", logType = LogType.OPERA, operateType = OperateType.CREATE)
    public JsonResultT<Boolean> createDvrPlan(@Valid @RequestBody DvrPlanCreateBean dvrPlanCreateBean){
       // @Valid checks the create bean's constraints before this call; a failing bean never
       // reaches the service.
       return recordPlanService.createDvrPlan(dvrPlanCreateBean);
    }

    @ApiOperation("根据录制计划名称查询录制计划")
    @ApiImplicitParam(name="name",value = "录制计划名称",required = true)
    @GetMapping("/getDvrPlan")
    @SystemLog(module = "录制计划", methods = "根据录制计划名称查询录制计划", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<List<DvrPlanDto>> getDvrPlan(@RequestParam String name){
       // The result is a list, passed on exactly as the service returns it.
       return recordPlanService.getDvrPlan(name);
    }

    @ApiOperation("根据录制计划名称修改录制计划")
    @ApiImplicitParams({
            // Documents the name query parameter and the JSON body that this update endpoint
            // takes.
            @ApiImplicitParam(name="name",value = "录制计划名称",dataType = "String",required = true),
            @ApiImplicitParam(name="dvrPlanCreateBean",value = "修改的录制计划参数",dataType = "DvrPlanCreateBean",required = true)})
    @PostMapping("/updateDvrPlanById")
    @SystemLog(module = "录制计划", methods = "根据录制计划名称修改录制计划", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<Boolean> updateDvrPlanById(@RequestParam("name") String name,@RequestBody DvrPlanCreateBean dvrPlanCreateBean){
       // The body has no @Valid here, so the bean's constraints are not checked at this layer,
       // unlike createDvrPlan.
       return recordPlanService.updateDvrPlanById(name,dvrPlanCreateBean);
    }

    @ApiOperation("启用或者禁用一个录制计划")
    @ApiImplicitParams({
            // Documents the name and enable parameters for the toggle endpoint.
            @ApiImplicitParam(name="name",value = "录制计划名称",dataType = "String",required = true),
            @ApiImplicitParam(name="enable",value = "启用还是禁用",dataType = "Boolean",required = true)})
    @GetMapping("/onOrOffDvrPlanById")
    @SystemLog(module = "录制计划", methods = "启用或者禁用一个录制计划", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<Boolean> onOrOffDvrPlanById(@RequestParam("name") String name, @RequestParam("enable") Boolean enable){
        // Both parameters are required; Spring converts enable from text such as "true" or
        // "false", and a missing or unconvertible value fails before the service is called.
        return recordPlanService.onOrOffDvrPlanById(name,enable);
    }

    @ApiOperation("根据录制计划名称删除一个录制计划")
    @ApiImplicitParam(name="name",value = "录制计划名称",dataType = "String",required = true)
    @GetMapping("/delDvrPlanById")
    @SystemLog(module = "录制计划", methods = "根据录制计划名称删除一个录制计划", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<Boolean> delDvrPlanById(@RequestParam String name){
        // The name is a required parameter, so a request without it is rejected before the service
        // is called.
        return recordPlanService.delDvrPlanById(name);
    }

}
