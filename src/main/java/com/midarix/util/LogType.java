package com.midarix.util;

/**
 * 日志类型
 */
public enum LogType {
    LOGIN(1, "登录日志"),
    OPERA(2, "操作日志");

    private final Integer num;
    private final String description;

    LogType(Integer num, String description) {
        this.num = num;
        this.description = description;
    }

    public Integer getNum() {
        return num;
    }
}
