/*
 * Wraps a list of cut-merge task status entries in one serializable object.
 */
package com.midarix.vo.nvr.cutmerge;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: BacklogCutMergeDto
 */
@Data
public class BacklogCutMergeDto implements Serializable {
    private List<CutMergeStatusDto> cutMergeTaskStatusResponseList;
}
