/*
 * MyBatis-Plus mapper for version records. It adds a paged DTO query, filtered by a query bean and
 * a list of platform ids, and a lookup of one DTO by record id.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.entity.system.SysVersionRecord;
import com.midarix.param.system.VersionRecordQuery;
import com.midarix.vo.system.SysVersionRecordDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysVersionRecordMapper extends BaseMapper<SysVersionRecord> {

	/**
	 * The SQL reaches the filters as queryBean and platformIds; the page argument carries the
	 * paging request.
	 */
	IPage<SysVersionRecordDto> findPage(IPage<SysVersionRecordDto> page, @Param("queryBean") VersionRecordQuery queryBean,
			@Param("platformIds") List<Long> platformIds);

	SysVersionRecordDto findOne(Long versionRecordId);

}
