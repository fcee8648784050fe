package com.midarix.vo.nvr.record;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 批量删除录像文件的结果
 */
@Data
public class RecordFileDelResultDto implements Serializable {
    /**
     * 未删除的录像文件id
     */
    private List<Long> notDeletedIds;
}
