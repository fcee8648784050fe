/*
 * Outcome of a cut-merge task: the task info, the output duration, URI, size and path, the final
 * status and the elapsed time.
 */
package com.midarix.vo.nvr.cutmerge;

import com.midarix.entity.nvr.TaskStatusEnum;

import lombok.Data;

import java.io.Serializable;

/**
 * 裁剪合并任务结果，也是任务完成回调的参数
 */
@Data
public class CutMergeTaskDto implements Serializable {
    private TaskInfoDto task;
    private Integer duration;
    private String uri;
    private Long fileSize;
    private String filePath;
    private TaskStatusEnum status;
    /**
     * 耗时,单位：毫秒
     */
    private Double timeConsuming;
}
