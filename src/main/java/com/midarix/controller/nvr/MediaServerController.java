/*
 * Exposes HTTP endpoints under /mediaServer to start, stop, restart and check a media server, read
 * its keeper service status, fetch one or all servers' info and read system performance figures.
 * Every handler returns IMediaServerService's JsonResultT unchanged. Start and stop reject a blank
 * id themselves by throwing ParamException, while the other handlers pass the id to the service as
 * received. Shiro requires an authenticated subject at class level, and SystemLog tags each
 * handler with its action and operation type.
 */
package com.midarix.controller.nvr;

import com.midarix.aspect.SystemLog;
import com.midarix.exception.ParamException;
import com.midarix.service.nvr.IMediaServerService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.nvr.mediaserver.MediaServerInfoDto;
import com.midarix.vo.nvr.mediaserver.MediaServerRunStatusDto;
import com.midarix.vo.nvr.mediaserver.MediaServerSystemInfoDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "NVR-流媒体服务")
@RestController
@RequestMapping("/mediaServer")
@RequiresAuthentication
public class MediaServerController {

    private static final Logger log= LoggerFactory.getLogger(MediaServerController.class);

    /**
     * Field-injected by Spring; every endpoint here delegates to it and nothing else is stored in
     * the controller.
     */
    @Autowired
    private IMediaServerService mediaServerService;

    @ApiOperation("启动流媒体服务")
    @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", required = true)
    @GetMapping("/startMediaServer")
    @SystemLog(module = "流媒体服务", methods = "启动流媒体服务" , logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<MediaServerRunStatusDto> startMediaServer(@RequestParam String mediaServerId) {
        // isBlank also catches empty and whitespace-only ids such as "  ", which pass
        // @RequestParam's presence check. A null cannot arrive here because the parameter is
        // required.
        if (StringUtils.isBlank(mediaServerId)) {
            throw new ParamException("流媒体服务id不能空");
        }
        return mediaServerService.startMediaServer(mediaServerId);
    }

    @ApiOperation("停止流媒体服务")
    @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", required = true)
    @GetMapping("/stopMediaServer")
    @SystemLog(module = "流媒体服务", methods = "停止流媒体服务" , logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<Boolean> stopMediaServer(@RequestParam String mediaServerId) {
        // Same guard as start, so the service is never asked to stop a blank id.
        if (StringUtils.isBlank(mediaServerId)) {
            throw new ParamException("流媒体服务id不能空");
        }
        return mediaServerService.stopMediaServer(mediaServerId);
    }

    @ApiOperation("重启流媒体服务")
    @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", required = true)
    @GetMapping("/restartMediaServer")
    @SystemLog(module = "流媒体服务", methods = "重启流媒体服务" , logType = LogType.OPERA, operateType = OperateType.UPDATE)
    JsonResultT<MediaServerRunStatusDto> restartMediaServer(@RequestParam String mediaServerId)
    {
        // The id goes to the service without the blank check that start and stop apply, so "" or
        // whitespace is passed on as is.
        return mediaServerService.restartMediaServer(mediaServerId);
    }

    @ApiOperation("检查流媒体服务运行状态")
    @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", required = true)
    @GetMapping("/checkMediaServer")
    @SystemLog(module = "流媒体服务", methods = "检查流媒体服务运行状态" , logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<MediaServerRunStatusDto> checkMediaServer(@RequestParam String mediaServerId) {
        // Logs the current Shiro subject's authentication flag before the check; the logged value
        // does not affect the result.
        log.info("当前是否登录:{}", SecurityUtils.getSubject().isAuthenticated());
        return mediaServerService.checkMediaServer(mediaServerId);
    }

    @ApiOperation("获取流媒体治理服务运行状态")
    @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", required = true)
    @GetMapping("/getMediaServerKeeperStatus")
    @SystemLog(module = "流媒体服务", methods = "获取流媒体治理服务运行状态" , logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<Boolean> getMediaServerKeeperStatus(@RequestParam String mediaServerId) {
        // Unlike checkMediaServer, which returns a run status DTO, this reports the keeper
        // service's state as a Boolean for the given server id.
        return mediaServerService.getMediaServerKeeperStatus(mediaServerId);
    }

    @ApiOperation("根据流媒体id获取流媒体服务信息")
    @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", required = true)
    @GetMapping("/getMediaServerById")
    @SystemLog(module = "流媒体服务", methods = "获取流媒体治理服务运行状态" , logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<MediaServerInfoDto> getMediaServerById(@RequestParam String mediaServerId) {
        return mediaServerService.getMediaServerById(mediaServerId);
    }

    @ApiOperation("获取流媒体服务列表")
    @GetMapping("/listMediaServer")
    @SystemLog(module = "流媒体服务", methods = "获取流媒体服务列表" , logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<List<MediaServerInfoDto>> listMediaServer() {
        // Takes no parameters, so the result depends only on what the service holds.
        return mediaServerService.listMediaServer();
    }

    @ApiOperation("获取系统性能信息")
    @GetMapping("/getSystemInfo")
    @SystemLog(module = "流媒体服务", methods = "获取系统性能信息" , logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<MediaServerSystemInfoDto> getSystemInfo() {
        // No server id is given, so this request is not scoped to any single media server.
        return mediaServerService.getSystemInfo();
    }
}
