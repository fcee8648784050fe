/*
 * Declares platform lookups over the MyBatis-Plus IService: a single platform found by its key,
 * and every platform as a PlatformDto.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.SysPlatform;
import com.midarix.vo.system.PlatformDto;

import java.util.List;

public interface ISysPlatformService extends IService<SysPlatform> {
    SysPlatform getPlatFormByPlatformKey(String platformKey);


    List<PlatformDto> listAll();
}
