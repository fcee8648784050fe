/*
 * Turns HTTP responses into JsonResultT values using the same steps as HttpUtils.handleResponse
 * and transformResult. They differ only in how a 400 body's message is chosen: by its "Code"
 * field, with a fixed fallback text.
 */
package com.midarix.util;

import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.midarix.entity.nvr.StreamResultDto;
import com.midarix.vo.nvr.StreamStatusDto;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class ResponseUtils {

    private static final Logger log = LoggerFactory.getLogger(ResponseUtils.class);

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
            Object obj = JSON.parseObject(body,typeReference);
            return transformResult(obj);
        }else if(status == 400){
            Map<String, String> map = JSON.parseObject(body, new TypeReference<Map<String, String>>(){});
            String message = null;
            String codeStr = map.get("Code");
            // The code arrives as a string. An empty code becomes -1, and a non-numeric one throws
            // NumberFormatException.
            Integer code = StringUtils.isEmpty(codeStr) ? -1 : Integer.valueOf(codeStr);
            // A code of -4000 or lower takes "Message", and any other code takes "errors". For
            // example "-4009" uses Message, while "400" or a missing code uses errors.
            if(code <= -4000){
                message = map.get("Message");
            }else{
                message = map.get("errors");
            }
            // An empty chosen message falls back to UrlConstant.ERROR_MSG, so the failure always
            // carries text.
            message = StringUtils.isEmpty(message) ? UrlConstant.ERROR_MSG : message;
            log.error("请求失败：{}",message);
            return JsonResultT.failure(message);
        }else if(status == 204){
            return JsonResultT.success();
        }else{
            return JsonResultT.failure(body);
        }
    }


    public static boolean isSuccess(HttpResponse response){
        // Only 200 counts, even though handleResponse also treats 204 as success.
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

            // A null code would throw NullPointerException on unboxing. Codes 200 and 0 are both
            // reported as JsonResultT.SUCCESS.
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

            return JsonResultT.success(code == 0 ? JsonResultT.SUCCESS : code, status);
        }
        return JsonResultT.success(obj);
    }

}
