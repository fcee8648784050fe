/*
 * Authenticates each non-preflight web request using a bearer token and a platform key, then logs
 * the request's Shiro subject out when the request completes. The token comes from a configurable
 * header or query parameter, and the platform key from the first URL path segment. preHandle
 * writes CORS and JSON response headers, then tryLogin builds a JWTToken through lookUpToken and
 * logs the thread's Shiro subject in with it. If the token expires within the configured refresh
 * interval, a re-signed token is returned in the refresh header. When preHandle completes normally
 * it returns true, so requests without a token still reach the handler unauthenticated.
 */
package com.midarix.shiro;

import com.midarix.vo.system.AuthUser;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.HandlerInterceptor;

public class JWTInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(JWTInterceptor.class);

    private final JWTUtils jwtUtils;

    private final JWTProperties jwtProperties;

    public JWTInterceptor(JWTUtils jwtUtils, JWTProperties jwtProperties) {
        this.jwtUtils = jwtUtils;
        this.jwtProperties = jwtProperties;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Preflight OPTIONS requests skip both the headers and the login and pass straight
        // through.
        if (request.getMethod().equals(RequestMethod.OPTIONS.name())) {
            return true;
        }
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json; charset=utf-8");
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "GET,POST,PUT,DELETE,OPTIONS");
        response.setHeader("Access-Control-Allow-Credentials", "true");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type,X-Token");
        response.setHeader("Access-Control-Expose-Headers", "reset-authorization");
        response.setHeader("Access-Control-Allow-Credentials", "true");
        // A failed Shiro login throws out of preHandle, which stops the request before it reaches
        // the handler.
        tryLogin(request, response);
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        // Ends the per-request login made in tryLogin so the subject bound to this thread does not
        // stay authenticated.
        Subject subject = SecurityUtils.getSubject();
        subject.logout();
    }

    private void tryLogin(HttpServletRequest request, HttpServletResponse response)
    {
        // Nothing happens when no token or platform key is found; the refresh runs only after a
        // successful login, since it reads the principal from the subject.
        lookUpToken(request).ifPresent(token -> {
            Subject subject = SecurityUtils.getSubject();
            subject.login(token);
            refreshTokenIfNecessary(token, subject, response);
        });
    }

    private Optional<AuthenticationToken> lookUpToken(HttpServletRequest request) {
        String token = request.getHeader(jwtProperties.getTokenHeader());
        String platformKey = getPlatformKey(request);
        // The header wins; the query parameter is read only when the header is missing or empty.
        if (StringUtils.isEmpty(token)) {
            token = request.getParameter(jwtProperties.getTokenParam());
            if (StringUtils.isEmpty(token)) {
                return Optional.empty();
            }
        }
        // Keeps the text after the last space, so "Bearer abc" gives "abc" and a bare "abc" stays
        // as is; limit -1 keeps a trailing empty piece, so "abc " yields an empty token and no
        // login.
        String[] splits = token.split(" ", -1);
        String jwtToken = splits[splits.length - 1];
        if (StringUtils.isEmpty(jwtToken) || StringUtils.isEmpty(platformKey)) {
            return Optional.empty();
        }
        return  Optional.of(new JWTToken(jwtToken, platformKey));
    }

    public String getPlatformKey(HttpServletRequest request) {
        // 从请求的URL中获取操作系统标识（第一段路径）
        String platformKey = request.getRequestURI().replaceFirst("/", "");
        // Example: "/web/api/list" becomes "web/api/list" with the slash at 3, giving "web";
        // "/a/list" (slash at 1) and "/list" (no slash, -1) both give null.
        int position = platformKey.indexOf("/");
        // 如果没有第二个斜杠或标识过短，则视为没有操作系统标识
        if (position <= 1) {
            return null;
        }

        // 获取操作系统标识
        platformKey = platformKey.substring(0, position);
        log.info("当前操作系统：{}", platformKey);
        return platformKey;
    }

    private void refreshTokenIfNecessary(AuthenticationToken token,
                                         Subject subject, HttpServletResponse response) {
        if (!(token instanceof JWTToken)) {
            return ;
        }
        JWTToken jwtToken = (JWTToken) token;
        // Only tokens close to expiry are re-signed; fresher ones leave the response unchanged.
        if (!shouldRefreshToken(jwtToken.getToken()))
            return;
        // The principal is cast to AuthUser, and only its user name goes into the new token;
        // reSign records the old-to-new mapping, so the replaced token is still accepted.
        AuthUser user = (AuthUser) subject.getPrincipal();
        Map<String, String> maps = jwtUtils.userTransMap(user);
        String newToken = jwtUtils.reSign(maps, jwtToken.getToken(), jwtProperties.getTokenExpireDuration());
        response.setHeader(jwtProperties.getRefreshTokenHeader(), newToken);
    }

    private boolean shouldRefreshToken(String token) {
        Date expireAt = jwtUtils.getExpireAt(token);
        if (expireAt == null) {
            return true;
        }
        // Refresh when now plus the interval passes expiry: with 30 minutes, a token expiring in
        // 20 minutes is refreshed and one expiring in 2 hours is not. An undecodable token yields
        // null above and is also refreshed.
        final LocalDateTime expireTime = LocalDateTime.ofInstant(expireAt.toInstant(), ZoneId.systemDefault());
        final LocalDateTime deadline = LocalDateTime.now().plus(jwtProperties.getRefreshTokenInterval());
        return deadline.isAfter(expireTime);
    }
}
