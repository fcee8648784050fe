/*
 * Serves a paged, filtered list of log records at GET /log/page to authenticated callers who hold
 * either the login-log or operation-log list permission. The query bean and a platform-key list
 * built from the caller's current platform are passed together to the log service, and its page is
 * wrapped in a success JsonResultT. Each call to this endpoint is itself recorded through
 * SystemLog as an operation-type query.
 */
package com.midarix.controller.system;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.aspect.SystemLog;
import com.midarix.controller.BaseController;
import com.midarix.param.system.SysLogInfoQueryBean;
import com.midarix.service.system.ISysLogInfoService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.system.SysLogInfoDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 日志
 * </p>
 *
 */
@Api(tags = "系统管理--日志管理")
@RestController
@RequestMapping("/log")
@RequiresAuthentication
public class LogInfoController extends BaseController {

    /**
     * Injected by Spring; it does the actual filtering and paging.
     */
    @Autowired
    private ISysLogInfoService iSysLogInfoService;

    /**
     * 日志模糊查询
     * @param queryBean
     * @return
     */
    @ApiOperation("日志模糊查询")
    @GetMapping("/page")
    @RequiresPermissions(value = {"loginLog:list","operationLog:list"}, logical = Logical.OR)
    @SystemLog(module = "日志模块", methods = "日志模糊查询",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<IPage<SysLogInfoDto>> page(SysLogInfoQueryBean queryBean){
        //只查询当前平台的日志
        List<String> platformKeys = new ArrayList<>();
        // The list holds exactly one key, taken per request from BaseController, so the service
        // receives a single platform scope.
        platformKeys.add(super.getCurrentPlatformKey());
        // The service's page object is returned as is inside the success wrapper.
        return JsonResultT.success(iSysLogInfoService.page(queryBean,platformKeys));
    }

}
