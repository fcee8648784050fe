/*
 * Exposes HTTP endpoints under /cutMergeTask to create cut-merge tasks, poll a task's status, list
 * a media server's backlog, page task records and delete records in bulk. Each handler passes its
 * input to CutMergeTaskService and returns that service's JsonResultT unchanged. The only work
 * done here is turning the comma-separated id string into Long values for deletion. The
 * class-level Shiro annotation requires an authenticated subject on every endpoint, and the
 * SystemLog annotation tags each handler with module, action and operation type.
 */
package com.midarix.controller.nvr;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.aspect.SystemLog;
import com.midarix.param.nvr.task.CutMergeCreateBean;
import com.midarix.param.nvr.task.CutTaskInfoPageQueryBean;
import com.midarix.service.nvr.impl.CutMergeTaskService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.nvr.cutmerge.BacklogCutMergeDto;
import com.midarix.vo.nvr.cutmerge.CutMergeStatusDto;
import com.midarix.vo.nvr.cutmerge.CutMergeTaskDto;
import com.midarix.vo.nvr.record.CutTaskRecordDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "NVR-裁剪合并任务")
@RestController
@RequestMapping("/cutMergeTask")
@RequiresAuthentication
public class CutMergeTaskController {

    /**
     * Field-injected by Spring and shared by all five endpoints, which hold no state of their own.
     */
    @Autowired
    private CutMergeTaskService cutMergeTaskService;

    @ApiOperation("添加一个裁剪合并任务")
    @ApiImplicitParam(name = "cutMergeCreateBean", value = "裁剪合并任务参数", dataType = "CutMergeCreateBean", required = true)
    @PostMapping("/addMergeCutTask")
    @SystemLog(module = "裁剪合并任务", methods = "添加一个裁剪合并任务", logType = LogType.OPERA, operateType = OperateType.CREATE)
    public JsonResultT<CutMergeTaskDto> addMergeCutTask(@RequestBody @Valid CutMergeCreateBean cutMergeCreateBean) {
        // @Valid runs bean validation on the JSON body before this line, so a body that breaks a
        // constraint never reaches the service.
        return cutMergeTaskService.addMergeCutTask(cutMergeCreateBean);
    }

    @ApiOperation("获取裁剪合并任务状态")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "mediaServerId", value = "流媒体服务id", dataType = "String", required = true),
            @ApiImplicitParam(name = "taskId", value = "任务id", dataType = "String", required = true)
    })
    @GetMapping("/getMergeCutTaskStatus")
    @SystemLog(module = "裁剪合并任务", methods = "获取裁剪合并任务状态", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<CutMergeStatusDto> getMergeCutTaskStatus(
            @RequestParam("mediaServerId") String mediaServerId,
            @RequestParam("taskId") String  taskId) {
        // Both parameters are required by @RequestParam, so Spring rejects a request missing
        // either one before this call; the status lookup is keyed by the server id as well as the
        // task id.
        return cutMergeTaskService.getMergeCutTaskStatus(mediaServerId, taskId);
    }

    @ApiOperation("获取裁剪任务积压列表")
    @ApiImplicitParam(name = "mediaServerId", value = "获取裁剪任务积压列表", dataType = "String", required = true)
    @GetMapping("/listBacklogTask")
    @SystemLog(module = "裁剪合并任务", methods = "获取裁剪任务积压列表", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<BacklogCutMergeDto> listBacklogTask(@RequestParam String mediaServerId) {
        return cutMergeTaskService.listBacklogTask(mediaServerId);
    }

    @ApiOperation("分页获取裁剪任务列表")
    @PostMapping("/pageCutTask")
    @SystemLog(module = "裁剪合并任务", methods = "获取裁剪任务列表", logType = LogType.OPERA, operateType = OperateType.QUERY)
    public JsonResultT<IPage<CutTaskRecordDto>> pageCutTask(@RequestBody @Valid CutTaskInfoPageQueryBean queryBean) {
        // Paging and filter values arrive in the JSON body rather than as query parameters, and
        // are validated before delegation.
        return cutMergeTaskService.pageCutTaskList(queryBean);
    }

    @ApiOperation("批量删除裁剪任务列表")
    @ApiImplicitParam(name = "ids", value = "裁剪任务主键id", dataType = "String", required = true)
    @GetMapping("/delBatchList")
    @SystemLog(module = "裁剪合并任务", methods = "批量删除裁剪任务列表", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT<Boolean> delBatchList(@RequestParam String ids) {
        // Splits on commas without trimming: "1,2,3" gives [1, 2, 3], but "1, 2" fails on " 2"
        // with NumberFormatException. An empty string or an empty entry such as "1,,2" also
        // throws, while a trailing comma is dropped by split. Duplicate ids are passed on as they
        // are.
        List<Long> idList = Arrays.stream(ids.split(",")).map(m->Long.parseLong(m)).collect(Collectors.toList());
        return cutMergeTaskService.delCutTaskInfo(idList);
    }
}
