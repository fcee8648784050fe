/*
 * Authenticates only against the first configured realm that supports the token, so that realm's
 * own exception reaches the caller instead of the combined multi-realm result.
 */
package com.midarix.shiro;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.pam.ModularRealmAuthenticator;
import org.apache.shiro.authc.pam.UnsupportedTokenException;
import org.apache.shiro.realm.Realm;

/**
 * 只交给支持该令牌的realm认证，使realm自己的异常信息原样返回
 */
public class SpecRealmAuthenticator extends ModularRealmAuthenticator {

    @Override
    protected AuthenticationInfo doAuthenticate(AuthenticationToken authenticationToken) throws AuthenticationException {
        assertRealmsConfigured();
        // Realm order decides which realm is used when several support the same token; the later
        // ones are never tried.
        for (Realm realm : getRealms()) {
            if (realm.supports(authenticationToken)) {
                return doSingleRealmAuthentication(realm, authenticationToken);
            }
        }
        throw new UnsupportedTokenException("不支持的认证方式");
    }
}
