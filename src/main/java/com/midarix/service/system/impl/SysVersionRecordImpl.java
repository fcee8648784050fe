/*
 * Manages version records, each tied to a platform and owning a list of detail rows kept by the
 * detail service. Paging asks the mapper for one page of records and then loads each record's
 * details separately. Both create and update first require the platform to exist. They then write
 * the record and, if a row changed, stamp every detail with the record id before saving. On
 * update, the old details are deleted first so the submitted list replaces them.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysPlatform;
import com.midarix.entity.system.SysVersionRecord;
import com.midarix.entity.system.SysVersionRecordDetail;
import com.midarix.exception.ParamException;
import com.midarix.mapper.system.SysVersionRecordMapper;
import com.midarix.param.system.VersionRecordCreate;
import com.midarix.param.system.VersionRecordQuery;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.service.system.ISysVersionRecordDetailService;
import com.midarix.service.system.ISysVersionRecordService;
import com.midarix.util.DtoEntityUtil;
import com.midarix.vo.system.SysVersionRecordDetailDto;
import com.midarix.vo.system.SysVersionRecordDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysVersionRecordImpl extends ServiceImpl<SysVersionRecordMapper, SysVersionRecord>
        implements ISysVersionRecordService {

    @Autowired
    private ISysVersionRecordDetailService iSysVersionRecordDetailService;

    @Autowired
    private ISysPlatformService iSysPlatformService;

    @Override
    public IPage<SysVersionRecordDto> findPage(VersionRecordQuery query, List<Long> platformIds) {
        // The page number and size come from the query; Page is built from their int values, so a
        // request for page 2 with size 10 maps to new Page<>(2, 10).
        IPage<SysVersionRecordDto> page = new Page<>(query.getPage().intValue(), query.getSize().intValue());
        page = baseMapper.findPage(page, query, platformIds);
        List<SysVersionRecordDto> records = page.getRecords();
        // Each record on the page triggers its own detail query, so a page of 10 records costs 10
        // extra queries.
        for (SysVersionRecordDto record : records) {
            Long id = record.getId();
            List<SysVersionRecordDetailDto> detailDtos = iSysVersionRecordDetailService.listByVersionRecordId(id);
            record.setVersionDetails(detailDtos);
        }
        return page;
    }

    @Override
    public SysVersionRecordDto findOne(Long versionRecordId) {
        return baseMapper.findOne(versionRecordId);
    }

    @Override
    public void create(VersionRecordCreate versionRecordCreate) {
        // The record is refused with a ParamException if no platform exists for the given platform
        // id.
        SysPlatform byId = iSysPlatformService.getById(versionRecordCreate.getPlatformId());
        if (byId == null) {
            throw new ParamException("未找到对应的平台");
        }
        SysVersionRecord sysVersionRecord = DtoEntityUtil.trans(versionRecordCreate, SysVersionRecord.class);
        // After insert, MyBatis-Plus writes the generated key back into sysVersionRecord, which is
        // why getId below returns the new id.
        int result = baseMapper.insert(sysVersionRecord);
        List<SysVersionRecordDetailDto> versionDetails = versionRecordCreate.getVersionDetails();
        // Details are saved only when the insert reports at least one affected row; with 0, none
        // are stored.
        if (result != 0) {
            Long id = sysVersionRecord.getId();
            versionDetails.stream().forEach(item -> item.setVersionRecordId(id));
            iSysVersionRecordDetailService.create(versionDetails);
        }
    }

    @Override
    public void update(VersionRecordCreate versionRecordCreate) {
        SysPlatform byId = iSysPlatformService.getById(versionRecordCreate.getPlatformId());
        if (byId == null) {
            throw new ParamException("未找到对应的平台");
        }
        SysVersionRecord sysVersionRecord = DtoEntityUtil.trans(versionRecordCreate, SysVersionRecord.class);
        int result = baseMapper.updateById(sysVersionRecord);
        // This delete runs before the result check, so old details are gone even when updateById
        // changed no row.
        iSysVersionRecordDetailService.delVersionRecordDetail(sysVersionRecord.getId());
        List<SysVersionRecordDetailDto> versionDetails = versionRecordCreate.getVersionDetails();
        List<SysVersionRecordDetail> trans = DtoEntityUtil.trans(versionDetails, SysVersionRecordDetail.class);
        if(result!=0){
            Long id = sysVersionRecord.getId();
            // Every detail is set to the id of the record being updated, so a submitted list of
            // three details is saved as three rows under that record.
            trans.stream().forEach(item -> item.setVersionRecordId(id));
            iSysVersionRecordDetailService.saveOrUpdateBatch(trans);
        }
    }
}
