/*
 * Authenticates username and password logins that carry a platform key. All three values go to the
 * user service's login call, and the returned AuthUser becomes the principal. This realm grants no
 * roles or permissions of its own.
 */
package com.midarix.shiro.realm;

import com.midarix.service.system.ISysUserService;
import com.midarix.shiro.UsernamePasswordPlatformKey;
import com.midarix.vo.system.AuthUser;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LoginShiroRealm extends AuthorizingRealm {

    private static final Logger log = LoggerFactory.getLogger(LoginShiroRealm.class);

    @Autowired
    private ISysUserService authService;

    @Override
    public boolean supports(AuthenticationToken token) {
        // Only UsernamePasswordPlatformKey tokens reach this realm, while JWT tokens go to
        // JWTShiroRealm.
        return token instanceof UsernamePasswordPlatformKey;
    }


    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // Always empty, so a subject known only through this realm holds no roles or permissions.
        return new SimpleAuthorizationInfo();
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
        UsernamePasswordPlatformKey userPasswordToken = (UsernamePasswordPlatformKey) token;
        String username = userPasswordToken.getUsername();
        // The char array is turned into a String because login takes the password together with
        // the username and platform key.
        String password = new String(userPasswordToken.getPassword());
        String platformKey = userPasswordToken.getPlatformKey();
        // 1. 用户认证
        try {
            AuthUser user = authService.login(username, password,platformKey);
            // 2. 构建用户认证信息
            return new SimpleAuthenticationInfo(user, userPasswordToken.getCredentials(), "loginShiroRealm");
        }catch (Exception e){
            // Any exception thrown by login becomes an AuthenticationException with the same
            // message, so Shiro reports a failed login.
            throw new AuthenticationException(e.getMessage());
        }
    }

}
