/*
 * Returns every platform from the platform service as a success-wrapped list at /platform/list.
 * Only authenticated callers can reach it, and the SystemLog aspect records each call.
 */
package com.midarix.controller.system;

import com.midarix.aspect.SystemLog;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.system.PlatformDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台表 前端控制器
 * </p>
 */
@Api(tags = "系统管理-平台管理")
@RestController
@RequestMapping("/platform")
@RequiresAuthentication
public class PlatformController {

    /**
     * This injected service is the only collaborator; the controller does not extend
     * BaseController and never reads the caller's platform ids.
     */
    @Autowired
    private ISysPlatformService platformService;

    /**
     * 平台列表查询
     * @return
     */
    @ApiOperation("平台列表查询")
    @GetMapping("/list")
    @SystemLog(module = "平台管理", methods = "平台信息列表查询",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<List<PlatformDto>> list(){
        // No query parameters are taken; listAll is called without a filter, and its list is
        // wrapped in a success result.
        return JsonResultT.success(platformService.listAll());
    }

}
