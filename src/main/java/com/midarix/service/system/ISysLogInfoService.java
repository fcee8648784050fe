/*
 * Declares paged querying of SysLogInfo records as SysLogInfoDto pages, filtered by a query bean
 * together with a list of platform keys.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysLogInfo;
import com.midarix.param.system.SysLogInfoQueryBean;
import com.midarix.vo.system.SysLogInfoDto;

import java.util.List;

public interface ISysLogInfoService extends IService<SysLogInfo> {
    IPage<SysLogInfoDto> page(SysLogInfoQueryBean queryBean, List<String> platformKeys);
}
