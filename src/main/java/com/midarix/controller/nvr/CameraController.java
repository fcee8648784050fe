/*
 * REST endpoints under /cameraServer for managing cameras on the streaming media service. They
 * cover registering cameras, activating auto-added GB28181 cameras, updating, deleting, paged
 * listings of inactive, active and online cameras, and starting or stopping a stream. Every
 * handler passes its input straight to ICameraService and returns that service's JsonResultT
 * unchanged, so business rules, errors and paging all live in the service. The class-level
 * RequiresAuthentication makes Shiro reject any request without an authenticated subject before a
 * handler runs.
 */
package com.midarix.controller.nvr;

import com.midarix.aspect.SystemLog;
import com.midarix.param.nvr.PageQueryBean;
import com.midarix.param.nvr.camera.CameraCreateBean;
import com.midarix.param.nvr.camera.CameraPageQueryBean;
import com.midarix.param.nvr.camera.CameraQueryBean;
import com.midarix.param.nvr.camera.OnlineCameraQueryBean;
import com.midarix.service.nvr.ICameraService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.nvr.camera.CameraDto;
import com.midarix.vo.nvr.camera.PageActiveCameraDto;
import com.midarix.vo.nvr.camera.PageOnlineCameraDto;
import com.midarix.vo.nvr.camera.PageUnActiveCameraDto;
import com.midarix.vo.nvr.mediaserver.MediaServerStreamInfoDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 摄像头::前端控制器
 */

@Api(tags = "NVR-摄像头")
@RestController
@RequestMapping("/cameraServer")
@RequiresAuthentication
class CameraController {

    private static final Logger log = LoggerFactory.getLogger(CameraController.class);

    /**
     * The only collaborator; each endpoint makes exactly one call to the matching service method.
     */
    @Autowired
    private ICameraService cameraService;

    @ApiOperation("向流媒体服务上注册一个摄像头")
    @ApiImplicitParam(name = "cameraCreateBean", value = "注册的摄像头参数", dataType = "CameraCreateBean", required = true)
    @PostMapping("/addCamera")
    @SystemLog(module = "摄像头", methods = "向流媒体服务上注册一个摄像头", logType = LogType.OPERA, operateType = OperateType.CREATE)
    public JsonResultT<CameraDto> addCamera(@Valid @RequestBody CameraCreateBean cameraCreateBean){
        return cameraService.addCamera(cameraCreateBean);
    }

    /**
     * The camera is named by mainId in the path, while the settings to apply arrive in the JSON
     * body and are validated first.
     */
    @ApiOperation("激活自动添加进来的摄像头--针对GB28181")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "cameraActiveBean", value = "注册的摄像头参数", dataType = "CameraQueryBean", required = true),
        @ApiImplicitParam(name = "mainId", value = "摄像头标识id", dataType = "string", required = true)
    })
    @PostMapping("/activeCamera/{mainId}")
    @SystemLog(module = "摄像头", methods = "激活自动添加进来的摄像头", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<CameraDto> activeCamera(@PathVariable("mainId") String mainId, @Valid @RequestBody CameraQueryBean cameraActiveBean){
        return cameraService.activeCamera(mainId, cameraActiveBean);
    }

    /**
     * Only this endpoint also requires the "camera:update" permission; the other handlers need
     * just an authenticated user.
     */
    @ApiOperation("更新摄像头")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "cameraCreateBean", value = "修改的摄像头参数", dataType = "CameraCreateBean", required = true),
        @ApiImplicitParam(name = "mainId", value = "摄像头标识id", dataType = "String", required = true)
    })
    @PostMapping("/updateCamera/{mainId}")
    @SystemLog(module = "摄像头", methods = "更新摄像头", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    @RequiresPermissions("camera:update")
    public JsonResultT<CameraDto> updateCamera(@PathVariable("mainId") String mainId, @Valid @RequestBody CameraCreateBean cameraCreateBean){
        return cameraService.updateCamera(mainId, cameraCreateBean);
    }

    /**
     * Deletion is a GET that takes mainId as a query parameter, e.g.
     * /cameraServer/delCamera?mainId=abc; the Boolean in the result comes from the service.
     */
    @ApiOperation(value = "删除摄像头")
    @ApiImplicitParam(name = "mainId", value = "摄像头标识id", dataType = "String", required = true)
    @GetMapping(value = "/delCamera")
    @SystemLog(module = "摄像头", methods = "删除摄像头", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<Boolean> delCamera(@RequestParam("mainId") String mainId) {
        return cameraService.delCamera(mainId);
    }

    /**
     * Uses the generic PageQueryBean, unlike the other listings, which have their own query beans.
     */
    @ApiOperation(value = "分页获取未激活的摄像头")
    @ApiImplicitParam(name = "pageQueryBean", value = "分页查询参数", dataType = "PageQueryBean", required = true)
    @PostMapping(value = "/pageUnActiveCamera")
    @SystemLog(module = "摄像头", methods = "分页获取未激活的摄像头", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<PageUnActiveCameraDto> pageUnActiveCamera(@Valid @RequestBody PageQueryBean pageQueryBean) {
        return cameraService.pageUnActiveCamera(pageQueryBean);
    }

    /**
     * The URL path is /pageCamera while the handler and service method are named pageActiveCamera;
     * clients must call the path.
     */
    @ApiOperation(value = "分页获取所有的摄像头通道," +
            "模糊查询过程中，如果精确字段和模糊字段都填了，则优先以模糊查询字段为准")
    @ApiImplicitParam(name = "cameraPageQueryBean", value = "分页查询参数,除分页结构外，其他参数都可以不传，即参数字段不写，或者传入的值为null", dataType = "CameraPageQueryBean", required = true)
    @PostMapping(value = "/pageCamera")
    @SystemLog(module = "摄像头", methods = "分页获取所有的摄像头通道", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<PageActiveCameraDto> pageActiveCamera(@Valid @RequestBody CameraPageQueryBean cameraPageQueryBean) {
        return cameraService.pageActiveCamera(cameraPageQueryBean);
    }

    /**
     * Takes OnlineCameraQueryBean, so the filters available here differ from those accepted by
     * /pageCamera.
     */
    @ApiOperation(value = "分页获取在线的摄像头")
    @ApiImplicitParam(name = "onlineCameraQueryBean", value = "分页查询参数,除分页结构外，其他参数都可以不传，即参数字段不写，或者传入的值为null", dataType = "OnlineCameraQueryBean", required = true)
    @PostMapping(value = "/pageOnlineCamera")
    @SystemLog(module = "摄像头", methods = "分页获取在线的摄像头", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<PageOnlineCameraDto> pageOnlineCamera(@Valid @RequestBody OnlineCameraQueryBean onlineCameraQueryBean) {
        return cameraService.pageOnlineCamera(onlineCameraQueryBean);
    }

    /**
     * Both query parameters are mandatory; Spring rejects a request missing either one before the
     * service chooses the pull method for the camera.
     */
    @ApiOperation("自动选择推拉流方式进行拉流（支持GB28181和非GB28181）")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", dataType = "String", required = true),
        @ApiImplicitParam(name = "mainId", value = "摄像头唯一标识", dataType = "String", required = true)
    })
    @GetMapping(value = "/autoChoicePushWay")
    @SystemLog(module = "摄像头", methods = "自动选择推拉流方式进行拉流（支持GB28181和非GB28181）", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<MediaServerStreamInfoDto> autoChoicePushWay(@RequestParam("mediaServerId") String mediaServerId, @RequestParam("mainId") String mainId){
        return cameraService.autoChoicePushWay(mediaServerId, mainId);
    }

    /**
     * Mirrors autoChoicePushWay with the same two parameters; the service picks how to end the
     * stream, and the Boolean result reports its outcome.
     */
    @ApiOperation("根据数据库中的相关字段自动判断使用合适的方法结束流")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", dataType = "String", required = true),
        @ApiImplicitParam(name = "mainId", value = "摄像头唯一标识", dataType = "String", required = true)
    })
    @GetMapping(value = "/autoChoiceClosePushWay")
    @SystemLog(module = "摄像头", methods = "根据数据库中的相关字段自动判断使用合适的方法结束流", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<Boolean> autoChoiceClosePushWay(@RequestParam("mediaServerId") String mediaServerId, @RequestParam("mainId") String mainId) {
        return cameraService.autoChoiceClosePushWay(mediaServerId, mainId);
    }

}
