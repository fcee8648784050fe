package com.midarix.service.nvr;

import com.midarix.entity.nvr.MediaServerAlias;
import com.midarix.param.nvr.media.MediaServerAliasUpdateBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.nvr.mediaserver.MediaServerAliasDto;

import java.util.List;

/**
 * 媒体服务别名 服务类
 */
public interface IMediaServerAliasService {

    /**
     * 获取所有媒体服务别名
     * @return 媒体服务别名列表
     */
    List<MediaServerAlias> listAll();

    /**
     * 根据流媒体服务id获取指定媒体服务别名
     * @param mediaServerId 流媒体服务id
     * @return 媒体服务别名
     */
    MediaServerAliasDto getMediaServerAliasById(String mediaServerId);

    /**
     * 新建媒体服务别名
     * @param updateBean 新建媒体服务别名信息
     * @return 新建是否成功
     */
    JsonResultT<Boolean> createAlias(MediaServerAliasUpdateBean updateBean);

    /**
     * 更新媒体服务别名信息
     * @param updateBean 更新媒体服务别名信息
     * @return 更新是否成功
     */
    JsonResultT<Boolean> updateAlias(MediaServerAliasUpdateBean updateBean);

    /**
     * 批量删除媒体别名
     * @param aliasIds 别名id集合
     * @return 删除是否成功
     */
    JsonResultT<Boolean> delAlias(List<Long> aliasIds);
}
