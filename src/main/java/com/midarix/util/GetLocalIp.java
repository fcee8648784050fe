/*
 * Picks the client IP from X-Forwarded-For and falls back to the socket peer address.
 */
package com.midarix.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取客户端ip
 */
public class GetLocalIp {

    public static String getIpAddr(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        // "UNKNOWN" also matches, because the comparison ignores case.
        if (StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
            return request.getRemoteAddr();
        }
        // 多级代理时第一个为客户端ip
        return ip.split(",")[0].trim();
    }
}
