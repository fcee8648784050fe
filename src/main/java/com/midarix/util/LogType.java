/*
 * Log categories, each exposing a fixed Integer code through getNum().
 */
package com.midarix.util;

/**
 * 日志类型
 */
public enum LogType {
    LOGIN(1), // 登录日志
    OPERA(2); // 操作日志

    private final Integer num;

    LogType(Integer num) {
        this.num = num;
    }

    public Integer getNum() {
        return num;
    }
}
