/*
 * Reads platform records: one looks up a single platform by its platform_key column through a
 * query wrapper, and the other delegates the full listing to the mapper's own listAll query.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysPlatform;
import com.midarix.mapper.system.SysPlatformMapper;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.vo.system.PlatformDto;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 平台
 */
@Service
public class SysPlatformServiceImpl extends ServiceImpl<SysPlatformMapper, SysPlatform> implements ISysPlatformService {

    @Override
    public SysPlatform getPlatFormByPlatformKey(String platformKey) {
        QueryWrapper<SysPlatform> query = new QueryWrapper<>();
        // Matches rows whose platform_key column equals the argument exactly.
        query.eq("platform_key",platformKey);
        // In MyBatis-Plus, selectOne returns null when nothing matches and throws when more than
        // one row matches.
        return baseMapper.selectOne(query);
    }

    @Override
    public List<PlatformDto> listAll() {
        return baseMapper.listAll();
    }
}
