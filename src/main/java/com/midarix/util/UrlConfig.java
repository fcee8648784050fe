/*
 * Spring bean that turns the settings of a remote media-server HTTP API into ready-to-use request
 * URLs. The container creates the instance and injects timeout, webUrl and webAuth from the nvr.*
 * properties. It then calls appendUrl, which rewrites every relative path field into webUrl
 * followed by that path and copies the authorization value and the timeout into the static fields
 * of the nested HTTPConfig. Callers read the full addresses through the getters after startup;
 * until appendUrl has run, the path fields still hold bare paths and HTTPConfig still holds its
 * defaults. HTTPConfig's statics are shared by the whole process, so the last appendUrl call to
 * run decides their values. The value-style equals, hashCode and toString cover every instance
 * field.
 */
package com.midarix.util;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class UrlConfig {
    /**
     * Spring converts the nvr.timeout text to an int during injection, and text that is not a
     * number makes creating the bean fail. Its only use in this class is being copied into
     * HTTPConfig.TIMEOUT, so the unit is whatever the readers of that static expect.
     */
    @Value("${nvr.timeout}")
    public int timeout;

    /**
     * A fixed message, not injected from configuration. setERROR_MSG can replace it. Apart from
     * its getter, it takes part only in equals, hashCode and toString.
     */
    public String ERROR_MSG = "系统繁忙，请稍后再试";
    /**
     * Base that appendUrl puts in front of every path field, joined with no separator. Each path
     * begins with '/', so the base must not end with one; a base ending in '/' turns addCamera
     * into the base followed by '//MediaServer/AddVideoChannel'.
     */
    @Value("${nvr.webUrl}")
    public String webUrl;

    /**
     * Never used to build a URL here. appendUrl only copies it into HTTPConfig.WEB_AUTH, where
     * static code can reach it without having this bean injected.
     */
    @Value("${nvr.webAuth}")
    public String webAuth;

    /**
     * Each path field from here down to delFile starts as a relative path. appendUrl replaces it
     * in place with webUrl + path, so reading one before initialization finishes gives only the
     * bare path.
     */
    public String getSystemInfo = "/SystemApi/GetSystemPerformanceInfo"; //获取系统运行状态
    public String listMediaServer = "/MediaServer/GetMediaServerList";  // 获取流媒体服务器列表
    public String getMediaServerById = "/MediaServer/GetMediaServerByMediaServerId";  // 获取流媒体服务器信息
    /**
     * This and the next four paths use a path prefix different from the MediaServer ones, yet
     * appendUrl gives both groups the same webUrl base. Both are therefore reached through one
     * configured address.
     */
    public String getMediaServerKeeperStatus = "/AKStreamKeeper/KeeperHealth";  // 获取流媒体keeper状态
    public String startMediaServerById = "/AKStreamKeeper/StartMediaServer";  // 启动流媒体服务
    public String restartMediaServerById = "/AKStreamKeeper/RestartMediaServer";  // 重启流媒体服务
    public String stopMediaServerById = "/AKStreamKeeper/ShutdownMediaServer";  // 关闭流媒体服务
    public String checkMediaServer= "/AKStreamKeeper/CheckMediaServerRunning"; //一键侦测
    

    public String addCamera = "/MediaServer/AddVideoChannel";  // 添加摄像头
    public String activeCamera = "/MediaServer/ActiveVideoChannel";  // 激活注册设备信息
    public String delCamera = "/MediaServer/DeleteVideoChannel";  // 删除摄像头信息
    public String updateCamera = "/MediaServer/ModifyVideoChannel";  // 更新摄像头信息
    /**
     * The paging and list paths are stored with no query string, so their getters return only base
     * plus path and add nothing else.
     */
    public String pageActiveCamera = "/MediaServer/GetVideoChannelList";  // 分页列出已激活的摄像头信息
    public String pageUnActiveCamera = "/MediaServer/GetWaitForActiveVideoChannelList";  // 分页列出未激活未删除的摄像头信息
    /**
     * Field names and path words differ here: autoChoicePushWay holds the StreamLive path and
     * autoClosePush holds StreamStop. Look them up by the field name, not by the path text.
     */
    public String autoChoicePushWay = "/MediaServer/StreamLive";  // 接口流直播
    public String autoClosePush = "/MediaServer/StreamStop";  // 停止接口流直播

    public String pageOnlineCamera = "/MediaServer/GetOnlineStreamInfoList";  // 分页列出在线的摄像头流信息

    /**
     * appendUrl prefixes the five record-plan paths with the same webUrl as every other group.
     */
    public String addRecordPlan = "/RecordPlan/CreateRecordPlan";  // 新增一个录像计划
    public String delRecordPlan = "/RecordPlan/DeleteRecordPlanByName";  // 删除录像计划通过计划名称
    public String updateRecordPlan = "/RecordPlan/SetRecordPlanByName";  // 修改一个录像计划
    public String listRecordPlan = "/RecordPlan/GetRecordPlanList";  // 分页枚举录像计划
    public String updateRecordPlanStatus = "/RecordPlan/OnOrOffRecordPlanByName";  // 修改录像计划状态

    public String addMergeCutTask = "/MediaServer/CutOrMergeVideoFile";  // 添加记录文件合并剪切任务
    public String getMergeCutTaskStatus = "/MediaServer/GetMergeTaskStatus";  // 查询记录文件合并剪切任务状态
    public String listBacklogTask = "/MediaServer/GetBacklogTaskList";  // 分页枚举积压任务列表

    public String softDelRecordFileList = "/MediaServer/SoftDeleteRecordFileList";  // 软删除多个录像文件
    public String delRecordFileList = "/MediaServer/DeleteRecordFileList";  // 删除多个录像文件
    public String delRecordFileById = "/MediaServer/DeleteRecordFile";  // 删除某一个录像文件
    public String softDelRecordFileById = "/MediaServer/SoftDeleteRecordFile";  // 软删除某一个录像文件
    public String pageRecordFile = "/MediaServer/GetRecordFileList";  // 按条件获取录像文件列表
    public String  restoreSoftDelRecordFile = "/MediaServer/RestoreSoftDeleteRecordFile";  // 还原软删除录像文件


    /**
     * These three file-cleanup paths share the keeper prefix of the start, restart and stop
     * entries above. appendUrl prefixes them last.
     */
    public String delEmptyDir = "/AKStreamKeeper/CleanUpEmptyDir";  // 清理空目录
    public String delFileList= "/AKStreamKeeper/DeleteFileList";  // 删除文件列表
    public String delFile = "/AKStreamKeeper/DeleteFile";  // 删除文件


    @PostConstruct
    public void appendUrl(){
        // The field is overwritten in place, so after this line the object no longer keeps the
        // relative path anywhere.
        getSystemInfo = webUrl+getSystemInfo;  //获取系统运行状态
        listMediaServer = webUrl+listMediaServer;  // 获取流媒体服务器列表
        getMediaServerById = webUrl+getMediaServerById;  // 获取流媒体服务器信息
        getMediaServerKeeperStatus = webUrl+getMediaServerKeeperStatus; // 获取流媒体keeper状态
        startMediaServerById = webUrl+startMediaServerById;  // 启动流媒体服务
        restartMediaServerById = webUrl+restartMediaServerById;  // 重启流媒体服务
        stopMediaServerById = webUrl+stopMediaServerById;  // 关闭流媒体服务
        checkMediaServer = webUrl+checkMediaServer; //一键侦测

        addCamera = webUrl+addCamera;  // 添加摄像头
        activeCamera = webUrl+activeCamera;  // 激活注册设备信息
        delCamera = webUrl+delCamera;  // 删除摄像头信息
        updateCamera = webUrl+updateCamera;  // 更新摄像头信息
        pageActiveCamera= webUrl+pageActiveCamera;  // 分页列出已激活的摄像头信息
        pageUnActiveCamera= webUrl+pageUnActiveCamera;  // 分页列出未激活未删除的摄像头信息
        autoChoicePushWay= webUrl+autoChoicePushWay;  // 接口流直播
        autoClosePush= webUrl+autoClosePush;  // 停止接口流直播
        pageOnlineCamera= webUrl+pageOnlineCamera;  // 分页列出在线的摄像头流信息

        addRecordPlan= webUrl+addRecordPlan;  // 新增一个录像计划
        delRecordPlan= webUrl+delRecordPlan;  // 删除录像计划通过计划名称
        updateRecordPlan= webUrl+updateRecordPlan;  // 修改一个录像计划
        listRecordPlan= webUrl+listRecordPlan;  // 分页枚举录像计划
        updateRecordPlanStatus= webUrl+updateRecordPlanStatus;  // 修改录像计划状态

        addMergeCutTask = webUrl+addMergeCutTask;  // 添加记录文件合并剪切任务
        getMergeCutTaskStatus = webUrl+getMergeCutTaskStatus;  // 查询记录文件合并剪切任务状态
        listBacklogTask = webUrl+listBacklogTask;  // 分页枚举积压任务列表

        // The record-file lines run in a different order from their declarations. That is harmless
        // because no assignment depends on another path field.
        softDelRecordFileList=webUrl+softDelRecordFileList;  // 软删除多个录像文件
        delRecordFileById=webUrl+delRecordFileById;// 删除某一个录像文件
        delRecordFileList=webUrl+delRecordFileList;  // 删除多个录像文件
        softDelRecordFileById = webUrl+softDelRecordFileById;  // 软删除某一个录像文件
        pageRecordFile = webUrl+pageRecordFile;
        restoreSoftDelRecordFile = webUrl+restoreSoftDelRecordFile;


        delFile = webUrl+delFile;
        delFileList = webUrl+delFileList;
        // The last of the 34 path fields; after this line every path field holds an absolute
        // address.
        delEmptyDir = webUrl+delEmptyDir;

        // Copied into statics so code with no reference to this bean can read them. Later calls to
        // setWebAuth or setTimeout change only the instance fields and leave these statics as they
        // were set here.
        HTTPConfig.WEB_AUTH = webAuth;
        HTTPConfig.TIMEOUT = timeout;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getERROR_MSG() {
        return this.ERROR_MSG;
    }

    /**
     * Returns the base alone. The path getters already include it after initialization, so joining
     * this value with their results again would double the prefix.
     */
    public String getWebUrl() {
        return this.webUrl;
    }

    /**
     * Returns the instance field. After a call to setWebAuth, this can differ from
     * HTTPConfig.WEB_AUTH, which keeps the value copied at startup.
     */
    public String getWebAuth() {
        return this.webAuth;
    }

    /**
     * Like every path getter below, this returns webUrl + path once appendUrl has run, and only
     * the relative path before that.
     */
    public String getGetSystemInfo() {
        return this.getSystemInfo;
    }

    public String getListMediaServer() {
        return this.listMediaServer;
    }

    public String getGetMediaServerById() {
        return this.getMediaServerById;
    }

    public String getGetMediaServerKeeperStatus() {
        return this.getMediaServerKeeperStatus;
    }

    public String getStartMediaServerById() {
        return this.startMediaServerById;
    }

    public String getRestartMediaServerById() {
        return this.restartMediaServerById;
    }

    public String getStopMediaServerById() {
        return this.stopMediaServerById;
    }

    public String getCheckMediaServer() {
        return this.checkMediaServer;
    }

    public String getAddCamera() {
        return this.addCamera;
    }

    public String getActiveCamera() {
        return this.activeCamera;
    }

    public String getDelCamera() {
        return this.delCamera;
    }

    public String getUpdateCamera() {
        return this.updateCamera;
    }

    public String getPageActiveCamera() {
        return this.pageActiveCamera;
    }

    public String getPageUnActiveCamera() {
        return this.pageUnActiveCamera;
    }

    public String getAutoChoicePushWay() {
        return this.autoChoicePushWay;
    }

    public String getAutoClosePush() {
        return this.autoClosePush;
    }

    public String getPageOnlineCamera() {
        return this.pageOnlineCamera;
    }

    public String getAddRecordPlan() {
        return this.addRecordPlan;
    }

    public String getDelRecordPlan() {
        return this.delRecordPlan;
    }

    public String getUpdateRecordPlan() {
        return this.updateRecordPlan;
    }

    public String getListRecordPlan() {
        return this.listRecordPlan;
    }

    public String getUpdateRecordPlanStatus() {
        return this.updateRecordPlanStatus;
    }

    public String getAddMergeCutTask() {
        return this.addMergeCutTask;
    }

    public String getGetMergeCutTaskStatus() {
        return this.getMergeCutTaskStatus;
    }

    public String getListBacklogTask() {
        return this.listBacklogTask;
    }

    public String getSoftDelRecordFileList() {
        return this.softDelRecordFileList;
    }

    public String getDelRecordFileList() {
        return this.delRecordFileList;
    }

    public String getDelRecordFileById() {
        return this.delRecordFileById;
    }

    public String getSoftDelRecordFileById() {
        return this.softDelRecordFileById;
    }

    public String getPageRecordFile() {
        return this.pageRecordFile;
    }

    public String getRestoreSoftDelRecordFile() {
        return this.restoreSoftDelRecordFile;
    }

    public String getDelEmptyDir() {
        return this.delEmptyDir;
    }

    public String getDelFileList() {
        return this.delFileList;
    }

    public String getDelFile() {
        return this.delFile;
    }

    /**
     * Changes the instance field only; HTTPConfig.TIMEOUT keeps the value copied at startup.
     */
    public void setTimeout(final int timeout) {
        this.timeout = timeout;
    }

    public void setERROR_MSG(final String ERROR_MSG) {
        this.ERROR_MSG = ERROR_MSG;
    }

    /**
     * Replacing the base after startup does not rebuild the path fields, which keep the old base.
     * To move them all, each path setter must be called with a full address.
     */
    public void setWebUrl(final String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Like setTimeout, this leaves the static HTTPConfig.WEB_AUTH untouched.
     */
    public void setWebAuth(final String webAuth) {
        this.webAuth = webAuth;
    }

    /**
     * Path setters store the value exactly as given. Nothing prefixes it after initialization, so
     * a relative value set here stays relative.
     */
    public void setGetSystemInfo(final String getSystemInfo) {
        this.getSystemInfo = getSystemInfo;
    }

    public void setListMediaServer(final String listMediaServer) {
        this.listMediaServer = listMediaServer;
    }

    public void setGetMediaServerById(final String getMediaServerById) {
        this.getMediaServerById = getMediaServerById;
    }

    public void setGetMediaServerKeeperStatus(final String getMediaServerKeeperStatus) {
        this.getMediaServerKeeperStatus = getMediaServerKeeperStatus;
    }

    public void setStartMediaServerById(final String startMediaServerById) {
        this.startMediaServerById = startMediaServerById;
    }

    public void setRestartMediaServerById(final String restartMediaServerById) {
        this.restartMediaServerById = restartMediaServerById;
    }

    public void setStopMediaServerById(final String stopMediaServerById) {
        this.stopMediaServerById = stopMediaServerById;
    }

    public void setCheckMediaServer(final String checkMediaServer) {
        this.checkMediaServer = checkMediaServer;
    }

    public void setAddCamera(final String addCamera) {
        this.addCamera = addCamera;
    }

    public void setActiveCamera(final String activeCamera) {
        this.activeCamera = activeCamera;
    }

    public void setDelCamera(final String delCamera) {
        this.delCamera = delCamera;
    }

    public void setUpdateCamera(final String updateCamera) {
        this.updateCamera = updateCamera;
    }

    public void setPageActiveCamera(final String pageActiveCamera) {
        this.pageActiveCamera = pageActiveCamera;
    }

    public void setPageUnActiveCamera(final String pageUnActiveCamera) {
        this.pageUnActiveCamera = pageUnActiveCamera;
    }

    public void setAutoChoicePushWay(final String autoChoicePushWay) {
        this.autoChoicePushWay = autoChoicePushWay;
    }

    public void setAutoClosePush(final String autoClosePush) {
        this.autoClosePush = autoClosePush;
    }

    public void setPageOnlineCamera(final String pageOnlineCamera) {
        this.pageOnlineCamera = pageOnlineCamera;
    }

    public void setAddRecordPlan(final String addRecordPlan) {
        this.addRecordPlan = addRecordPlan;
    }

    public void setDelRecordPlan(final String delRecordPlan) {
        this.delRecordPlan = delRecordPlan;
    }

    public void setUpdateRecordPlan(final String updateRecordPlan) {
        this.updateRecordPlan = updateRecordPlan;
    }

    public void setListRecordPlan(final String listRecordPlan) {
        this.listRecordPlan = listRecordPlan;
    }

    public void setUpdateRecordPlanStatus(final String updateRecordPlanStatus) {
        this.updateRecordPlanStatus = updateRecordPlanStatus;
    }

    public void setAddMergeCutTask(final String addMergeCutTask) {
        this.addMergeCutTask = addMergeCutTask;
    }

    public void setGetMergeCutTaskStatus(final String getMergeCutTaskStatus) {
        this.getMergeCutTaskStatus = getMergeCutTaskStatus;
    }

    public void setListBacklogTask(final String listBacklogTask) {
        this.listBacklogTask = listBacklogTask;
    }

    public void setSoftDelRecordFileList(final String softDelRecordFileList) {
        this.softDelRecordFileList = softDelRecordFileList;
    }

    public void setDelRecordFileList(final String delRecordFileList) {
        this.delRecordFileList = delRecordFileList;
    }

    public void setDelRecordFileById(final String delRecordFileById) {
        this.delRecordFileById = delRecordFileById;
    }

    public void setSoftDelRecordFileById(final String softDelRecordFileById) {
        this.softDelRecordFileById = softDelRecordFileById;
    }

    public void setPageRecordFile(final String pageRecordFile) {
        this.pageRecordFile = pageRecordFile;
    }

    public void setRestoreSoftDelRecordFile(final String restoreSoftDelRecordFile) {
        this.restoreSoftDelRecordFile = restoreSoftDelRecordFile;
    }

    public void setDelEmptyDir(final String delEmptyDir) {
        this.delEmptyDir = delEmptyDir;
    }

    public void setDelFileList(final String delFileList) {
        this.delFileList = delFileList;
    }

    public void setDelFile(final String delFile) {
        this.delFile = delFile;
    }

    /**
     * Compares timeout first, then each of the 37 reference fields in declaration order, and
     * returns false at the first difference. It reads through the getters, so a subclass that
     * overrides one changes what is compared. All fields are mutable, so an object placed in a
     * hash-based collection may no longer be found there once a setter changes a compared field.
     */
    public boolean equals(final Object o) {
        // The same reference skips all field comparisons.
        if (o == this) return true;
        if (!(o instanceof UrlConfig)) return false;
        final UrlConfig other = (UrlConfig) o;
        // Asking the other object's canEqual keeps the relation symmetric when a subclass narrows
        // canEqual. x.equals(y) and y.equals(x) then both apply the subclass's rule.
        if (!other.canEqual(this)) return false;
        // timeout is a primitive int, so it is compared with != instead of equals.
        if (this.getTimeout() != other.getTimeout()) return false;
        final Object this$ERROR_MSG = this.getERROR_MSG();
        final Object other$ERROR_MSG = other.getERROR_MSG();
        // Null-tolerant check repeated for every later field: null matches only null; otherwise
        // String.equals decides.
        if (this$ERROR_MSG == null ? other$ERROR_MSG != null : !this$ERROR_MSG.equals(other$ERROR_MSG)) return false;
        final Object this$webUrl = this.getWebUrl();
        final Object other$webUrl = other.getWebUrl();
        if (this$webUrl == null ? other$webUrl != null : !this$webUrl.equals(other$webUrl)) return false;
        final Object this$webAuth = this.getWebAuth();
        final Object other$webAuth = other.getWebAuth();
        if (this$webAuth == null ? other$webAuth != null : !this$webAuth.equals(other$webAuth)) return false;
        final Object this$getSystemInfo = this.getGetSystemInfo();
        final Object other$getSystemInfo = other.getGetSystemInfo();
        if (this$getSystemInfo == null ? other$getSystemInfo != null : !this$getSystemInfo.equals(other$getSystemInfo))
            return false;
        final Object this$listMediaServer = this.getListMediaServer();
        final Object other$listMediaServer = other.getListMediaServer();
        if (this$listMediaServer == null ? other$listMediaServer != null : !this$listMediaServer.equals(other$listMediaServer))
            return false;
        final Object this$getMediaServerById = this.getGetMediaServerById();
        final Object other$getMediaServerById = other.getGetMediaServerById();
        if (this$getMediaServerById == null ? other$getMediaServerById != null : !this$getMediaServerById.equals(other$getMediaServerById))
            return false;
        final Object this$getMediaServerKeeperStatus = this.getGetMediaServerKeeperStatus();
        final Object other$getMediaServerKeeperStatus = other.getGetMediaServerKeeperStatus();
        if (this$getMediaServerKeeperStatus == null ? other$getMediaServerKeeperStatus != null : !this$getMediaServerKeeperStatus.equals(other$getMediaServerKeeperStatus))
            return false;
        final Object this$startMediaServerById = this.getStartMediaServerById();
        final Object other$startMediaServerById = other.getStartMediaServerById();
        if (this$startMediaServerById == null ? other$startMediaServerById != null : !this$startMediaServerById.equals(other$startMediaServerById))
            return false;
        final Object this$restartMediaServerById = this.getRestartMediaServerById();
        final Object other$restartMediaServerById = other.getRestartMediaServerById();
        if (this$restartMediaServerById == null ? other$restartMediaServerById != null : !this$restartMediaServerById.equals(other$restartMediaServerById))
            return false;
        final Object this$stopMediaServerById = this.getStopMediaServerById();
        final Object other$stopMediaServerById = other.getStopMediaServerById();
        if (this$stopMediaServerById == null ? other$stopMediaServerById != null : !this$stopMediaServerById.equals(other$stopMediaServerById))
            return false;
        final Object this$checkMediaServer = this.getCheckMediaServer();
        final Object other$checkMediaServer = other.getCheckMediaServer();
        if (this$checkMediaServer == null ? other$checkMediaServer != null : !this$checkMediaServer.equals(other$checkMediaServer))
            return false;
        final Object this$addCamera = this.getAddCamera();
        final Object other$addCamera = other.getAddCamera();
        if (this$addCamera == null ? other$addCamera != null : !this$addCamera.equals(other$addCamera)) return false;
        final Object this$activeCamera = this.getActiveCamera();
        final Object other$activeCamera = other.getActiveCamera();
        if (this$activeCamera == null ? other$activeCamera != null : !this$activeCamera.equals(other$activeCamera))
            return false;
        final Object this$delCamera = this.getDelCamera();
        final Object other$delCamera = other.getDelCamera();
        if (this$delCamera == null ? other$delCamera != null : !this$delCamera.equals(other$delCamera)) return false;
        final Object this$updateCamera = this.getUpdateCamera();
        final Object other$updateCamera = other.getUpdateCamera();
        if (this$updateCamera == null ? other$updateCamera != null : !this$updateCamera.equals(other$updateCamera))
            return false;
        final Object this$pageActiveCamera = this.getPageActiveCamera();
        final Object other$pageActiveCamera = other.getPageActiveCamera();
        if (this$pageActiveCamera == null ? other$pageActiveCamera != null : !this$pageActiveCamera.equals(other$pageActiveCamera))
            return false;
        final Object this$pageUnActiveCamera = this.getPageUnActiveCamera();
        final Object other$pageUnActiveCamera = other.getPageUnActiveCamera();
        if (this$pageUnActiveCamera == null ? other$pageUnActiveCamera != null : !this$pageUnActiveCamera.equals(other$pageUnActiveCamera))
            return false;
        final Object this$autoChoicePushWay = this.getAutoChoicePushWay();
        final Object other$autoChoicePushWay = other.getAutoChoicePushWay();
        if (this$autoChoicePushWay == null ? other$autoChoicePushWay != null : !this$autoChoicePushWay.equals(other$autoChoicePushWay))
            return false;
        final Object this$autoClosePush = this.getAutoClosePush();
        final Object other$autoClosePush = other.getAutoClosePush();
        if (this$autoClosePush == null ? other$autoClosePush != null : !this$autoClosePush.equals(other$autoClosePush))
            return false;
        final Object this$pageOnlineCamera = this.getPageOnlineCamera();
        final Object other$pageOnlineCamera = other.getPageOnlineCamera();
        if (this$pageOnlineCamera == null ? other$pageOnlineCamera != null : !this$pageOnlineCamera.equals(other$pageOnlineCamera))
            return false;
        final Object this$addRecordPlan = this.getAddRecordPlan();
        final Object other$addRecordPlan = other.getAddRecordPlan();
        if (this$addRecordPlan == null ? other$addRecordPlan != null : !this$addRecordPlan.equals(other$addRecordPlan))
            return false;
        final Object this$delRecordPlan = this.getDelRecordPlan();
        final Object other$delRecordPlan = other.getDelRecordPlan();
        if (this$delRecordPlan == null ? other$delRecordPlan != null : !this$delRecordPlan.equals(other$delRecordPlan))
            return false;
        final Object this$updateRecordPlan = this.getUpdateRecordPlan();
        final Object other$updateRecordPlan = other.getUpdateRecordPlan();
        if (this$updateRecordPlan == null ? other$updateRecordPlan != null : !this$updateRecordPlan.equals(other$updateRecordPlan))
            return false;
        final Object this$listRecordPlan = this.getListRecordPlan();
        final Object other$listRecordPlan = other.getListRecordPlan();
        if (this$listRecordPlan == null ? other$listRecordPlan != null : !this$listRecordPlan.equals(other$listRecordPlan))
            return false;
        final Object this$updateRecordPlanStatus = this.getUpdateRecordPlanStatus();
        final Object other$updateRecordPlanStatus = other.getUpdateRecordPlanStatus();
        if (this$updateRecordPlanStatus == null ? other$updateRecordPlanStatus != null : !this$updateRecordPlanStatus.equals(other$updateRecordPlanStatus))
            return false;
        final Object this$addMergeCutTask = this.getAddMergeCutTask();
        final Object other$addMergeCutTask = other.getAddMergeCutTask();
        if (this$addMergeCutTask == null ? other$addMergeCutTask != null : !this$addMergeCutTask.equals(other$addMergeCutTask))
            return false;
        final Object this$getMergeCutTaskStatus = this.getGetMergeCutTaskStatus();
        final Object other$getMergeCutTaskStatus = other.getGetMergeCutTaskStatus();
        if (this$getMergeCutTaskStatus == null ? other$getMergeCutTaskStatus != null : !this$getMergeCutTaskStatus.equals(other$getMergeCutTaskStatus))
            return false;
        final Object this$listBacklogTask = this.getListBacklogTask();
        final Object other$listBacklogTask = other.getListBacklogTask();
        if (this$listBacklogTask == null ? other$listBacklogTask != null : !this$listBacklogTask.equals(other$listBacklogTask))
            return false;
        final Object this$softDelRecordFileList = this.getSoftDelRecordFileList();
        final Object other$softDelRecordFileList = other.getSoftDelRecordFileList();
        if (this$softDelRecordFileList == null ? other$softDelRecordFileList != null : !this$softDelRecordFileList.equals(other$softDelRecordFileList))
            return false;
        final Object this$delRecordFileList = this.getDelRecordFileList();
        final Object other$delRecordFileList = other.getDelRecordFileList();
        if (this$delRecordFileList == null ? other$delRecordFileList != null : !this$delRecordFileList.equals(other$delRecordFileList))
            return false;
        final Object this$delRecordFileById = this.getDelRecordFileById();
        final Object other$delRecordFileById = other.getDelRecordFileById();
        if (this$delRecordFileById == null ? other$delRecordFileById != null : !this$delRecordFileById.equals(other$delRecordFileById))
            return false;
        final Object this$softDelRecordFileById = this.getSoftDelRecordFileById();
        final Object other$softDelRecordFileById = other.getSoftDelRecordFileById();
        if (this$softDelRecordFileById == null ? other$softDelRecordFileById != null : !this$softDelRecordFileById.equals(other$softDelRecordFileById))
            return false;
        final Object this$pageRecordFile = this.getPageRecordFile();
        final Object other$pageRecordFile = other.getPageRecordFile();
        if (this$pageRecordFile == null ? other$pageRecordFile != null : !this$pageRecordFile.equals(other$pageRecordFile))
            return false;
        final Object this$restoreSoftDelRecordFile = this.getRestoreSoftDelRecordFile();
        final Object other$restoreSoftDelRecordFile = other.getRestoreSoftDelRecordFile();
        if (this$restoreSoftDelRecordFile == null ? other$restoreSoftDelRecordFile != null : !this$restoreSoftDelRecordFile.equals(other$restoreSoftDelRecordFile))
            return false;
        final Object this$delEmptyDir = this.getDelEmptyDir();
        final Object other$delEmptyDir = other.getDelEmptyDir();
        if (this$delEmptyDir == null ? other$delEmptyDir != null : !this$delEmptyDir.equals(other$delEmptyDir))
            return false;
        final Object this$delFileList = this.getDelFileList();
        final Object other$delFileList = other.getDelFileList();
        if (this$delFileList == null ? other$delFileList != null : !this$delFileList.equals(other$delFileList))
            return false;
        final Object this$delFile = this.getDelFile();
        final Object other$delFile = other.getDelFile();
        if (this$delFile == null ? other$delFile != null : !this$delFile.equals(other$delFile)) return false;
        // Reached only when all 38 fields matched.
        return true;
    }

    /**
     * Hook consulted by equals on the other object. It accepts UrlConfig and every subclass unless
     * a subclass overrides it to be stricter.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UrlConfig;
    }

    /**
     * Folds the same 38 fields as equals, in the same order, so equal objects get equal hashes.
     * Each step is result = result * 59 + fieldHash; a null field contributes 43, and int overflow
     * wraps silently. Example: starting from 1 with timeout 3000 gives 1 * 59 + 3000 = 3059; if
     * ERROR_MSG were null, the next step gives 3059 * 59 + 43 = 180524.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The int timeout is added directly, with no hash call.
        result = result * PRIME + this.getTimeout();
        final Object $ERROR_MSG = this.getERROR_MSG();
        // A null field, which here can come only from a setter called with null, adds 43 instead
        // of calling hashCode. This avoids a NullPointerException.
        result = result * PRIME + ($ERROR_MSG == null ? 43 : $ERROR_MSG.hashCode());
        final Object $webUrl = this.getWebUrl();
        result = result * PRIME + ($webUrl == null ? 43 : $webUrl.hashCode());
        final Object $webAuth = this.getWebAuth();
        result = result * PRIME + ($webAuth == null ? 43 : $webAuth.hashCode());
        final Object $getSystemInfo = this.getGetSystemInfo();
        result = result * PRIME + ($getSystemInfo == null ? 43 : $getSystemInfo.hashCode());
        final Object $listMediaServer = this.getListMediaServer();
        result = result * PRIME + ($listMediaServer == null ? 43 : $listMediaServer.hashCode());
        final Object $getMediaServerById = this.getGetMediaServerById();
        result = result * PRIME + ($getMediaServerById == null ? 43 : $getMediaServerById.hashCode());
        final Object $getMediaServerKeeperStatus = this.getGetMediaServerKeeperStatus();
        result = result * PRIME + ($getMediaServerKeeperStatus == null ? 43 : $getMediaServerKeeperStatus.hashCode());
        final Object $startMediaServerById = this.getStartMediaServerById();
        result = result * PRIME + ($startMediaServerById == null ? 43 : $startMediaServerById.hashCode());
        final Object $restartMediaServerById = this.getRestartMediaServerById();
        result = result * PRIME + ($restartMediaServerById == null ? 43 : $restartMediaServerById.hashCode());
        final Object $stopMediaServerById = this.getStopMediaServerById();
        result = result * PRIME + ($stopMediaServerById == null ? 43 : $stopMediaServerById.hashCode());
        final Object $checkMediaServer = this.getCheckMediaServer();
        result = result * PRIME + ($checkMediaServer == null ? 43 : $checkMediaServer.hashCode());
        final Object $addCamera = this.getAddCamera();
        result = result * PRIME + ($addCamera == null ? 43 : $addCamera.hashCode());
        final Object $activeCamera = this.getActiveCamera();
        result = result * PRIME + ($activeCamera == null ? 43 : $activeCamera.hashCode());
        final Object $delCamera = this.getDelCamera();
        result = result * PRIME + ($delCamera == null ? 43 : $delCamera.hashCode());
        final Object $updateCamera = this.getUpdateCamera();
        result = result * PRIME + ($updateCamera == null ? 43 : $updateCamera.hashCode());
        final Object $pageActiveCamera = this.getPageActiveCamera();
        result = result * PRIME + ($pageActiveCamera == null ? 43 : $pageActiveCamera.hashCode());
        final Object $pageUnActiveCamera = this.getPageUnActiveCamera();
        result = result * PRIME + ($pageUnActiveCamera == null ? 43 : $pageUnActiveCamera.hashCode());
        final Object $autoChoicePushWay = this.getAutoChoicePushWay();
        result = result * PRIME + ($autoChoicePushWay == null ? 43 : $autoChoicePushWay.hashCode());
        final Object $autoClosePush = this.getAutoClosePush();
        result = result * PRIME + ($autoClosePush == null ? 43 : $autoClosePush.hashCode());
        final Object $pageOnlineCamera = this.getPageOnlineCamera();
        result = result * PRIME + ($pageOnlineCamera == null ? 43 : $pageOnlineCamera.hashCode());
        final Object $addRecordPlan = this.getAddRecordPlan();
        result = result * PRIME + ($addRecordPlan == null ? 43 : $addRecordPlan.hashCode());
        final Object $delRecordPlan = this.getDelRecordPlan();
        result = result * PRIME + ($delRecordPlan == null ? 43 : $delRecordPlan.hashCode());
        final Object $updateRecordPlan = this.getUpdateRecordPlan();
        result = result * PRIME + ($updateRecordPlan == null ? 43 : $updateRecordPlan.hashCode());
        final Object $listRecordPlan = this.getListRecordPlan();
        result = result * PRIME + ($listRecordPlan == null ? 43 : $listRecordPlan.hashCode());
        final Object $updateRecordPlanStatus = this.getUpdateRecordPlanStatus();
        result = result * PRIME + ($updateRecordPlanStatus == null ? 43 : $updateRecordPlanStatus.hashCode());
        final Object $addMergeCutTask = this.getAddMergeCutTask();
        result = result * PRIME + ($addMergeCutTask == null ? 43 : $addMergeCutTask.hashCode());
        final Object $getMergeCutTaskStatus = this.getGetMergeCutTaskStatus();
        result = result * PRIME + ($getMergeCutTaskStatus == null ? 43 : $getMergeCutTaskStatus.hashCode());
        final Object $listBacklogTask = this.getListBacklogTask();
        result = result * PRIME + ($listBacklogTask == null ? 43 : $listBacklogTask.hashCode());
        final Object $softDelRecordFileList = this.getSoftDelRecordFileList();
        result = result * PRIME + ($softDelRecordFileList == null ? 43 : $softDelRecordFileList.hashCode());
        final Object $delRecordFileList = this.getDelRecordFileList();
        result = result * PRIME + ($delRecordFileList == null ? 43 : $delRecordFileList.hashCode());
        final Object $delRecordFileById = this.getDelRecordFileById();
        result = result * PRIME + ($delRecordFileById == null ? 43 : $delRecordFileById.hashCode());
        final Object $softDelRecordFileById = this.getSoftDelRecordFileById();
        result = result * PRIME + ($softDelRecordFileById == null ? 43 : $softDelRecordFileById.hashCode());
        final Object $pageRecordFile = this.getPageRecordFile();
        result = result * PRIME + ($pageRecordFile == null ? 43 : $pageRecordFile.hashCode());
        final Object $restoreSoftDelRecordFile = this.getRestoreSoftDelRecordFile();
        result = result * PRIME + ($restoreSoftDelRecordFile == null ? 43 : $restoreSoftDelRecordFile.hashCode());
        final Object $delEmptyDir = this.getDelEmptyDir();
        result = result * PRIME + ($delEmptyDir == null ? 43 : $delEmptyDir.hashCode());
        final Object $delFileList = this.getDelFileList();
        result = result * PRIME + ($delFileList == null ? 43 : $delFileList.hashCode());
        final Object $delFile = this.getDelFile();
        result = result * PRIME + ($delFile == null ? 43 : $delFile.hashCode());
        // The result changes whenever a setter changes a compared field, so it is stable only
        // while the object is left unchanged.
        return result;
    }

    /**
     * Lists all 38 fields through their getters in declaration order. After startup the path
     * entries show full addresses; a null field prints as the text null.
     */
    public String toString() {
        return "UrlConfig(timeout=" + this.getTimeout() + ", ERROR_MSG=" + this.getERROR_MSG() + ", webUrl=" + this.getWebUrl() + ", webAuth=" + this.getWebAuth() + ", getSystemInfo=" + this.getGetSystemInfo() + ", listMediaServer=" + this.getListMediaServer() + ", getMediaServerById=" + this.getGetMediaServerById() + ", getMediaServerKeeperStatus=" + this.getGetMediaServerKeeperStatus() + ", startMediaServerById=" + this.getStartMediaServerById() + ", restartMediaServerById=" + this.getRestartMediaServerById() + ", stopMediaServerById=" + this.getStopMediaServerById() + ", checkMediaServer=" + this.getCheckMediaServer() + ", addCamera=" + this.getAddCamera() + ", activeCamera=" + this.getActiveCamera() + ", delCamera=" + this.getDelCamera() + ", updateCamera=" + this.getUpdateCamera() + ", pageActiveCamera=" + this.getPageActiveCamera() + ", pageUnActiveCamera=" + this.getPageUnActiveCamera() + ", autoChoicePushWay=" + this.getAutoChoicePushWay() + ", autoClosePush=" + this.getAutoClosePush() + ", pageOnlineCamera=" + this.getPageOnlineCamera() + ", addRecordPlan=" + this.getAddRecordPlan() + ", delRecordPlan=" + this.getDelRecordPlan() + ", updateRecordPlan=" + this.getUpdateRecordPlan() + ", listRecordPlan=" + this.getListRecordPlan() + ", updateRecordPlanStatus=" + this.getUpdateRecordPlanStatus() + ", addMergeCutTask=" + this.getAddMergeCutTask() + ", getMergeCutTaskStatus=" + this.getGetMergeCutTaskStatus() + ", listBacklogTask=" + this.getListBacklogTask() + ", softDelRecordFileList=" + this.getSoftDelRecordFileList() + ", delRecordFileList=" + this.getDelRecordFileList() + ", delRecordFileById=" + this.getDelRecordFileById() + ", softDelRecordFileById=" + this.getSoftDelRecordFileById() + ", pageRecordFile=" + this.getPageRecordFile() + ", restoreSoftDelRecordFile=" + this.getRestoreSoftDelRecordFile() + ", delEmptyDir=" + this.getDelEmptyDir() + ", delFileList=" + this.getDelFileList() + ", delFile=" + this.getDelFile() + ")";
    }

    /**
     * Static holder filled by appendUrl. Its fields are static and not final, so any code in the
     * process can read or overwrite them, and all UrlConfig instances share them.
     */
    public static class HTTPConfig {
        /**
         * Null until appendUrl copies webAuth into it.
         */
        public static String WEB_AUTH;
        /**
         * HTTP method names kept as lower-case strings; nothing in this class reads GET or POST.
         */
        public static String GET  = "get";
        public static String POST = "post";
        // 超时
        public static int TIMEOUT = 0;
    }
}
