/*
 * Wraps a single recording storage path string.
 */
package com.midarix.vo.nvr.record;

import lombok.Data;

import java.io.Serializable;

/**
 * 流媒体服务录像存储路径
 */
@Data
public class RecordPathInfoDto implements Serializable {
    private String path;
}
