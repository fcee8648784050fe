/*
 * Calls a remote HTTP service to delete, soft-delete, restore and page recording files, returning
 * each reply as a JsonResultT. Id lists go out as a JSON body on POST, single ids as the dbId
 * query parameter on GET, and the paging query is turned into a string by
 * HttpUtils.removeRequestParam before being posted. Each reply is decoded through a fastjson
 * TypeReference created only when HttpUtils.isSuccess accepts the response, and the injected
 * UrlConfig supplying the endpoints is the only shared state.
 */
package com.midarix.service.nvr.impl;

import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.TypeReference;
import com.midarix.param.nvr.record.RecordFileQueryBean;
import com.midarix.service.nvr.IRecordFileService;
import com.midarix.util.HttpUtils;
import com.midarix.util.JsonResultT;
import com.midarix.util.UrlConfig;
import com.midarix.vo.nvr.record.RecordFileDelResultDto;
import com.midarix.vo.nvr.record.RecordFileDto;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 录像文件相关操作实现类
 **/
@Service
public class RecordFileServiceImpl implements IRecordFileService{

    /**
     * Supplies the endpoint for each operation; it is injected by Spring, so these methods rely on
     * the container-managed bean.
     */
    @Autowired
    private UrlConfig urlConfig;
    @Override
    public JsonResultT<RecordFileDelResultDto> softDelRecordFileList(List<Long> ids) {
        HttpResponse result = null;
        // hutool serializes the id list into a JSON array body, so an empty list still sends a
        // request whose body is [].
        result = HttpUtils.sendRequest(urlConfig.getSoftDelRecordFileList(), JSONUtil.toJsonStr(ids), null, UrlConfig.HTTPConfig.POST);
        TypeReference<RecordFileDelResultDto> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<RecordFileDelResultDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    /**
     * Same request shape as softDelRecordFileList but posted to the getDelRecordFileList endpoint,
     * decoding the same RecordFileDelResultDto summary.
     */
    @Override
    public JsonResultT<RecordFileDelResultDto> delRecordFileList(List<Long> ids) {
        HttpResponse result = null;
        // ids.toArray() serializes to the same JSON array the list itself would; a null ids throws
        // NullPointerException here before any request is made.
        result = HttpUtils.sendRequest(urlConfig.getDelRecordFileList(), JSONUtil.toJsonStr(ids.toArray()), null, UrlConfig.HTTPConfig.POST);
        TypeReference<RecordFileDelResultDto> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<RecordFileDelResultDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<Boolean> delRecordFileById(Long dbId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        // The Long id goes into the query map as-is under dbId; the three single-id calls below
        // differ only in their endpoint.
        param.put("dbId", dbId);
        result = HttpUtils.sendRequest(urlConfig.getDelRecordFileById(), null, param, UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<Boolean> softDelRecordFileById(Long dbId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("dbId", dbId);
        result = HttpUtils.sendRequest(urlConfig.getSoftDelRecordFileById(), null, param, UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<Boolean> restoreSoftDelRecordFile(Long dbId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("dbId", dbId);
        result = HttpUtils.sendRequest(urlConfig.getRestoreSoftDelRecordFile(), null, param, UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<RecordFileDto> pageRecordFile(RecordFileQueryBean recordFileQueryBean) {
        HttpResponse result = null;
        // removeRequestParam, not JSONUtil as in the other POSTs, produces the string that is
        // posted as the body.
        String jsonData = HttpUtils.removeRequestParam(recordFileQueryBean);
        result = HttpUtils.sendRequest(urlConfig.getPageRecordFile(), jsonData, null, UrlConfig.HTTPConfig.POST);
        TypeReference<RecordFileDto> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            // The page result is decoded into a single RecordFileDto, not a list.
            typeReference = new TypeReference<RecordFileDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);
    }
}
