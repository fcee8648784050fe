/*
 * Reads platforms as PlatformDto views, either those linked to one user id or all of them,
 * alongside the inherited SysPlatform CRUD.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.SysPlatform;
import com.midarix.vo.system.PlatformDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysPlatformMapper extends BaseMapper<SysPlatform> {

    List<PlatformDto> findPlatformByUserId(@Param("userId") Long userId);

    List<PlatformDto> listAll();
}
