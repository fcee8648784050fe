/*
 * Carries a raw JWT string and a platform key through Shiro's authentication calls, with the token
 * itself serving as both principal and credentials.
 */
package com.midarix.shiro;

import lombok.NonNull;

import org.apache.shiro.authc.AuthenticationToken;

/**
 * Jwt认证Token
 */

public class JWTToken implements AuthenticationToken {
    @NonNull
    private String token;
    @NonNull
    private String platformKey;


    /**
     * Principal and credentials are the same string, so no separate user identity travels with
     * this token.
     */
    @Override
    public Object getPrincipal() {
        return token;
    }

    @Override
    public Object getCredentials() {
        return token;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    @NonNull
    public String getPlatformKey() {
        return platformKey;
    }

    /**
     * The token is checked before the platform key, so when both are null the message names the
     * token. Empty strings pass both checks.
     */
    public JWTToken(@NonNull final String token, @NonNull final String platformKey) {
        if (token == null) {
            throw new NullPointerException("token is marked non-null but is null");
        } else if (platformKey == null) {
            throw new NullPointerException("platformKey is marked non-null but is null");
        } else {
            this.token = token;
            this.platformKey = platformKey;
        }
    }
}
