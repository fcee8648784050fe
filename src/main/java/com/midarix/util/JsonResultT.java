/*
 * Typed response wrapper built through static factories: the success variants use a fixed success
 * message and default the code to 200, and the failure variants carry a message from the caller
 * and default to 500.
 */
package com.midarix.util;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 统一返回结果，code 为 200 时表示成功
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class JsonResultT<T> implements Serializable {
    public static final int SUCCESS = 200;
    public static final int FAILURE = 500;

    private int code;
    private String msg;
    private T data;

    public static <T> JsonResultT<T> success() {
        // Passing null selects the generic success(T) overload, which gives code 200 with null
        // data.
        return success(null);
    }

    public static <T> JsonResultT<T> success(T data) {
        return success(SUCCESS, data);
    }

    public static <T> JsonResultT<T> success(int code, T data) {
        return new JsonResultT<>(code, "操作成功", data);
    }

    public static <T> JsonResultT<T> failure(String msg) {
        return failure(FAILURE, msg, null);
    }

    public static <T> JsonResultT<T> failure(int code, String msg, T data) {
        return new JsonResultT<>(code, msg, data);
    }
}
