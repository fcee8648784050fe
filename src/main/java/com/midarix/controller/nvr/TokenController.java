/*
 * Lets only the configured account create or read back its own JWT under /token. At startup, init
 * seeds Redis with the configured token under that user's key if nothing is stored there.
 * createToken resolves the platform from the context path and logs the configured credentials into
 * the current Shiro subject. It then signs a JWT for the resulting principal's username. getToken
 * fetches a token through jwtUtils using the same single-entry "username" map. Both endpoints call
 * checkTokenUser first.
 */
package com.midarix.controller.nvr;

import com.midarix.aspect.SystemLog;
import com.midarix.entity.system.SysPlatform;
import com.midarix.exception.ParamException;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.shiro.JWTProperties;
import com.midarix.shiro.JWTUtils;
import com.midarix.shiro.UsernamePasswordPlatformKey;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.system.AuthUser;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.Duration;
import java.util.HashMap;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.UnauthorizedException;
import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "NVR-token")
@RestController
@RequestMapping("/token")
@RequiresAuthentication
public class TokenController {

    private static final Logger log = LoggerFactory.getLogger(TokenController.class);
    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * The only account whose principal may call these endpoints, and whose credentials createToken
     * logs in with.
     */
    @Value("${token.username}")
    private String username;

    @Value("${token.password}")
    private String password;

    /**
     * Initial token value that init writes to Redis when no token is stored for the configured
     * user.
     */
    @Value("${token.createed}")
    private String token;

    @Autowired
    private JWTUtils jwtUtils;

    @Autowired
    JWTProperties jwtProperties;

    @Autowired
    private ISysPlatformService iSysPlatformService;

    @Value("${server.servlet.context-path}")
    private String contextPath;

    @PostConstruct
    public void init() {
        // Drops the leading character so that, for example, "/nvr" becomes "nvr", the value later
        // passed as the platform key; an empty context path makes substring throw.
        contextPath=contextPath.substring(1);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("username", username);
        String token_key = jwtUtils.keyOfUserToken(maps);
        String token_value = redisTemplate.opsForValue().get(token_key);
        // Writes only when the stored value is blank, so an existing token survives restarts.
        if (StringUtils.isBlank(token_value)) {
            redisTemplate.opsForValue().set(token_key, token);
        }
    }
    @ApiOperation("创建token")
    @GetMapping("/createToken")
    @SystemLog(module = "token", methods = "创建token）", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<String> tokenCreate(){
        checkTokenUser();
        return createToken(username,password,contextPath);
    }

    @ApiOperation("获取以前生成的token")
    @GetMapping("/getToken")
    @SystemLog(module = "token", methods = "获取以前生成的token）", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<String> getToken() {
        checkTokenUser();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("username", username);
        return JsonResultT.success(jwtUtils.getToken(maps));
    }

    // 只有配置的账号本人可以创建、获取它的token
    private void checkTokenUser() {
        AuthUser user = (AuthUser) SecurityUtils.getSubject().getPrincipal();
        // Compares the logged-in principal's name with the configured username; any other user
        // gets UnauthorizedException.
        if (!username.equals(user.getUserName())) {
            throw new UnauthorizedException("无权操作该账号的token");
        }
    }

    private JsonResultT<String> createToken(String userName, String psd, String platformKey) {
        // The platform key must match a stored platform, otherwise ParamException is thrown before
        // any login is attempted.
        SysPlatform sysPlatform = iSysPlatformService.getPlatFormByPlatformKey(platformKey);
        if (sysPlatform == null) {
            throw new ParamException("平台key传入有误");
        }
        Subject subject = SecurityUtils.getSubject();
        // A failed Shiro login throws here, so no token is signed.
        subject.login(new UsernamePasswordPlatformKey(userName, psd, platformKey));
        AuthUser user = (AuthUser) subject.getPrincipal();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("username", user.getUserName());
        // 999999 days is about 2738 years.
        String token = jwtUtils.sign(maps, Duration.ofDays(999999));
        log.info("login success,userId:{}", user.getId());
        return JsonResultT.success(token);
    }

}
