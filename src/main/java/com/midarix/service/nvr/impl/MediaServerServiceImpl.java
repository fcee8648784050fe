/*
 * Forwards media server node control and query calls to a remote HTTP service and wraps each reply
 * in a JsonResultT. Every method follows one pattern: read its endpoint URL from the injected
 * UrlConfig, put any node id into a parameter map, call HttpUtils.sendRequest, then hand the
 * response and a fastjson type token to HttpUtils.handleResponse. The token is built only when
 * HttpUtils.isSuccess accepts the response, so on failure handleResponse receives null in its
 * place. The methods share no state other than the UrlConfig bean and need no particular call
 * order.
 */
package com.midarix.service.nvr.impl;

import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.TypeReference;
import com.midarix.service.nvr.IMediaServerService;
import com.midarix.util.HttpUtils;
import com.midarix.util.JsonResultT;
import com.midarix.util.UrlConfig;
import com.midarix.vo.nvr.mediaserver.MediaServerInfoDto;
import com.midarix.vo.nvr.mediaserver.MediaServerRunStatusDto;
import com.midarix.vo.nvr.mediaserver.MediaServerSystemInfoDto;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 流媒体节点相关操作实现类
 **/
@Service
public class MediaServerServiceImpl implements IMediaServerService{

    /**
     * Spring-injected source of every endpoint URL used here; each method calls its own getter, so
     * an endpoint changes in UrlConfig rather than in this class, and an instance created with new
     * would have this field null.
     */
    @Autowired
    private UrlConfig urlConfig;

    @Override
    public JsonResultT<MediaServerRunStatusDto> startMediaServer(String mediaServerId) {
        HttpResponse result = null;
        // The node id travels as the single query parameter mediaServerId of a GET request; the
        // second argument, which other calls use for a JSON body, stays null.
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        result = HttpUtils.sendRequest(urlConfig.getStartMediaServerById(), null, param, UrlConfig.HTTPConfig.GET);
        TypeReference<MediaServerRunStatusDto> typeReference = null;
        // The anonymous TypeReference subclass keeps the generic type MediaServerRunStatusDto at
        // runtime for fastjson; it is created only for a successful response, so a failed call
        // reaches handleResponse with a null type.
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<MediaServerRunStatusDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);
    }

    @Override
    public JsonResultT<Boolean> stopMediaServer(String mediaServerId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        // Same flow as start, but the reply is decoded as a Boolean rather than a run-status
        // object.
        result = HttpUtils.sendRequest(urlConfig.getStopMediaServerById(), null, param,  UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);
    }

    @Override
    public JsonResultT<MediaServerRunStatusDto> restartMediaServer(String mediaServerId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        // Restart uses its own endpoint yet returns the same MediaServerRunStatusDto as start, so
        // callers can treat both results alike.
        result = HttpUtils.sendRequest(urlConfig.getRestartMediaServerById(), null, param,  UrlConfig.HTTPConfig.GET);
        TypeReference<MediaServerRunStatusDto> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<MediaServerRunStatusDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<MediaServerRunStatusDto> checkMediaServer(String mediaServerId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        // Checking a node sends exactly the same request shape as start and restart; only the
        // endpoint differs.
        result = HttpUtils.sendRequest(urlConfig.getCheckMediaServer(), null, param,  UrlConfig.HTTPConfig.GET);
        TypeReference<MediaServerRunStatusDto> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<MediaServerRunStatusDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<Boolean> getMediaServerKeeperStatus(String mediaServerId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        // The keeper status comes back as a Boolean, decoded the same way as the stop result.
        result = HttpUtils.sendRequest(urlConfig.getGetMediaServerKeeperStatus(), null, param,  UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<MediaServerInfoDto> getMediaServerById(String mediaServerId) {
        HttpResponse result = null;
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        // Looks up one node by id and decodes its details into MediaServerInfoDto, the same
        // element type that listMediaServer returns.
        result = HttpUtils.sendRequest(urlConfig.getGetMediaServerById(), null, param,  UrlConfig.HTTPConfig.GET);
        TypeReference<MediaServerInfoDto> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<MediaServerInfoDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<List<MediaServerInfoDto>> listMediaServer() {
        HttpResponse result = null;
        // No input at all: both the body and the parameter map are null, and the whole node list
        // arrives in one reply.
        result = HttpUtils.sendRequest(urlConfig.getListMediaServer(), null, null,  UrlConfig.HTTPConfig.GET);
        TypeReference<List<MediaServerInfoDto>> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            // The token captures List<MediaServerInfoDto> so the element type survives erasure
            // when the reply is decoded.
            typeReference = new TypeReference<List<MediaServerInfoDto>>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }

    @Override
    public JsonResultT<MediaServerSystemInfoDto> getSystemInfo() {
        HttpResponse result = null;
        // Unlike every other call in this class this one uses POST, though it still sends no body
        // and no parameters.
        result = HttpUtils.sendRequest(urlConfig.getGetSystemInfo(), null, null,  UrlConfig.HTTPConfig.POST);
        TypeReference<MediaServerSystemInfoDto> typeReference = null;
        if (HttpUtils.isSuccess(result)) {
            typeReference = new TypeReference<MediaServerSystemInfoDto>() {};
        }
        return HttpUtils.handleResponse(result, typeReference);    }
}
