/*
 * Stream status reply: a code and a boolean status.
 */
package com.midarix.vo.nvr;

import lombok.Data;

import java.io.Serializable;

/**
 * 流状态
 */
@Data
public class StreamStatusDto implements Serializable {
    private Integer code;
    private Boolean status;
}
