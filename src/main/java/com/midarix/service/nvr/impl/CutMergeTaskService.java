/*
 * Bridges cut-and-merge video tasks between a remote media service and a local table of cut task
 * records. Creating tasks, reading status, listing the backlog and deleting files each send an
 * HTTP request to a URL from the injected UrlConfig. HttpUtils turns each reply into a
 * JsonResultT, and a type reference is passed only when the response counts as successful.
 * Creating a task stores a local record keyed by the remote task id. Deleting records removes the
 * rows first and then asks each media server to delete those records' files, so a failed remote
 * deletion rolls the row deletion back. Paging, insertion, update by task id and lookup by task id
 * touch only the table.
 */
package com.midarix.service.nvr.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.nvr.CutTaskRecord;
import com.midarix.mapper.nvr.CutTaskRecordMapper;
import com.midarix.param.nvr.task.CutMergeCreateBean;
import com.midarix.param.nvr.task.CutTaskInfoPageQueryBean;
import com.midarix.service.nvr.ICutMergeTaskService;
import com.midarix.util.HttpUtils;
import com.midarix.util.JsonResultT;
import com.midarix.util.UrlConfig;
import com.midarix.vo.nvr.cutmerge.BacklogCutMergeDto;
import com.midarix.vo.nvr.cutmerge.CutMergeStatusDto;
import com.midarix.vo.nvr.cutmerge.CutMergeTaskDto;
import com.midarix.vo.nvr.record.CutTaskRecordDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CutMergeTaskService extends ServiceImpl<CutTaskRecordMapper, CutTaskRecord> implements ICutMergeTaskService {

    /**
     * Supplies the endpoint URL for each remote call; every HTTP method in this class reads its
     * URL from it.
     */
    @Autowired
    private UrlConfig urlConfig;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public JsonResultT<CutMergeTaskDto> addMergeCutTask(CutMergeCreateBean cutMergeCreateBean) {
        // The request bean is sent as the JSON body of a POST, and the same bean's fields are
        // reused below to fill the local record.
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getAddMergeCutTask(), JSONUtil.toJsonStr(cutMergeCreateBean), null,
                UrlConfig.HTTPConfig.POST);
        // Stays null unless HttpUtils.isSuccess accepts the response; handleResponse receives
        // whichever value results.
        TypeReference<CutMergeTaskDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<CutMergeTaskDto>() {};
        }
        JsonResultT<CutMergeTaskDto> jsonResultT = HttpUtils.handleResponse(response, typeReference);
        int code = jsonResultT.getCode();
        if (code == JsonResultT.SUCCESS) { // 创建任务成功, 保存数据
            CutMergeTaskDto data = jsonResultT.getData();
            // A record is saved only when the reply carries a task, and the task id stored here is
            // the key that findCutTaskInfoByTaskId and updateCutTaskInfoByTaskId match on later.
            if (data.getTask() != null) {
                CutTaskRecord cutTaskRecord = new CutTaskRecord();
                cutTaskRecord.setCameraName(cutMergeCreateBean.getCameraName());
                cutTaskRecord.setStartTime(cutMergeCreateBean.getStartTime());
                cutTaskRecord.setEndTime(cutMergeCreateBean.getEndTime());
                cutTaskRecord.setMainId(cutMergeCreateBean.getMainId());
                cutTaskRecord.setMediaServerId(cutMergeCreateBean.getMediaServerId());
                cutTaskRecord.setTaskId(data.getTask().getTaskId());
                cutTaskRecord.setAddType(cutMergeCreateBean.getAddType());
                save(cutTaskRecord);
            }
        }
        return jsonResultT;
    }

    @Override
    public JsonResultT<CutMergeStatusDto> getMergeCutTaskStatus(String mediaServerId, String taskId) {
        // Both ids travel as query parameters of a GET rather than in a body.
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        param.put("taskId", taskId);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getGetMergeCutTaskStatus(), null, param,
                UrlConfig.HTTPConfig.GET);
        TypeReference<CutMergeStatusDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<CutMergeStatusDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<BacklogCutMergeDto> listBacklogTask(String mediaServerId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getListBacklogTask(), null, param,
                UrlConfig.HTTPConfig.GET);
        TypeReference<BacklogCutMergeDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<BacklogCutMergeDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<IPage<CutTaskRecordDto>> pageCutTaskList(CutTaskInfoPageQueryBean queryBean) {
        // Page number and size arrive as wider numbers and are narrowed with intValue; the page
        // the mapper's findPage returns is wrapped as success unchanged.
        IPage<CutTaskRecordDto> page = new Page<>(queryBean.getPage().intValue(), queryBean.getSize().intValue());
        page = baseMapper.findPage(page, queryBean);
        return JsonResultT.success(page);
    }

    @Override
    public JsonResultT<Boolean> addCutTaskInfo(CutTaskRecord cutTaskRecord) {
        // Inserts the record as given without contacting the media service, and reports success
        // whenever insert returns without an exception.
        baseMapper.insert(cutTaskRecord);
        return JsonResultT.success();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public JsonResultT<Boolean> delCutTaskInfo(List<Long> ids) {
        LambdaQueryWrapper<CutTaskRecord> queryWrapper = new LambdaQueryWrapper<>();
        // Rows are read before deletion because their file paths and media server ids are still
        // needed after deleteBatchIds removes them.
        queryWrapper.in(CutTaskRecord::getId, ids);
        List<CutTaskRecord> cutTaskRecords = baseMapper.selectList(queryWrapper);
        HashMap<String, List<String>> map = new HashMap<>();
        baseMapper.deleteBatchIds(ids);
        // 按流媒体服务分组需要删除的文件
        cutTaskRecords.forEach(cutTaskRecord -> {
            String filePath = cutTaskRecord.getFilePath();
            // Records with a blank file path have no remote file to delete and are skipped.
            if (StringUtils.isNotBlank(filePath)) {
                String recordMediaServerId = cutTaskRecord.getMediaServerId();
                // For example, records (s1, a.mp4), (s1, b.mp4) and (s2, blank path) give {s1:
                // [a.mp4, b.mp4]}, so one delFileList call goes to s1 and none to s2.
                List<String> filePaths = map.get(recordMediaServerId);
                if (CollUtil.isEmpty(filePaths)) {
                    filePaths = new ArrayList<>();
                    map.put(recordMediaServerId, filePaths);
                }
                filePaths.add(filePath);
            }
        });
        // One batch delete is sent per media server; the first non-success code throws
        // RuntimeException, and because of rollbackFor the transaction then restores the rows
        // deleted above.
        for (Map.Entry<String, List<String>> item : map.entrySet()) {
            String mediaServerId = item.getKey();
            List<String> files = item.getValue();
            JsonResultT<Map<String, List<String>>> mapJsonResultT = delFileList(mediaServerId, files);
            int code = mapJsonResultT.getCode();
            if (code != JsonResultT.SUCCESS) {
                throw new RuntimeException("文件删除失败");
            }
        }
        return JsonResultT.success(true);
    }

    @Override
    public JsonResultT<Map<String, List<String>>> delFileList(String mediaServerId, List<String> filePath) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        // The path list goes as the JSON body and the server id as a query parameter; the reply is
        // read as a map from strings to lists of paths.
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getDelFileList(), JSONUtil.toJsonStr(filePath), param,
                UrlConfig.HTTPConfig.POST);
        TypeReference<Map<String, List<String>>> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<Map<String, List<String>>>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<Boolean> delFile(String mediaServerId, String filePath) {
        HashMap<String, Object> param = new HashMap<>();
        // Unlike delFileList, this sends a single path as a query parameter of a GET.
        param.put("filePath", filePath);
        param.put("mediaServerId", mediaServerId);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getDelFile(), null, param,
                UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<Boolean> delEmptyDir(String mediaServerId, String filePath) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("filePath", filePath);
        param.put("mediaServerId", mediaServerId);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getDelEmptyDir(), null, param,
                UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<Boolean> updateCutTaskInfoByTaskId(CutTaskRecord cutTaskRecord) {
        // The mapper's updateByTaskId matches on task id rather than primary key; true is returned
        // whenever the call completes.
        baseMapper.updateByTaskId(cutTaskRecord);
        return JsonResultT.success(true);
    }

    @Override
    public CutTaskRecord findCutTaskInfoByTaskId(String taskId) {
        LambdaQueryWrapper<CutTaskRecord> queryWrapper = new LambdaQueryWrapper<>();
        // selectOne returns null when no row has this task id.
        queryWrapper.eq(CutTaskRecord::getTaskId, taskId);
        return baseMapper.selectOne(queryWrapper);
    }
}
