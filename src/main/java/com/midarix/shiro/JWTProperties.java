/*
 * Holds the JWT settings as one Spring bean with fixed defaults: a 24-hour token lifetime, the
 * header and request-parameter names the token is read from, the platform key name, a refresh
 * header name and a one-hour refresh interval. Other beans read the values through the getters.
 * The setters let them be overridden at runtime, and any bean holding this instance sees the
 * change. The fields are package-private, so code in this package can also read or write them
 * directly.
 */
package com.midarix.shiro;

import java.time.Duration;

import org.springframework.stereotype.Component;

/**
 * A plain component with no scope set, so a single shared instance is injected everywhere.
 */
@Component
public class JWTProperties {
    /**
     * Token过期时间。
     */
    Duration tokenExpireDuration = Duration.ofHours(24);
    /**
     * 请求头名称
     */
    String tokenHeader = "X-Admin-Token";

    /**
     * 请求令牌的名称
     */
    String tokenParam = "token";

    /**
     * 平台标识名称
     */
    String platformKey = "platformKey";

    /**
     * 重新刷新token的请求头名称
     */
    String refreshTokenHeader = "reset-authorization";
    /**
     * 刷新token的时间间隔
     */
    Duration refreshTokenInterval = Duration.ofHours(1);

    public Duration getTokenExpireDuration() {
        return tokenExpireDuration;
    }

    public String getTokenHeader() {
        return tokenHeader;
    }

    public String getTokenParam() {
        return tokenParam;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public String getRefreshTokenHeader() {
        return refreshTokenHeader;
    }

    public Duration getRefreshTokenInterval() {
        return refreshTokenInterval;
    }

    /**
     * Stores the value without checks, so a null, zero or negative duration is accepted as given.
     */
    public void setTokenExpireDuration(final Duration tokenExpireDuration) {
        this.tokenExpireDuration = tokenExpireDuration;
    }

    public void setTokenHeader(final String tokenHeader) {
        this.tokenHeader = tokenHeader;
    }

    public void setTokenParam(final String tokenParam) {
        this.tokenParam = tokenParam;
    }

    public void setPlatformKey(final String platformKey) {
        this.platformKey = platformKey;
    }

    public void setRefreshTokenHeader(final String refreshTokenHeader) {
        this.refreshTokenHeader = refreshTokenHeader;
    }

    public void setRefreshTokenInterval(final Duration refreshTokenInterval) {
        this.refreshTokenInterval = refreshTokenInterval;
    }
}
