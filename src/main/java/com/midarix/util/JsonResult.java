/*
 * Non-generic response wrapper with an int code and untyped data.
 */
package com.midarix.util;

import lombok.Data;

import java.io.Serializable;

/**
 * 统一返回结果（非泛型）
 */
@Data
public class JsonResult implements Serializable {
    private int code;
    private Object data;
}
