/*
 * One page of recording files, returned together with the query bean that produced it and the
 * total count.
 */
package com.midarix.vo.nvr.record;

import com.midarix.param.nvr.record.RecordFileQueryBean;
import com.midarix.vo.nvr.cutmerge.CutMergeFileInfoDto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 录像文件分页
 */
@Data
public class RecordFileDto implements Serializable {
    private List<CutMergeFileInfoDto> recordFileList;
    private RecordFileQueryBean request;
    /**
     * 总条数
     */
    private int total;
}
