/*
 * Builds TimerTask objects that save a business log record when run, so callers can hand
 * persistence to a timer or executor. Each task captures the bean's injected log service and the
 * given request bean. Properties are copied into a new SysLogInfo only when the task runs.
 */
package com.midarix.log;

import com.midarix.entity.system.SysLogInfo;
import com.midarix.param.system.SysLogInfoCreatBean;
import com.midarix.service.system.ISysLogInfoService;

import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 日志任务创建工厂
 * </p>
 */
@Component
public class LogTaskFactory {


    /**
     * 日志对象
     */
    private static final Logger log = LoggerFactory.getLogger(LogTaskFactory.class);


    @Autowired
    private ISysLogInfoService iSysLogInfoService;


    /**
     * 业务日志
     */
    public TimerTask bussinessLog(SysLogInfoCreatBean logInfo) {
        return new TimerTask() {
            @Override
            public void run() {
                try {
                    SysLogInfo sysLogInfo = new SysLogInfo();
                    // Copies only properties whose names and types match; other entity fields stay
                    // unset.
                    BeanUtils.copyProperties(logInfo, sysLogInfo);
                    log.info("执行日志插入定时器线程!");
                    iSysLogInfoService.save(sysLogInfo);
                } catch (Exception e) {
                    // Errors are logged and swallowed, so no exception escapes run() and a failed
                    // save does not end a timer thread.
                    log.error("创建业务日志异常!", e);
                }
            }
        };
    }
}
