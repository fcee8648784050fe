/*
 * Adds the task's list of cut-merge file entries to every CutMergeStatusDto field.
 */
package com.midarix.vo.nvr.cutmerge;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: TaskInfoDto
 */
@Data
public class TaskInfoDto extends CutMergeStatusDto implements Serializable {
    private List<CutMergeFileInfoDto> cutMergeFileList;
}
