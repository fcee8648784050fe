/*
 * Forwards camera operations (create, activate, update, delete, page listings and stream push
 * start and close) to remote HTTP endpoints whose addresses come from the injected UrlConfig.
 * Every method follows the same path: it builds a JSON body from its bean, or a parameter map of
 * ids, or both, and sends it through HttpUtils.sendRequest with a fixed POST or GET. It then
 * checks the response with HttpUtils.isSuccess and hands the response to HttpUtils.handleResponse.
 * The only shared state is urlConfig, and no call order between methods is required.
 */
package com.midarix.service.nvr.impl;

import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.TypeReference;
import com.midarix.param.nvr.PageQueryBean;
import com.midarix.param.nvr.camera.CameraCreateBean;
import com.midarix.param.nvr.camera.CameraPageQueryBean;
import com.midarix.param.nvr.camera.CameraQueryBean;
import com.midarix.param.nvr.camera.OnlineCameraQueryBean;
import com.midarix.service.nvr.ICameraService;
import com.midarix.util.HttpUtils;
import com.midarix.util.JsonResultT;
import com.midarix.util.UrlConfig;
import com.midarix.vo.nvr.camera.CameraDto;
import com.midarix.vo.nvr.camera.PageActiveCameraDto;
import com.midarix.vo.nvr.camera.PageOnlineCameraDto;
import com.midarix.vo.nvr.camera.PageUnActiveCameraDto;
import com.midarix.vo.nvr.mediaserver.MediaServerStreamInfoDto;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CameraServiceImpl implements ICameraService {
    private static final Logger log = LoggerFactory.getLogger(CameraServiceImpl.class);

    /**
     * Spring fills this after construction, and every method reads its endpoint address from it,
     * so an instance created with new rather than taken from the container has no URLs to call.
     */
    @Autowired
    private UrlConfig urlConfig;

    @Override
    public JsonResultT<CameraDto> addCamera(CameraCreateBean cameraCreateBean) {
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getAddCamera(), JSONUtil.toJsonStr(cameraCreateBean), null,
                UrlConfig.HTTPConfig.POST);
        // Stays null unless the call succeeded, so handleResponse gets a target type only for a
        // successful response; what it returns for the null case is decided inside HttpUtils.
        TypeReference<CameraDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            // The empty anonymous subclass keeps the generic argument CameraDto available at
            // runtime, which is how fastjson's TypeReference learns the type to parse the payload
            // into.
            typeReference = new TypeReference<CameraDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<CameraDto> activeCamera(String mainId, CameraQueryBean cameraActiveBean) {
        HashMap<String, Object> param = new HashMap<>();
        // The id travels in the parameter map, separate from the JSON body, which carries only the
        // bean's fields.
        param.put("mainId", mainId);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getActiveCamera(), JSONUtil.toJsonStr(cameraActiveBean), param,
                UrlConfig.HTTPConfig.POST);
        TypeReference<CameraDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<CameraDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<CameraDto> updateCamera(String mainId, CameraCreateBean cameraCreateBean) {
        HashMap<String, Object> param = new HashMap<>();
        // Same split as activeCamera: mainId selects the camera through the parameter map and the
        // CameraCreateBean supplies the new values in the body.
        param.put("mainId", mainId);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getUpdateCamera(), JSONUtil.toJsonStr(cameraCreateBean), param,
                UrlConfig.HTTPConfig.POST);
        TypeReference<CameraDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<CameraDto>() {};
        }
        return  HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<Boolean> delCamera(String mainId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mainId", mainId);
        // GET with a null body, so mainId in the parameter map is the only input the delete
        // endpoint receives.
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getDelCamera(), null, param,
                UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            // Boolean is the expected payload here, so the parsed result is a flag rather than a
            // camera object.
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<PageUnActiveCameraDto> pageUnActiveCamera(PageQueryBean pageQueryBean) {
        // The paging bean is serialised whole into the POST body; unlike the single-camera calls,
        // no id goes into the parameter map.
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getPageUnActiveCamera(), JSONUtil.toJsonStr(pageQueryBean), null,
                UrlConfig.HTTPConfig.POST);
        TypeReference<PageUnActiveCameraDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<PageUnActiveCameraDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<PageActiveCameraDto> pageActiveCamera(CameraPageQueryBean cameraPageQueryBean) {
        // The body comes from HttpUtils.removeRequestParam rather than JSONUtil.toJsonStr, making
        // this the only method here that serialises its bean through HttpUtils; the resulting
        // string is sent unchanged as the POST body.
        String jsonData = HttpUtils.removeRequestParam(cameraPageQueryBean);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getPageActiveCamera(), jsonData, null,
                UrlConfig.HTTPConfig.POST);
        TypeReference<PageActiveCameraDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<PageActiveCameraDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<PageOnlineCameraDto> pageOnlineCamera(OnlineCameraQueryBean onlineCameraQueryBean) {
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getPageOnlineCamera(), JSONUtil.toJsonStr(onlineCameraQueryBean), null,
                UrlConfig.HTTPConfig.POST);
        TypeReference<PageOnlineCameraDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<PageOnlineCameraDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<MediaServerStreamInfoDto> autoChoicePushWay(String mediaServerId, String mainId) {
        HashMap<String, Object> param = new HashMap<>();
        // Both ids go into the parameter map of a body-less GET; the result parses into stream
        // information for the chosen media server.
        param.put("mediaServerId", mediaServerId);
        param.put("mainId", mainId);
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getAutoChoicePushWay(), null, param,
                UrlConfig.HTTPConfig.GET);
        TypeReference<MediaServerStreamInfoDto> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<MediaServerStreamInfoDto>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }

    @Override
    public JsonResultT<Boolean> autoChoiceClosePushWay(String mediaServerId, String mainId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mediaServerId", mediaServerId);
        param.put("mainId", mainId);
        // Takes the same two parameters as autoChoicePushWay but calls the close-push address and
        // expects a Boolean rather than stream information.
        HttpResponse response = HttpUtils.sendRequest(urlConfig.getAutoClosePush(), null, param,
                UrlConfig.HTTPConfig.GET);
        TypeReference<Boolean> typeReference = null;
        boolean success = HttpUtils.isSuccess(response);
        if (success) {
            typeReference = new TypeReference<Boolean>() {};
        }
        return HttpUtils.handleResponse(response, typeReference);
    }
}
