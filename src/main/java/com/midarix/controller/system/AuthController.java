/*
 * Exposes login and logout under /auth and passes each request straight to the injected auth
 * service, returning its JsonResultT unchanged. The SystemLog aspect records both calls as
 * login-type entries.
 */
package com.midarix.controller.system;

import com.midarix.aspect.SystemLog;
import com.midarix.param.system.LoginForm;
import com.midarix.service.BasicAuthService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.system.AuthUserAllPlatformDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  Auth---登录；
 * </p>
 */
@Api(tags = "Auth-登录")
@CrossOrigin(origins = "*",allowedHeaders = "*" )
@RestController
@RequestMapping("/auth")
public class AuthController {

    /**
     * Spring injects this service, and the controller holds no other state, so both endpoints
     * depend only on it.
     */
    @Autowired
    private BasicAuthService authService;
    /**
     * 用户登录
     * @param form
     * @return
     */
    @ApiOperation("用户登录")
    @PostMapping("/login")
    @SystemLog(module = "Auth模块", methods = "用户登录",logType = LogType.LOGIN,operateType = OperateType.EMPTY)
    public JsonResultT<AuthUserAllPlatformDto> login(@RequestBody LoginForm form){
        // Login has no RequiresAuthentication, so it can be reached without a session; the JSON
        // body goes to the service as it arrived.
        return authService.login(form);
    }

    /**
     * 用户注销
     * @return
     */
    @ApiOperation("用户注销")
    @PostMapping("/logout")
    @RequiresAuthentication
    @SystemLog(module = "Auth模块", methods = "用户注销",logType = LogType.LOGIN,operateType = OperateType.EMPTY)
    public JsonResultT<String> logout(){
        // Unlike login, logout needs an authenticated subject before the service is called.
        return authService.logout();
    }
}
