package com.midarix.vo.nvr.record;

import com.midarix.entity.nvr.CutTaskRecord;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 裁剪任务记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CutTaskRecordDto extends CutTaskRecord implements Serializable {
}
