/*
 * Result of a stream media operation: a status code, a message and a boolean outcome.
 */
package com.midarix.entity.nvr;

import lombok.Data;

import java.io.Serializable;

/**
 * 流媒体操作结果
 */
@Data
public class StreamResultDto implements Serializable {
    private Integer code;
    private String msg;
    private Boolean result;
}
