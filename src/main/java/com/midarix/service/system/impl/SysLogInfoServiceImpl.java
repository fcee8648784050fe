/*
 * Returns one page of system log records as DTOs: it builds a page request from the query bean and
 * hands it, the filters and the platform keys to a custom mapper query that fills the page.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysLogInfo;
import com.midarix.mapper.system.SysLogInfoMapper;
import com.midarix.param.system.SysLogInfoQueryBean;
import com.midarix.service.system.ISysLogInfoService;
import com.midarix.vo.system.SysLogInfoDto;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SysLogInfoServiceImpl extends ServiceImpl<SysLogInfoMapper, SysLogInfo> implements ISysLogInfoService {

    @Override
    public IPage<SysLogInfoDto> page(SysLogInfoQueryBean queryBean,List<String> platformKeys) {
        // Page number and size are read from the query bean and narrowed with intValue, so both
        // must be non-null or this line throws a NullPointerException.
        IPage<SysLogInfoDto> page = new Page<>(queryBean.getPage().intValue(),queryBean.getSize().intValue());
        // The mapper's findPage fills the page with rows and totals, and that returned page is the
        // result.
        page = baseMapper.findPage(page,queryBean,platformKeys);
        return page;
    }
}
