/*
 * Declares a dictionary lookup that returns the entries of one dictionary type, keyed by their
 * dictionary key.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysDic;
import com.midarix.vo.system.DicDto;

import java.util.Map;

public interface ISysDicService extends IService<SysDic> {
	Map<String, DicDto> findDicDtoByDicTypeKey(String dicTypeKey);
}
