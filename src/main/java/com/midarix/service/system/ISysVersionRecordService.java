/*
 * Sets out the version record service: a paged search limited to a list of platform IDs, a single
 * lookup returned as a DTO, and create and update. Create and update both take the same
 * VersionRecordCreate bean.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysVersionRecord;
import com.midarix.param.system.VersionRecordCreate;
import com.midarix.param.system.VersionRecordQuery;
import com.midarix.vo.system.SysVersionRecordDto;

import java.util.List;

public interface ISysVersionRecordService extends IService<SysVersionRecord> {
	IPage<SysVersionRecordDto> findPage(VersionRecordQuery queryBean, List<Long> platformIds);

	SysVersionRecordDto findOne(Long id);

	void create(VersionRecordCreate createBean);

	void update(VersionRecordCreate updateBean);
}
