/*
 * Receives the media server's completion callback for cut/merge jobs, stores the result on the
 * task record and forwards the refreshed record to listeners. A callback carrying a duration is
 * treated as a finished cut. Its fields are copied into a CutTaskRecord, the record is updated by
 * taskId, and then it is read back so the pushed copy holds every stored column. The record's
 * addType chooses the channel: a Redis publish for "CutTaskNodeVoidType", otherwise
 * cutTaskInfoHandler keyed by taskId.
 */
package com.midarix.controller.nvr;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONUtil;

import com.midarix.aspect.SystemLog;
import com.midarix.entity.nvr.CutTaskRecord;
import com.midarix.service.nvr.impl.CutMergeTaskService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.nvr.cutmerge.CutMergeTaskDto;
import com.midarix.vo.nvr.cutmerge.TaskInfoDto;
import com.midarix.websocket.CutTaskInfoHandler;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "NVR-回调地址")
@RestController
@RequestMapping("/task")
public class CallBackController {

    private static final Logger log = LoggerFactory.getLogger(CallBackController.class);

    @Autowired
    private CutMergeTaskService cutMergeTaskService;

    @Autowired
    private CutTaskInfoHandler cutTaskInfoHandler;

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * Runs in one transaction that rolls back on any exception, so a failure while reading back or
     * pushing also undoes the update.
     */
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation("裁剪合并任务回调接口")
    @PostMapping("/finish")
    @SystemLog(module = "流媒体服务", methods = "裁剪合并任务完成后的回调）", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public void callBack(@RequestBody CutMergeTaskDto cutMergeTaskDto){
        // 推送回来的完整参数可以查看CutMergeTaskDto类的属性
        log.debug("回调请求参数:{}" , cutMergeTaskDto);
        Integer duration = cutMergeTaskDto.getDuration();
        // 先判断是否是裁剪完成后的回调
        if (null != duration ) {
            CutTaskRecord cutTaskRecord = new CutTaskRecord();
            cutTaskRecord.setDuration(duration);
            cutTaskRecord.setPlayUrl(cutMergeTaskDto.getUri());
            cutTaskRecord.setFileSize(cutMergeTaskDto.getFileSize());
            cutTaskRecord.setFilePath(cutMergeTaskDto.getFilePath());
            TaskInfoDto task = cutMergeTaskDto.getTask();
            String taskId = task.getTaskId();
            cutTaskRecord.setTaskId(taskId);
            cutTaskRecord.setTaskStatus(cutMergeTaskDto.getStatus());
            Double timeConsuming = cutMergeTaskDto.getTimeConsuming();
            cutTaskRecord.setTimeConsuming(timeConsuming);
            // 这个时间是创建该任务的时间
            String createTime = task.getCreateTime();
            //创建时间
            Date date = Convert.toDate(createTime);
            cutTaskRecord.setCreateTime(date);
            // The task's create-time text doubles as the record name.
            cutTaskRecord.setName(createTime);
            // 计算完成时间
            long endDateLon = date.getTime() + timeConsuming.longValue();
            Date endDate = new Date(endDateLon);
            String endDateStr = DateUtil.format(endDate,"yyyy-MM-dd HH:mm:ss");
            cutTaskRecord.setFinishDate(endDateStr);

            // 流视频回调后的信息统一为更新参数
            cutMergeTaskService.updateCutTaskInfoByTaskId(cutTaskRecord);

            // 找到该任务并推送出去
            CutTaskRecord cutTaskInfoByTaskId = cutMergeTaskService.findCutTaskInfoByTaskId(taskId);

            //根据不同类型走不同的回调方法
            if("CutTaskNodeVoidType".equals(cutTaskInfoByTaskId.getAddType())){
                //转发
                redisTemplate.convertAndSend("cutMergeTaskInfo", JSONUtil.toJsonStr(cutTaskInfoByTaskId));
            }else{
                //自有回调
                cutTaskInfoHandler.sendMsg(taskId,cutTaskInfoByTaskId);
            }
        }
    }

    /**
     * Accepts the same payload as /finish, but only logs it and answers success without touching
     * any task.
     */
    @ApiOperation("test")
    @PostMapping("/test")
    @SystemLog(module = "流媒体服务", methods = "裁剪合并任务完成后的回调）", logType = LogType.OPERA, operateType = OperateType.UPDATE)
    public JsonResultT test(@RequestBody CutMergeTaskDto cutMergeVideoTaskDto){
        // 推送回来的完整参数可以查看CutMergeTaskDto类的属性
        log.info("回调请求参数:{}" , cutMergeVideoTaskDto);
        return JsonResultT.success();
    }
}
