/*
 * Recording file entry with its server and mainId, string start and end times, a storage path and
 * a download URL.
 */
package com.midarix.vo.nvr.cutmerge;

import lombok.Data;

import java.io.Serializable;

/**
 * 录像文件
 */
@Data
public class CutMergeFileInfoDto implements Serializable {
    private Long id;
    private String mediaServerId;
    private String mainId;
    private String startTime;
    private String endTime;
    /**
     * 时长,单位：秒
     */
    private Long duration;
    private String videoPath;
    private String downloadUrl;
    /**
     * 是否已软删除
     */
    private Boolean deleted;
}
