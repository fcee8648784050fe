/*
 * Version record view for a platform, nesting its detail entries in versionDetails.
 */
package com.midarix.vo.system;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 版本记录
 */
@Data
public class SysVersionRecordDto implements Serializable {
    private Long id;
    private Long platformId;
    private List<SysVersionRecordDetailDto> versionDetails;
}
