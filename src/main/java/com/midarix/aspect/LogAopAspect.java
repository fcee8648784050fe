/*
 * Records an operation log entry for each call to a method annotated with SystemLog, whether it
 * returns or throws. Both advice methods feed one handler. It reads the current HTTP request and
 * the Shiro principal, copies the annotation's module, method and type values, and serializes the
 * filtered arguments to JSON. It then hands the finished bean to LogManager as a task built by
 * LogTaskFactory. Failures while serializing arguments or dispatching the task are caught, so they
 * do not reach the caller.
 */
package com.midarix.aspect;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.midarix.log.LogManager;
import com.midarix.log.LogTaskFactory;
import com.midarix.param.system.SysLogInfoCreatBean;
import com.midarix.service.system.ISysLogInfoService;
import com.midarix.util.GetLocalIp;
import com.midarix.vo.system.AuthUser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

@Aspect
@Component
public class LogAopAspect {
    private static final Logger log = LoggerFactory.getLogger(LogAopAspect.class);
    @Autowired
    private LogTaskFactory logTaskFactory; //异步任务工厂
    @Autowired
    private ISysLogInfoService iSysLogInfoService;

    /**
     * Matches any method carrying the SystemLog annotation; both advice methods below bind to it
     * by name.
     */
    @Pointcut("@annotation(com.midarix.aspect.SystemLog)")
    private void cutService() {
    }

    /**
     * 方法正常返回后记录操作日志
     */
    @AfterReturning(pointcut = "cutService()", returning = "res")
    public void recordOperLog(JoinPoint joinPoint, Object res) {
        log.debug("进入最终通知------------------------------");
        // Passing null marks the entry as a normal execution.
        handle(joinPoint, null);
        log.debug("最终通知执行完毕------------------------------");
    }

    /**
     * 在该方法上加异常的拦截
     */
    @AfterThrowing(pointcut = "cutService()", throwing = "e")
    public void recordExceptionLog(JoinPoint joinPoint, Throwable e) {
        log.debug("进入异常日志------------------------------");
        // The exception is only recorded here; after this advice finishes it still propagates to
        // the caller, as after-throwing advice does not absorb it.
        handle(joinPoint, e);
        log.debug("退出异常通知{}--------------------");
    }

    private void handle(JoinPoint joinPoint, Throwable e) {
        // Assumes a servlet request is bound to the current thread; the cast and getRequest run
        // before any check.
        HttpServletRequest request = ((ServletRequestAttributes)
                RequestContextHolder.getRequestAttributes()).getRequest();
        SysLogInfoCreatBean logInfo = new SysLogInfoCreatBean();
        String url = request.getRequestURI();
        log.info("请求的url：{}", url);
        // Any URI containing /log/ returns before anything is built or dispatched, so those calls
        // produce no entry.
        if (url.contains("/log/")) {
            return;
        }
        logInfo.setUrl(url);
        Date date = new Date();
        AuthUser user = (AuthUser) SecurityUtils.getSubject().getPrincipal();
        // With no authenticated principal, the user fields and createTime stay unset on the bean.
        if (user != null) {
            String userName = user.getUserName();
            Long userId = user.getId();
            logInfo.setUserId(userId);
            logInfo.setUserName(userName);
            logInfo.setCreateTime(date);
            logInfo.setCreateUserId(userId);
            logInfo.setCreateUserName(userName);
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        // The pointcut matches only methods carrying SystemLog, so the annotation is expected to
        // be present here.
        SystemLog systemlog = method.getAnnotation(SystemLog.class);
        logInfo.setModule(systemlog.module());
        logInfo.setMethod(systemlog.methods());
        logInfo.setLogType(systemlog.logType().getNum());
        logInfo.setOperateType(systemlog.operateType().getNum());
        if (e != null) {
            logInfo.setExeStatus("发生异常");
            // Only the class name and message are stored, e.g. java.lang.IllegalStateException:bad
            // state, without the stack trace.
            logInfo.setErrorMsg(stackTraceToString(e.getClass().getName(), e.getMessage()));
        } else {
            logInfo.setExeStatus("正常");
        }
        // 当路径不为login时，获取参数
        if (!url.contains("login")) {
            // 参数
            List<Object> newArg = new ArrayList<>();
            for (Object arg : joinPoint.getArgs()) {
                // Binding results, servlet responses and uploaded files are dropped before
                // serialization; the remaining arguments keep their order.
                if (!(arg instanceof BeanPropertyBindingResult) && !(arg instanceof HttpServletResponse) && !(arg instanceof MultipartFile)) {
                    newArg.add(arg);
                }
            }
            // A serialization failure is logged and params stays unset; an empty filtered list
            // also leaves params unset.
            try {
                if (CollUtil.isNotEmpty(newArg)) {
                    logInfo.setParams(JSON.toJSONString(newArg));
                }
            } catch (Exception ex) {
                log.error("解析参数出错", ex);
            }
        }
        String ip = GetLocalIp.getIpAddr(request);
        logInfo.setIp(ip);
        // The same Date feeds createTime and exeDate, so both show the identical instant.
        String time = DateUtil.format(date, "yyyy-MM-dd HH:mm:ss");
        logInfo.setExeDate(time);
        String platformKey = getPlatformKey(url);
        logInfo.setPlatformKey(platformKey);
        try {
            // Dispatch errors are printed and swallowed so the advised call's result or exception
            // is unchanged.
            LogManager.me().executeLog(logTaskFactory.bussinessLog(logInfo));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    //根据请求路径获取平台
    private String getPlatformKey(String url) {
        // Takes the first path segment: /api/user/list becomes api/user/list, indexOf gives 3,
        // result api. A URI with no second slash, such as /login, gives -1, clamped to 0, so an
        // empty string is returned.
        String platformKey = url.replaceFirst("/", "");
        int position = platformKey.indexOf("/");
        position = position <= 0 ? 0 : position;
        platformKey = platformKey.substring(0, position);
        return platformKey;
    }

    private Map<String, String> converMap(Map<String, String[]> paramMap) {
        Map<String, String> rtnMap = new HashMap<>();
        for (Map.Entry<String, String> entry : rtnMap.entrySet()) {
            rtnMap.put(entry.getKey(), entry.getValue());
        }
        return rtnMap;
    }


    /**
     * 把异常的名称和信息转化成字符串。
     */
    private String stackTraceToString(String exceptionName, String exceptionMessage) {
        // Example: name java.lang.RuntimeException and message boom give
        // java.lang.RuntimeException:boom; a null message appends the text null.
        return exceptionName + ":" + exceptionMessage;
    }

    private String stackTraceToString(String exceptionName, String exceptionMessage, StackTraceElement[] elements) {
        StringBuffer strbuff = new StringBuffer();
        for (StackTraceElement stet : elements) {
            strbuff.append(stet + "\n");
        }
        String message = exceptionName + ":" + exceptionMessage + "\n\t" + strbuff.toString();
        return message;
    }
}
