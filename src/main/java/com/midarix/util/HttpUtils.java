/*
 * Static helpers that send requests to a remote HTTP service and turn its replies into JsonResultT
 * values. sendRequest builds a GET or POST carrying an AccessKey header and a timeout, both read
 * from UrlConfig.HTTPConfig. The caller then passes the HttpResponse to handleResponse, which
 * chooses a result by status code and sends 200 bodies through transformResult. createParamStr
 * builds the query string used for POST, and removeRequestParam separately turns an object into
 * JSON with its top-level null fields removed.
 */
package com.midarix.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.midarix.entity.nvr.StreamResultDto;
import com.midarix.vo.nvr.StreamStatusDto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class HttpUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

    private UrlConfig urlConfig;

    /**
     * 处理响应信息
     * @param response              响应
     * @param typeReference         回调类型
     * @return
     */
    public static JsonResultT handleResponse(HttpResponse response, TypeReference typeReference) {
        int status = response.getStatus();
        String body = response.body();
        if(status == 200){
            // The caller's TypeReference decides the parsed type, and that type decides which
            // branch of transformResult applies.
            Object obj = JSON.parseObject(body,typeReference);
            return transformResult(obj);
        }else if(status == 400){
            // A 400 body is read as a flat string map. The message comes from "Message", or from
            // "errors" when "Message" is empty. When "Message" is present, the "Message" of a
            // nested "ExceptMessage" JSON string is appended after a comma; for example Message
            // "bad" with ExceptMessage {"Message":"x"} gives "bad,x".
            Map<String, String> map = JSON.parseObject(body, new TypeReference<Map<String, String>>(){});
            String message = "";

            message = map.get("Message");
            boolean empty = StringUtils.isEmpty(message);
            if (empty) {
                message = map.get("errors");
            }else{
                String exceptMessage = map.get("ExceptMessage");
                if(!StringUtils.isEmpty(exceptMessage)){
                    Map<String, Object> exceptMessageMap = JSON.parseObject(exceptMessage, new TypeReference<Map<String, Object>>(){});
                    message = message + ","+ exceptMessageMap.get("Message");
                }
            }
            log.error("请求失败：{}",message);
            return JsonResultT.failure(message);
        }else if(status == 204){
            // 204 has no body to parse, so it maps to a success with no data.
            return JsonResultT.success();
        }else{
            // Any other status returns the raw body text as the failure message.
            return JsonResultT.failure(body);
        }
    }

    /**
     * 发送Get or Post请求
     * @param url       地址
     * @param jsonData  json参数
     * @param param     get参数
     * @return
     */
    public static HttpResponse sendRequest(String url, String jsonData, Map<String,Object> param, String method) {
        // The method is compared case-sensitively, so "GET", null or any other value falls through
        // to return null, and callers must handle a null response.
        if("get".equals(method)){
            if(CollUtil.isEmpty(param)) {
                return HttpRequest.get(url)
                        .header("AccessKey", UrlConfig.HTTPConfig.WEB_AUTH)
                        .timeout(UrlConfig.HTTPConfig.TIMEOUT)
                        .execute();
            }
            return HttpRequest.get(url)
                    .form(param)
                    .header("AccessKey", UrlConfig.HTTPConfig.WEB_AUTH)
                    .timeout(UrlConfig.HTTPConfig.TIMEOUT)
                    .execute();
        } else if("post".equals(method)) {
            // For POST, param goes onto the URL as a query string and jsonData becomes the body.
            // createParamStr returns null for an empty map, which leaves the URL unchanged.
            String changUrl = createParamStr(param);
            if(!StringUtils.isEmpty(changUrl)) {
                url = url + changUrl;
            }
            return HttpRequest.post(url)
                    .body(jsonData)
                    .header("AccessKey", UrlConfig.HTTPConfig.WEB_AUTH)
                    .timeout(UrlConfig.HTTPConfig.TIMEOUT)
                    .execute();
        }
        return null;
    }

    public static String createParamStr(Map<String,Object> param) {
        if(CollUtil.isEmpty(param)){
            return null;
        }
        StringBuilder sb = new StringBuilder("?");
        Set<String> name = param.keySet();
        try {
            for (String key : name) {
                // A null value becomes a null String and is appended as the text "null", without
                // encoding.
                String value = Objects.toString(param.get(key), null);
                if (!StringUtils.isEmpty(value)) {
                    value = URLEncoder.encode(value,"utf-8");
                }
                sb.append(key).append("=").append(value).append("&");
            }
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        // This removes the trailing '&' added after the last pair; one always exists here because
        // the map is non-empty. Example: {a=1, b="x y"} gives "?a=1&b=x+y", in the map's key
        // order.
        int start = sb.lastIndexOf("&");
        sb = sb.replace(start,start+1,"");
        return sb.toString();
    }

    public static boolean isSuccess(HttpResponse response){
        // Only 200 counts here, while handleResponse also treats 204 as success.
        return response.getStatus() == 200;
    }

    /**
     * 转换响应结果
     * @param obj
     * @return
     */
    public static JsonResultT transformResult(Object obj){
        if(obj instanceof StreamResultDto){
            StreamResultDto streamResultDto = (StreamResultDto)obj;
            Integer code = streamResultDto.getCode();
            Boolean result = streamResultDto.getResult();
            String msg = streamResultDto.getMsg();
            log.info("流录制返回值：{}",streamResultDto);

            // code is unboxed for the comparison, so a null code throws NullPointerException.
            // Codes 200 and 0 both become JsonResultT.SUCCESS; any other code is returned as a
            // failure with msg and the result flag.
            if(code == 200 || code == 0) {
                return JsonResultT.success(JsonResultT.SUCCESS, result);
            }else{
                return JsonResultT.failure(code,msg,result);
            }
        }else if(obj instanceof StreamStatusDto){
            StreamStatusDto streamStatusDto = (StreamStatusDto)obj;
            Integer code = streamStatusDto.getCode();
            Boolean status = streamStatusDto.getStatus();
            log.info("流录制状态：{}",streamStatusDto);

            // Status replies always succeed; code 0 becomes JsonResultT.SUCCESS, and any other
            // code is passed through with the status flag.
            return JsonResultT.success(code == 0 ? JsonResultT.SUCCESS : code, status);
        }
        return JsonResultT.success(obj);
    }

    /**
     * 去掉请求参数为空值的传输
     * @param queryObject
     * @return
     */
    public static String removeRequestParam(Object queryObject){
        Map map = JSONUtil.toBean(JSONUtil.toJsonStr(queryObject), Map.class);
        Set keySet = map.keySet();
        // The loop walks a copy of the key set so that removing entries does not disturb the
        // iteration. Only top-level keys are checked.
        for (Object key : new HashSet<>(keySet)) {
            Object value = map.get(key);
            if(value == null) {
                map.remove(key);
            }
        }
        return JSONUtil.toJsonStr(map);
    }

}
