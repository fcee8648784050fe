/*
 * Spring response-body advice that enriches successful API responses with dictionary display
 * values and colors before they are serialized. For each response whose path is not excluded, it
 * takes the data of a successful JsonResult or JsonResultT and hands it to parseObj. parseObj
 * walks that data recursively and mutates objects in place: a Page is unwrapped to its records,
 * each list item is visited, and a class annotated with Dict pairs its field names with dictionary
 * type keys. Errors during enrichment are logged, and the original body is returned either way.
 */
package com.midarix.aspect;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.TimeInterval;
import cn.hutool.core.util.ReflectUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.midarix.exception.ParamException;
import com.midarix.service.system.ISysDicService;
import com.midarix.util.Dict;
import com.midarix.util.JsonResult;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.DicDto;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 统一增加字典值,与颜色值
 */
@RestControllerAdvice
public class ResponseAdvice implements ResponseBodyAdvice {
    private static final Logger log = LoggerFactory.getLogger(ResponseAdvice.class);

    @Autowired
    private ISysDicService dicService;
    /**
     * Matched as substrings of the request path, so any path containing "/dic" or "/error"
     * anywhere is passed through untouched.
     */
    private static final String[] ignore = {"/dic", "/error"};

    @Override
    public boolean supports(MethodParameter methodParameter, Class aClass) {
        // Returning true applies the advice to every controller return type and converter.
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter methodParameter,
                                  MediaType mediaType, Class aClass, ServerHttpRequest request, ServerHttpResponse serverHttpResponse) {
        String path = request.getURI().getPath();
        for (String s : ignore) {
            if (path.contains(s)) {
                return body;
            }
        }
        // Stays null for non-success codes or other body types, which makes parseObj return at
        // once.
        Object data = null;
        // 处理code依赖，data必须有值
        if (body instanceof JsonResult) {
            JsonResult jsonResult = (JsonResult) body;
            if (jsonResult.getCode() == JsonResultT.SUCCESS) {
                data = jsonResult.getData();
            }
        } else if (body instanceof JsonResultT) {
            JsonResultT jsonResult = (JsonResultT) body;
            if (jsonResult.getCode() == JsonResultT.SUCCESS) {
                data = jsonResult.getData();
            }
        }

        // Catching everything, including ParamException, keeps the response from failing; fields
        // already filled before the error stay filled.
        try {
            // 解析obj对象 给对象中的属性值后增加对应字段
            TimeInterval timer = DateUtil.timer();
            this.parseObj(data);
            log.info("path:{},解析数据字典耗时:{}", path, timer.interval());
        } catch (Exception e) {
            log.error("解析数据字典出错", e);
            log.info("请求：{}", request.getURI());
            log.info("请求：{}", request.getMethod());
        }
        return body;
    }

    /***
     * 解析obj对象 给对象中的属性值后增加对应字典
     */
    private void parseObj(Object obj) throws IllegalAccessException, NoSuchFieldException {
        if (obj == null) {
            return ;
        }
        // 如果是分页对象 则解析里面的list数据
        if (obj instanceof Page) {
            // The Page is swapped for its records list so the list branch below handles it.
            obj = ReflectUtil.invoke(obj, "getRecords");
        }

        if (obj instanceof List) {
            List list = (List) obj;
            for (Object item : list) {
                this.parseObj(item);
            }
        } else {
            Dict dict = obj.getClass().getAnnotation(Dict.class);
            if (dict == null) {
                return;
            }
            String[] fields = dict.field();
            String[] dicKeys = dict.dicKey();
            // For example, two fields with one key throws; a blank key is still a valid entry.
            if (fields.length != dicKeys.length) {
                throw new ParamException("字段与字典可以必须一一对应!");
            }
            for (int i = 0; i < fields.length; i++) {
                if (StringUtils.isBlank(dicKeys[i])) {
                    // 说明是对象
                    Object value = ReflectUtil.invoke(obj, "get" + this.toUpperCaseFirst(fields[i]));
                    this.parseObj(value);
                } else {
                    // getDeclaredField finds only fields declared on this exact class, not
                    // inherited ones; otherwise it throws NoSuchFieldException.
                    Field field = obj.getClass().getDeclaredField(fields[i]);
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        // 从字典服务获取该字典类型的映射
                        Map<String, DicDto> dicMap = dicService.findDicDtoByDicTypeKey(dicKeys[i]);
                        DicDto dicDto = dicMap.get(value.toString());
                        if (dicDto != null) {
                            // 此类型的就设置两个属性 比如 "sysUserType": "STUDENT"  ,那么对应的其他的属性就是 dicSysUserType dicSysUserTypeColor
                            String fieldName = this.toUpperCaseFirst(field.getName());
                            log.info("当前转换后的属性名:{}", fieldName);
                            // The display value goes through a setter, but the color is written
                            // straight to the field, so both setDicX and dicXColor must exist on
                            // the class.
                            ReflectUtil.invoke(obj, "setDic" + fieldName, dicDto.getDicValue());
                            ReflectUtil.setFieldValue(obj, "dic" + fieldName + "Color", dicDto.getColor());
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects a non-empty string; an empty one throws ArrayIndexOutOfBoundsException.
     */
    private String toUpperCaseFirst(String str) {
        char[] ch = str.toCharArray();
        ch[0] = Character.toUpperCase(ch[0]);
        return new String(ch);
    }
}
