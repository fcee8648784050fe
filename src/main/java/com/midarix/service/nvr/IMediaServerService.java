package com.midarix.service.nvr;

import com.midarix.util.JsonResultT;
import com.midarix.vo.nvr.mediaserver.MediaServerInfoDto;
import com.midarix.vo.nvr.mediaserver.MediaServerRunStatusDto;
import com.midarix.vo.nvr.mediaserver.MediaServerSystemInfoDto;

import java.util.List;

/**
 * 服务类
 *
 * @implNote 功能说明：
 * <ul><li>启动zlm服务</li>
 *     <li>停止zlm服务</li>
 *     <li>重启zlm服务</li>
 *     <li>检测zlm运行状态</li>
 *     <li>检测zlm守护线程状态</li>
 *     <li>获取zlm信息</li>
 *     <li>获取全部zlm信息</li>
 *     <li>获取媒体服务器系统信息</li>
 * </ul>
 */
public interface IMediaServerService {
    /**
     * 启动zlm服务
     *
     * @param id zlm服务id
     * @return 运行状态
     */
    JsonResultT<MediaServerRunStatusDto> startMediaServer(String id);

    /**
     * 停止zlm服务
     *
     * @param id zlm服务id
     * @return boolean
     */
    JsonResultT<Boolean> stopMediaServer(String id);

    /**
     * 重启zlm服务
     *
     * @param id zlm服务id
     * @return 运行状态
     */
    JsonResultT<MediaServerRunStatusDto> restartMediaServer(String id);

    /**
     * 检测zlm运行状态
     *
     * @param id zlm服务id
     * @return 运行状态
     */
    JsonResultT<MediaServerRunStatusDto> checkMediaServer(String id);

    /**
     * 检测zlm守护线程状态
     *
     * @param id zlm服务id
     * @return boolean
     */
    JsonResultT<Boolean> getMediaServerKeeperStatus(String id);

    /**
     * 获取zlm信息
     *
     * @param id zlm服务id
     * @return MediaServerInfoDto
     */
    JsonResultT<MediaServerInfoDto> getMediaServerById(String id);

    /**
     * 获取全部zlm信息
     *
     * @return List<MediaServerInfoDto>
     */
    JsonResultT<List<MediaServerInfoDto>> listMediaServer();

    /**
     * 媒体服务器系统信息
     * @return {@link com.midarix.vo.nvr.mediaserver.MediaServerSystemInfoDto}
     */
    JsonResultT<MediaServerSystemInfoDto> getSystemInfo();
}
