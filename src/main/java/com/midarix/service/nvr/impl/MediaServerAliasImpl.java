/*
 * Keeps a table of media server aliases and returns JsonResultT failures with messages instead of
 * writing when a rule would break. Creation refuses a server id that already has an alias, checked
 * through getMediaServerAliasById, and an alias text already in use, checked through
 * checkAliasExist. Updates look the row up by primary key and recheck alias uniqueness only when
 * the alias text changes.
 */
package com.midarix.service.nvr.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.nvr.MediaServerAlias;
import com.midarix.mapper.nvr.MediaServerAliasMapper;
import com.midarix.param.nvr.media.MediaServerAliasUpdateBean;
import com.midarix.service.nvr.IMediaServerAliasService;
import com.midarix.util.JsonResultT;
import com.midarix.vo.nvr.mediaserver.MediaServerAliasDto;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 流媒体别名表服务实现类
 */
@Service
public class MediaServerAliasImpl extends ServiceImpl<MediaServerAliasMapper, MediaServerAlias> implements IMediaServerAliasService {
    private static final Logger log = LoggerFactory.getLogger(MediaServerAliasImpl.class);

    @Override
    public List<MediaServerAlias> listAll() {
        // A null wrapper means no condition, so every row is returned.
        return baseMapper.selectList(null);
    }

    @Override
    public MediaServerAliasDto getMediaServerAliasById(String mediaServerId) {
        QueryWrapper<MediaServerAlias> query = new QueryWrapper<>();
        query.eq("media_server_id", mediaServerId);
        MediaServerAlias mediaServerAlias = baseMapper.selectOne(query);
        // Returns null when no row has this server id; createAlias treats a non-null result as an
        // existing alias.
        if (mediaServerAlias == null) {
            return null;
        }
        MediaServerAliasDto mediaServerAliasDto = new MediaServerAliasDto();
        BeanUtils.copyProperties(mediaServerAlias, mediaServerAliasDto);
        return mediaServerAliasDto;
    }

    @Override
    public JsonResultT<Boolean> createAlias(MediaServerAliasUpdateBean updateBean) {
        String mediaServerId = updateBean.getMediaServerId();
        MediaServerAliasDto mediaServerAliasById = getMediaServerAliasById(mediaServerId);
        if (mediaServerAliasById != null) {
            log.error("重复给流媒体建立id别名：{}", mediaServerId);
            return JsonResultT.failure("该流媒体id已经建立别名");
        }
        // Runs only after the server-id check passes, so a request that breaks both rules gets the
        // server-id message.
        boolean isExist = checkAliasExist(updateBean.getMediaServerAlias());
        if (isExist) {
            return JsonResultT.failure("别名重复");
        }
        MediaServerAlias mediaServerAlias = new MediaServerAlias();
        // Properties are copied by matching name from the request bean into a new entity, which
        // save then inserts.
        BeanUtils.copyProperties(updateBean, mediaServerAlias);
        boolean flag = save(mediaServerAlias);
        return JsonResultT.success(flag);
    }

    @Override
    public JsonResultT<Boolean> updateAlias(MediaServerAliasUpdateBean updateBean) {
        MediaServerAlias ms = getById(updateBean.getId());
        if (ms == null) {
            return JsonResultT.failure("没有找到对应数据");
        }
        // 别名未改时不与自身比较
        boolean isExist = !Objects.equals(updateBean.getMediaServerAlias(), ms.getMediaServerAlias())
                && checkAliasExist(updateBean.getMediaServerAlias());
        if (isExist) {
            return JsonResultT.failure("别名重复");
        }
        // A fresh entity receives the bean's properties, and updateById writes it by the id the
        // bean carries.
        MediaServerAlias mediaServerAlias = new MediaServerAlias();
        BeanUtils.copyProperties(updateBean, mediaServerAlias);
        boolean flag = updateById(mediaServerAlias);
        return JsonResultT.success(flag);
    }

    @Override
    public JsonResultT<Boolean> delAlias(List<Long> ids) {
        boolean flag = removeByIds(ids);
        return JsonResultT.success(flag);
    }

    /**
     * Returns true and logs when a row already holds this alias; both callers reject the request
     * on true.
     */
    private boolean checkAliasExist(String alias) {
        QueryWrapper<MediaServerAlias> query = new QueryWrapper<>();
        query.eq("media_server_alias", alias);
        MediaServerAlias mediaServerAlias = baseMapper.selectOne(query);
        if (mediaServerAlias != null) {
            log.error("别名重复：{}", alias);
            return true;
        }
        return false;
    }
}
