/*
 * Lists SysVersionRecordDetailDto views for one version record id, on top of the inherited CRUD
 * for SysVersionRecordDetail rows.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysVersionRecordDetail;
import com.midarix.vo.system.SysVersionRecordDetailDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysVersionRecordDetailMapper extends BaseMapper<SysVersionRecordDetail> {

	List<SysVersionRecordDetailDto> listByVersionRecordId(@Param("versionRecordId") Long versionRecordId);

}
