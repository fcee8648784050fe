/*
 * Keeps the detail rows that belong to one version record, using the MyBatis-Plus base service and
 * its mapper. Details are read by parent id through a mapper query, written in batch from DTOs
 * converted to entities, and removed in bulk by parent id.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysVersionRecordDetail;
import com.midarix.mapper.system.SysVersionRecordDetailMapper;
import com.midarix.service.system.ISysVersionRecordDetailService;
import com.midarix.util.DtoEntityUtil;
import com.midarix.vo.system.SysVersionRecordDetailDto;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SysVersionRecordDetailImpl extends ServiceImpl<SysVersionRecordDetailMapper, SysVersionRecordDetail>
		implements ISysVersionRecordDetailService {

	@Override
	public List<SysVersionRecordDetailDto> listByVersionRecordId(Long versionRecordId) {
		// Hands the whole lookup to the mapper's own query, which returns DTOs directly instead of
		// entities.
		return baseMapper.listByVersionRecordId(versionRecordId);
	}

	@Override
	public void create(List<SysVersionRecordDetailDto> list) {
		// The DTOs are copied into entities first because saveBatch works only on the entity type.
		List<SysVersionRecordDetail> trans = DtoEntityUtil.trans(list, SysVersionRecordDetail.class);
		this.saveBatch(trans);
	}

	@Override
	public void delVersionRecordDetail(Long versionRecordId) {
		// Matches on the parent id, so one call removes every detail of that version record at
		// once.
		LambdaQueryWrapper<SysVersionRecordDetail> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(SysVersionRecordDetail::getVersionRecordId, versionRecordId);
		baseMapper.delete(wrapper);
	}
}
