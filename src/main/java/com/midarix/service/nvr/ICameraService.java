package com.midarix.service.nvr;

import com.midarix.param.nvr.PageQueryBean;
import com.midarix.param.nvr.camera.CameraCreateBean;
import com.midarix.param.nvr.camera.CameraPageQueryBean;
import com.midarix.param.nvr.camera.CameraQueryBean;
import com.midarix.param.nvr.camera.OnlineCameraQueryBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.nvr.camera.CameraDto;
import com.midarix.vo.nvr.camera.PageActiveCameraDto;
import com.midarix.vo.nvr.camera.PageOnlineCameraDto;
import com.midarix.vo.nvr.camera.PageUnActiveCameraDto;
import com.midarix.vo.nvr.mediaserver.MediaServerStreamInfoDto;

/**
 * 摄像头信息表 服务类
 * @implNote 摄像头添加使用特殊接口创建
 */
public interface ICameraService {
 
    /**
     * 创建摄像头
     *
     * @param createBean 创建信息
     * @return 创建成功后的摄像头信息
     */
    JsonResultT<CameraDto> addCamera(CameraCreateBean createBean);

    /**
     * 支持更新nvr上摄像头信息和停用摄像头
     *
     * @param cameraId      摄像头id
     * @param cameraQueryBean 摄像头参数
     * @return 摄像头信息
     */
    JsonResultT<CameraDto> activeCamera(String cameraId, CameraQueryBean cameraQueryBean);

    /**
     * 修改摄像头基本信息
     *
     * @param cameraId      摄像头id
     *                      摄像头标识的唯一id应当就是{@link CameraDto#getCameraId()}
     * @param createBean @see {@link CameraCreateBean}
     * @return 修改成功后的摄像头信息
     * @implNote 若修改的是ONVIF协议摄像头,会将摄像头从鉴权设备中移除，需要重新鉴权
     */
    JsonResultT<CameraDto> updateCamera(String cameraId, CameraCreateBean createBean);


    /**
     * 删除摄像头
     *
     * @param cameraId 支持逗号分割，可以传递多个摄像头id
     * @return 是否删除成功
     */
    JsonResultT<Boolean> delCamera(String cameraId);

    /**
     * 分页查询未激活的摄像头信息
     *
     * @param queryBean 分页参数
     *                  页码 pageNum
     *                  每页数量 pageSize
     * @return 未激活摄像头分页数据
     */
    JsonResultT<PageUnActiveCameraDto> pageUnActiveCamera(PageQueryBean queryBean);


    /**
     * 分页查询已激活的摄像头信息
     *
     * @param queryBean [pageNum=[], pageSize=[], name=[摄像头名称(模糊)]]
     *                  页码 pageNum
     *                  每页数量 pageSize
     * @return 已激活摄像头分页数据
     */
    JsonResultT<PageActiveCameraDto> pageActiveCamera(CameraPageQueryBean queryBean);

    /**
     * 分页查询在线的摄像头信息
     *
     * @param queryBean [pageNum=[], pageSize=[], name=[摄像头名称(模糊), sort=[排序字段]]
     *                  [排序字段：cameraCode,商户code,stateView,状态,recordTypeView,录像,isLoopView,轮训,isRecordView,录像,onlineCount,观看,num,编号]
     *                  页码 pageNum
     *                  每页数量 pageSize
     * @return 在线摄像头分页数据
     */
    JsonResultT<PageOnlineCameraDto> pageOnlineCamera(OnlineCameraQueryBean queryBean);

    /**
     * 智能转码(自动开启自动关闭转码)
     * @param mediaServerId 流媒体服务id
     * @param mainId 摄像头唯一标识
     * @return 流信息
     */
    JsonResultT<MediaServerStreamInfoDto> autoChoicePushWay(String mediaServerId,String mainId);


    /**
     * 关闭智能转码
     * @param mediaServerId 流媒体服务id
     * @param mainId 摄像头唯一标识
     * @return 是否关闭成功
     */
    JsonResultT<Boolean> autoChoiceClosePushWay(String mediaServerId,String mainId);
    
}
