/*
 * Sets out the service for the detail rows of a version record. It lists them as DTOs by record
 * id, saves a batch of them, and deletes every detail of one record.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysVersionRecordDetail;
import com.midarix.vo.system.SysVersionRecordDetailDto;

import java.util.List;

public interface ISysVersionRecordDetailService extends IService<SysVersionRecordDetail> {
    List<SysVersionRecordDetailDto> listByVersionRecordId(Long versionRecordId);

    void create(List<SysVersionRecordDetailDto> versionRecordDetails);

    /**
     * 根据版本id  删除明细
     * @param versionRecordId
     */
    void delVersionRecordDetail(Long versionRecordId);
}
