package com.midarix.param.system;

import com.midarix.vo.system.SysVersionRecordDto;
import lombok.Data;

import java.io.Serializable;

/**
 * 软件版本日志
 */
@Data
public class VersionRecordCreate extends SysVersionRecordDto implements Serializable {

}
