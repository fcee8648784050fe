/*
 * Row of the cut_task_record table describing one cut-and-merge task: its camera and time window,
 * output file details, status and elapsed time.
 */
package com.midarix.entity.nvr;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 裁剪合并任务记录
 */
@Data
@TableName("cut_task_record")
public class CutTaskRecord implements Serializable {
    private Long id;
    private String taskId;
    private String mainId;
    private String mediaServerId;
    private String cameraName;
    /**
     * Start and end times are stored as plain strings, so this class neither parses nor orders
     * them.
     */
    private String startTime;
    private String endTime;
    /**
     * 任务添加来源,CutTaskNodeVoidType 走redis转发
     */
    private String addType;
    private Integer duration;
    private String playUrl;
    private Long fileSize;
    private String filePath;
    private TaskStatusEnum taskStatus;
    /**
     * 耗时,单位：毫秒
     */
    private Double timeConsuming;
    private Date createTime;
    private String name;
    private String finishDate;
}
