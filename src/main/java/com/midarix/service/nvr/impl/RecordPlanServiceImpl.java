/*
 * Manages recording plans on a remote HTTP service, addressing each plan by its name. Creation
 * posts a DvrPlanCreateBean as a JSON body, update posts the same bean with the name as a query
 * parameter, and lookup, enabling or disabling and deletion send only query parameters over GET.
 * Every reply goes to HttpUtils.handleResponse with a type token built only after
 * HttpUtils.isSuccess accepts the response, and UrlConfig supplies all endpoint URLs.
 */
package com.midarix.service.nvr.impl;

import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.TypeReference;
import com.midarix.param.nvr.record.DvrPlanCreateBean;
import com.midarix.service.nvr.IRecordPlanService;
import com.midarix.util.HttpUtils;
import com.midarix.util.JsonResultT;
import com.midarix.util.UrlConfig;
import com.midarix.vo.nvr.record.DvrPlanDto;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RecordPlanServiceImpl implements IRecordPlanService {

    @Autowired
    private UrlConfig urlConfig;

    @Override
    public JsonResultT<Boolean> createDvrPlan(DvrPlanCreateBean dvrPlanCreateBean) {
        HttpResponse result = null;
        // The whole bean is serialized by hutool into the body and no query parameters are added,
        // so nothing outside the body identifies the plan.
        result = HttpUtils.sendRequest(urlConfig.getAddRecordPlan(), JSONUtil.toJsonStr(dvrPlanCreateBean), null, UrlConfig.HTTPConfig.POST);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<List<DvrPlanDto>> getDvrPlan(String name) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        // name is the only filter sent, and the reply is decoded as a list of DvrPlanDto rather
        // than a single plan.
        param.put("name", name);
        result = HttpUtils.sendRequest(urlConfig.getListRecordPlan(), null, param, UrlConfig.HTTPConfig.GET);
        TypeReference<List<DvrPlanDto>> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<List<DvrPlanDto>>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<Boolean> updateDvrPlanById(String name, DvrPlanCreateBean dvrPlanCreateBean) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", name);
        // This is the only call here that sends both a body and query parameters: name selects the
        // plan while the bean carries its new settings.
        result = HttpUtils.sendRequest(urlConfig.getUpdateRecordPlan(), JSONUtil.toJsonStr(dvrPlanCreateBean), param, UrlConfig.HTTPConfig.POST);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<Boolean> onOrOffDvrPlanById(String name, Boolean enable) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", name);
        // enable is a Boolean object, so one endpoint serves both switching a plan on and off; a
        // null enable is still put into the map.
        param.put("enable", enable);
        result = HttpUtils.sendRequest(urlConfig.getUpdateRecordPlanStatus(), null, param, UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<Boolean> delDvrPlanById(String name) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", name);
        // Deletion is a GET keyed by name alone, with no body.
        result = HttpUtils.sendRequest(urlConfig.getDelRecordPlan(), null, param, UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }
}
