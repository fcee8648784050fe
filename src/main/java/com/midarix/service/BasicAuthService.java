/*
 * Logs users in and out through Apache Shiro and issues a JWT on login. login checks the platform
 * key, authenticates the current Subject with username, password and platform key, signs a token
 * holding the username, and returns it with the user's grant data. logout requires an
 * authenticated Subject, passes a map built from the principal to jwtUtils.unSign, then logs the
 * Subject out.
 */
package com.midarix.service;

import com.midarix.entity.system.SysPlatform;
import com.midarix.exception.ParamException;
import com.midarix.param.system.LoginForm;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.service.system.ISysUserService;
import com.midarix.shiro.JWTProperties;
import com.midarix.shiro.JWTUtils;
import com.midarix.shiro.UsernamePasswordPlatformKey;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.AuthUser;
import com.midarix.vo.system.AuthUserAllPlatformDto;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class BasicAuthService {

    @Autowired
    private JWTUtils jwtUtils;
    @Autowired
    JWTProperties jwtProperties;
    @Autowired
    private ISysUserService authService;
    @Autowired
    private ISysPlatformService iSysPlatformService;



    /**
     * 登陆
     *
     * @param form LoginForm
     * @return JsonResultT<AuthUserAllPlatformDto> 用户全部授权信息
     */
    public JsonResultT<AuthUserAllPlatformDto> login(LoginForm form) {
        // The platform key is checked first, so an unknown key fails with ParamException before
        // any authentication is attempted.
        SysPlatform sysPlatform = iSysPlatformService.getPlatFormByPlatformKey(form.getPlatformKey());
        if (sysPlatform == null) {
            throw new ParamException("平台key传入有误");
        }
        Subject subject = SecurityUtils.getSubject();
        // subject.login throws on failed authentication, so the lines below run only for an
        // authenticated user; the cast below expects the principal to be an AuthUser.
        subject.login(new UsernamePasswordPlatformKey(form.getUsername(), form.getPassword(), form.getPlatformKey()));
        AuthUser user = (AuthUser) subject.getPrincipal();

        // jwt个性化定制
        // 添加些个性化数据
        HashMap<String, String> maps = new HashMap<>();
        maps.put("username", user.getUserName());
        // The token carries only the username claim, with expiry taken from jwtProperties.
        String token = jwtUtils.sign(maps, jwtProperties.getTokenExpireDuration());
        log.info("login success,userId:{}", user.getId());
        AuthUserAllPlatformDto userAllGrant = this.authService.getUserAllGrant(user);
        userAllGrant.setToken(token);
        return JsonResultT.success(userAllGrant);
    }

    /**
     * 登出
     */
    public JsonResultT logout() {
        Subject subject = SecurityUtils.getSubject();
        // Logging out without an authenticated Subject throws instead of returning success.
        if (!subject.isAuthenticated()) {
            throw new AuthenticationException("用户未登录");
        }
        AuthUser user = (AuthUser) subject.getPrincipal();
        Map<String, String> maps = jwtUtils.userTransMap(user);
        // unSign runs before the Shiro logout, while the principal is still available.
        jwtUtils.unSign(maps);
        SecurityUtils.getSubject().logout();
        log.info("logout,userId:{}", user.getId());
        return JsonResultT.success();
    }

    /**
     * 账号登录
     */
    @SneakyThrows
    public AuthUser login(String username, String password, String platformKey){
        // @SneakyThrows lets checked exceptions from authService.login propagate undeclared; this
        // path neither touches the Subject nor issues a token.
        return authService.login(username,password,platformKey);
    }

    /**
     * 获取当前用户
     *
     * @return AuthUser
     */
    public AuthUser getAuthUser() {
        // Shiro returns null when the Subject has no identity, so callers may get null.
        return (AuthUser) SecurityUtils.getSubject().getPrincipal();
    }
}
