/*
 * Version record detail view that refers to its parent record id.
 */
package com.midarix.vo.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 版本记录明细
 */
@Data
public class SysVersionRecordDetailDto implements Serializable {
    private Long id;
    private Long versionRecordId;
}
