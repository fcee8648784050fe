/*
 * Pages system log entries as SysLogInfoDto views on top of the inherited SysLogInfo CRUD.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.entity.system.SysLogInfo;
import com.midarix.param.system.SysLogInfoQueryBean;
import com.midarix.vo.system.SysLogInfoDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysLogInfoMapper extends BaseMapper<SysLogInfo> {

    IPage<SysLogInfoDto> findPage(IPage<SysLogInfoDto> page, @Param("queryBean") SysLogInfoQueryBean queryBean,
        @Param("platformKeys") List<String> platformKeys);
}
