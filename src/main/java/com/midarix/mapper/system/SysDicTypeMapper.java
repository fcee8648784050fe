/*
 * Reads dictionary types as DicTypeDto views, by id, by one key, by a list of keys, or filtered by
 * a DicQueryBean. The filtered reads come as a full list or as one page.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.entity.system.SysDicType;
import com.midarix.param.system.DicQueryBean;
import com.midarix.vo.system.DicTypeDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDicTypeMapper extends BaseMapper<SysDicType> {

    List<DicTypeDto> findAll(@Param("queryBean") DicQueryBean queryBean);

    /**
     * MyBatis-Plus treats the unannotated IPage argument as the page request and returns it filled
     * with records and totals, provided its pagination interceptor is registered.
     */
    IPage<DicTypeDto> findPage(IPage<DicTypeDto> iPage, @Param("queryBean") DicQueryBean queryBean);

    DicTypeDto findById(@Param("id") Long id);

    List<DicTypeDto> findByDicTypeKeys(@Param("dicTypeKeys") List<String> dicTypeKeys);

    DicTypeDto findByDicTypeKey(@Param("dicTypeKey") String dicTypeKey);
}
