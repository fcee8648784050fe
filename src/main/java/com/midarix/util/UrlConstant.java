/*
 * Shared constants for the remote service: a timeout, a group of error codes, a default error
 * message, and endpoint URLs. Each endpoint URL is REQUEST_URL followed by a fixed path, so
 * changing REQUEST_URL changes every endpoint.
 */
package com.midarix.util;

/**
 * Interface fields are implicitly public static final. These literals and concatenations of
 * constants are compile-time constants, so classes that read them hold copied values, and changing
 * a value requires recompiling those classes as well.
 */
public interface UrlConstant {
    /**
     * 超时时间
     */
    int TIME_OUT = 8*1000;

    /**
     * 功能参数错误问题
     */
    int[] FUNCTION_PARAM_ERROR = {-5019, -4009, -5043};

    /**
     * 错误信息
     */
    String ERROR_MSG = "系统繁忙，请稍后再试";

    /**
     * 本地请求地址
     */
    String REQUEST_URL = "http://192.168.3.254:5800";
    /**
     * 媒体服务器
     */
    String GET_MEDIA_SERVER_LIST = REQUEST_URL + "/System/GetMediaServerList";
    /**
     * The constant name ends in ONE while the path is GetMediaServerInstance, so callers find it
     * by this name as it stands.
     */
    String GET_MEDIA_SERVER_INSTANCE_ONE = REQUEST_URL + "/System/GetMediaServerInstance";
    String ADD_CAMERA_INSTANCE = REQUEST_URL + "/MediaServer/AddCameraInstance";
    String GET_CAMERA_SESSION_LIST = REQUEST_URL + "/MediaServer/GetCameraSessionList";


    /**
     * 录像计划配置
     */
    String DELETE_DVR_PLAN_BY_ID = REQUEST_URL + "/DvrPlan/DeleteDvrPlanById";
    String ON_OR_OFF_DVR_PLAN_BY_ID = REQUEST_URL + "/DvrPlan/OnOrOffDvrPlanById";
    /**
     * The update constant points at the SetDvrPlanById path, so the name and the path use
     * different verbs.
     */
    String UPDATE_DVR_PLAN_BY_ID = REQUEST_URL + "/DvrPlan/SetDvrPlanById";
    String CREATE_DVR_PLAN = REQUEST_URL + "/DvrPlan/CreateDvrPlan";
    String GET_DVR_PLAN = REQUEST_URL + "/DvrPlan/GetDvrPlan";
    /**
     * 录像相关接口
     */
    String DELETE_CAMERA_INSTANCE = REQUEST_URL + "/MediaServer/DeleteCameraInstance";
    /**
     * Callers reference this constant by its spelling as it stands, while its path reads
     * ModifyCameraInstance.
     */
    String MODIFY_CAMERA_INSTRANCE = REQUEST_URL + "/MediaServer/ModifyCameraInstance";
    String GET_CAMERA_INSTANCE_LIST = REQUEST_URL + "/MediaServer/GetCameraInstanceList";
    String GET_DVRVIDEO_LIST = REQUEST_URL + "/MediaServer/GetDvrVideoList";


    /**
     * 服务器操作
     */
    String START_MEDIA_SERVER = REQUEST_URL + "/MediaServer/StartMediaServer";
    String STOP_MEDIA_SERVER = REQUEST_URL + "/MediaServer/StopMediaServer";

    String RESTART_MEDIA_SERVER = REQUEST_URL + "/MediaServer/RestartMediaServer";
    String HARD_DELETE_DVR_VIDEO_BY_ID = REQUEST_URL + "/MediaServer/HardDeleteDvrVideoById";
    String HARD_DELETE_DVR_VIDEO_BY_ID_LIST = REQUEST_URL + "/MediaServer/HardDeleteDvrVideoByIdList";
    /**
     * Soft deletion has its own path, separate from the two hard-delete paths above, and
     * UndoSoftDelete is a further separate path.
     */
    String SOFT_DELETE_DVR_VIDEO_BY_ID = REQUEST_URL + "/MediaServer/SoftDeleteDvrVideoById";
    String UNDO_SOFT_DELETE = REQUEST_URL + "/MediaServer/UndoSoftDelete";

    String CUT_OR_MERGE_VIDEO_FILE = REQUEST_URL + "/MediaServer/CutOrMergeVideoFile";
    String GET_MERGE_TASK_STATUS = REQUEST_URL + "/MediaServer/GetMergeTaskStatus";
    String GET_BACKLOG_TASK_LIST = REQUEST_URL + "/MediaServer/GetBacklogTaskList";
    /**
     * The constant name is singular while its path is the plural CloseStreams.
     */
    String CLOSE_CAMERA_STREAM = REQUEST_URL + "/MediaServer/CloseStreams";

    /**
     * 根据ID获取录像信息
     */
    String GET_DVR_VIDEO_BY_ID = REQUEST_URL + "/MediaServer/GetDvrVideoById";

    /**
     * 录像
     */

    String GET_CAMERA_INSTANCE_LIST_EX = REQUEST_URL + "/MediaServer/GetCameraInstanceListEx";
    String GET_CAMERA_SESSION_BY_CAMERA_ID = REQUEST_URL + "/MediaServer/GetCameraSessionByCameraId";
    /**
     * This path sits under /System like the media-server lookups, not under /MediaServer like its
     * neighbours.
     */
    String GET_GLOBLE_SYSTEM_INFO = REQUEST_URL + "/System/GetGlobleSystemInfo";

    String START_RECORD = REQUEST_URL + "/MediaServer/StartRecord";
    String STOP_RECORD = REQUEST_URL + "/MediaServer/StopRecord";
    String GET_RECORD_STATUS = REQUEST_URL + "/MediaServer/GetRecordStatus";

    /**
     * 国标
     */
    String ACTIVATE_SIP_CAMERA = REQUEST_URL + "/MediaServer/ActivateSipCamera";
    /**
     * The two SipGate paths use a different prefix from ActivateSipCamera, which stays under
     * /MediaServer.
     */
    String ACTIVE_DEVICE_CATALOG_QUERY = REQUEST_URL + "/SipGate/ActiveDeviceCatalogQuery";
    String GET_SIP_DEVICE_LIST = REQUEST_URL + "/SipGate/GetSipDeviceList";

    /**
     * 播放会话列表查询
     */
    String GET_PLAYER_SESSION_LIST = REQUEST_URL + "/MediaServer/GetPlayerSessionList";

}
