/*
 * Authenticates requests that carry a JWTToken and builds their roles and permissions for Shiro.
 * Authentication first rejects an expired token. It then loads the user named in the token for the
 * token's platform key and verifies the token against a map built from that user, and only then
 * checks the lock and delete flags. The loaded AuthUser becomes the principal. Authorization later
 * reads the role list and each role's resources straight from that principal, with no further
 * service call.
 */
package com.midarix.shiro.realm;

import com.midarix.service.system.ISysUserService;
import com.midarix.shiro.JWTToken;
import com.midarix.shiro.JWTUtils;
import com.midarix.vo.system.AuthUser;
import com.midarix.vo.system.ResourceDto;
import com.midarix.vo.system.RoleDto;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

public class JWTShiroRealm extends AuthorizingRealm {

    private static final Logger log = LoggerFactory.getLogger(JWTShiroRealm.class);

    /**
     * Set by Spring field injection, unlike jwtUtils, which arrives through the constructor.
     */
    @Autowired
    private ISysUserService authService;

    private final JWTUtils jwtUtils;

    public JWTShiroRealm(JWTUtils jwtUtils) {
        this.jwtUtils = jwtUtils;
    }

    @Override
    public boolean supports(AuthenticationToken token) {
        // Only JWTToken instances reach this realm, so tokens such as the
        // UsernamePasswordPlatformKey handled by LoginShiroRealm are never cast here.
        return token instanceof JWTToken;
    }

    //这里的权限认证信息（包括用户的角色信息 和访问的权限列表）这里我直接存进了user信息里
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        SimpleAuthorizationInfo simpleAuthorizationInfo = new SimpleAuthorizationInfo();
        // The principal is the AuthUser returned by doGetAuthenticationInfo, so roles and
        // permissions reflect the user as loaded when the token was authenticated.
        AuthUser user = (AuthUser) principals.getPrimaryPrincipal();

        Set<String> shiroPermissions = new HashSet<>();
        Set<String> roleSet = new HashSet<>();
        //获取用户的权限列表和角色列表
        List<RoleDto> roleDtoList = user.getRoleList();
        // A user with no role list gets empty role and permission sets rather than an error. Keys
        // repeated across roles collapse in the sets, so two roles that both grant user:list give
        // one entry.
        if (roleDtoList != null) {
            for (RoleDto roleDto : roleDtoList) {
                roleSet.add(roleDto.getRoleKey());
                List<ResourceDto> resourceDtoList = roleDto.getResourceList();
                for (ResourceDto resourceDto : resourceDtoList) {
                    shiroPermissions.add(resourceDto.getSourceKey());
                }
            }
        }
        simpleAuthorizationInfo.setRoles(roleSet);
        simpleAuthorizationInfo.setStringPermissions(shiroPermissions);
        return simpleAuthorizationInfo;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        JWTToken jwtToken = (JWTToken) token;
        String tokenString = jwtToken.getToken();
        String platformKey = jwtToken.getPlatformKey();

        // 校验是否过期
        if(jwtUtils.isTokenExpired(tokenString)){
            // Expiry is checked before any lookup, so an expired token never reaches the user
            // service.
            throw new AuthenticationException("用户登录状态已过期，请重新登录");
        }
        AuthUser user = null;
        try {
            user = authService.findByUsername(jwtUtils.getUsername(tokenString),platformKey);
        } catch (Exception e) {
            // Any lookup failure is rethrown as an AuthenticationException that carries only the
            // original message, which Shiro treats as a failed login.
            throw new AuthenticationException(e.getMessage());
        }
        // The map handed to verify is built from the user just loaded, not from the token's own
        // content.
        Map<String, String> maps = jwtUtils.userTransMap(user);
        // 校验token与当前用户信息是否一致
        if (jwtUtils.verify(tokenString, maps)) {
            // The lock and delete checks run only after the token verifies. A null deleteStatus
            // counts as not deleted.
            if (user.getLocked() == 0){
                throw new AuthenticationException("用户已被锁定");
            }
            if(user.getDeleteStatus() != null && user.getDeleteStatus() == 1){
                throw new AuthenticationException("用户不存在");
            }
            // This AuthUser becomes the primary principal that doGetAuthorizationInfo casts back.
            return new SimpleAuthenticationInfo(user, jwtToken.getCredentials(), "jwtRealm");
        }
        throw new AuthenticationException("用户授权无效，请重新登录");
    }
}
