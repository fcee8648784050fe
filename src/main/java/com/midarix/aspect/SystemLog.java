package com.midarix.aspect;

import com.midarix.util.LogType;
import com.midarix.util.OperateType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统日志注解，标注的方法由 LogAopAspect 记录操作日志
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SystemLog {
    /**
     * 模块名称
     */
    String module();

    /**
     * 方法名称
     */
    String methods();

    /**
     * 日志类型
     */
    LogType logType();

    /**
     * 操作类型
     */
    OperateType operateType();
}
