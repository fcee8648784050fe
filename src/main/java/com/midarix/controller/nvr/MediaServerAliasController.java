/*
 * Exposes HTTP endpoints under /mediaServerAlias to list all media server aliases, read the alias
 * for one server id, and add, update or delete aliases. Read handlers wrap the service's plain
 * return value in JsonResultT.success. Write handlers return the service's own JsonResultT, so
 * success or failure of a write is decided entirely by IMediaServerAliasService. Shiro requires an
 * authenticated subject at class level, and SystemLog tags each handler with module, action and
 * operation type.
 */
package com.midarix.controller.nvr;

import com.midarix.aspect.SystemLog;
import com.midarix.entity.nvr.MediaServerAlias;
import com.midarix.param.nvr.media.MediaServerAliasUpdateBean;
import com.midarix.service.nvr.IMediaServerAliasService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.nvr.mediaserver.MediaServerAliasDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "NVR-流媒体服务别名")
@RestController
@RequestMapping("/mediaServerAlias")
@RequiresAuthentication
public class MediaServerAliasController {

    private static final Logger log= LoggerFactory.getLogger(MediaServerAliasController.class);

    @Autowired
    private IMediaServerAliasService mediaServerAliasService;


    @ApiOperation("获取流媒体服务别名列表")
    @SystemLog(module = "流媒体服务", methods = "获取流媒体服务别名列表" , logType = LogType.OPERA, operateType = OperateType.QUERY)
    @GetMapping("/listMediaServerAlias")
    public JsonResultT<List<MediaServerAlias>> listMediaServerAlias() {
        // The service returns a bare list, so this result is reported as a success whatever the
        // list holds, including when it is empty.
        return JsonResultT.success(mediaServerAliasService.listAll());
    }

    @ApiOperation("根据流媒提服务id获取流媒体服务别名")
    @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", required = true)
    @SystemLog(module = "流媒体服务", methods = "获取流媒体服务别名列表" , logType = LogType.OPERA, operateType = OperateType.QUERY)
    @GetMapping("/getMediaServerAliasById")
    public JsonResultT<MediaServerAliasDto> getMediaServerAliasById(@RequestParam("mediaServerId") String mediaServerId) {

        // The looked-up DTO is wrapped in a success result with no check here, so the response for
        // an unknown id is whatever the service returns for it.
        return JsonResultT.success(mediaServerAliasService.getMediaServerAliasById(mediaServerId));
    }

    @ApiOperation("添加流媒体服务别名")
    @SystemLog(module = "流媒体服务", methods = "添加流媒体服务别名" , logType = LogType.OPERA, operateType = OperateType.UPDATE)
    @PostMapping("/addMediaAlias")
    public JsonResultT<Boolean> addMediaAlias(@RequestBody MediaServerAliasUpdateBean updateBean) {
        // Add and update take the same bean type. Only the endpoint path decides which service
        // operation runs.
        return mediaServerAliasService.createAlias(updateBean);
    }

    @ApiOperation("修改流媒体服务别名")
    @SystemLog(module = "流媒体服务", methods = "修改流媒体服务别名" , logType = LogType.OPERA, operateType = OperateType.UPDATE)
    @PostMapping("/updateMediaAlias")
    public JsonResultT<Boolean> updateMediaAlias(@RequestBody MediaServerAliasUpdateBean updateBean) {
        return mediaServerAliasService.updateAlias(updateBean);
    }

    @ApiOperation("删除流媒体服务别名")
    @ApiImplicitParam(name = "ids", value = "别名id，多个id使用逗号分隔", required = true)
    @SystemLog(module = "流媒体服务", methods = "删除流媒体服务别名" , logType = LogType.OPERA, operateType = OperateType.DELETE)
    @PostMapping("/delMediaAlias")
    public JsonResultT<Boolean> delMediaAlias(@RequestParam String ids) {
        // Each entry is trimmed before parsing, so "3, 4" gives [3, 4]. An empty entry such as
        // "3,,4" still throws NumberFormatException, while a trailing comma is dropped by split.
        // The ids come from a request parameter even though the endpoint is mapped to POST.
        List<Long> idList = Arrays.stream(ids.split(",")).map(m -> Long.parseLong(m.trim())).collect(Collectors.toList());
        return mediaServerAliasService.delAlias(idList);
    }
}
