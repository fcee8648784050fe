/*
 * Hashes the UTF-8 bytes of a string with MD5 into 32 lowercase hex characters.
 */
package com.midarix.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5 摘要，小写十六进制
 */
public class MD5Utils {

    public static String md5(String str) {
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }
}
