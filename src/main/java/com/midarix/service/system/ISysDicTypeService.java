/*
 * Declares SysDicType operations beyond IService CRUD: list and page queries driven by a
 * DicQueryBean, create, update and batch delete reported through JsonResultT, and lookups by id,
 * by one dicTypeKey or by several.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysDicType;
import com.midarix.param.system.DicQueryBean;
import com.midarix.param.system.DicTypeCreateBean;
import com.midarix.param.system.DicTypeUpdateBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.DicTypeDto;

import java.util.List;
import java.util.Map;

public interface ISysDicTypeService extends IService<SysDicType> {

	List<DicTypeDto> findAll(DicQueryBean queryBean);

	IPage<DicTypeDto> findPage(DicQueryBean queryBean);

	JsonResultT create(DicTypeCreateBean createBean);

	DicTypeDto findById(Long id);

	JsonResultT update(DicTypeUpdateBean updateBean);

	JsonResultT deleteBatch(List<Long> ids);

	/**
	 * Gives a String-to-String map for one dicTypeKey, whereas findByDicTypeKey returns the whole
	 * DicTypeDto.
	 */
	Map<String, String> findMapByDicTypeKey(String dicTypeKey);

	DicTypeDto findByDicTypeKey(String dicTypeKey);

	List<DicTypeDto> findByDicTypeKeys(List<String> dicTypeKeys);

	/**
	 * Takes a target Class plus arrays of field names, values and dicType keys, and returns an
	 * untyped Object.
	 */
	Object changeValueByDicType(Class classType, String[] fields, String[] value, String[] dicType);
}
