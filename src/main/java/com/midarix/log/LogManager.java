/*
 * Process-wide singleton that hands log tasks to a ten-thread scheduled pool, which runs each task
 * about 10 ms later, away from the caller's thread.
 */
package com.midarix.log;

import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 日志管理器：在请求线程之外稍后执行日志任务
 * </p>
 */
public class LogManager {

    /**
     * 日志记录延时,单位：毫秒
     */
    private static final int OPERATE_DELAY_TIME = 10;

    /**
     * The instance is created eagerly, so me() always returns the same manager and the same pool.
     */
    private static final LogManager LOG_MANAGER = new LogManager();

    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(10);

    private LogManager() {
    }

    public static LogManager me() {
        return LOG_MANAGER;
    }

    public void executeLog(TimerTask task) {
        executor.schedule(task, OPERATE_DELAY_TIME, TimeUnit.MILLISECONDS);
    }
}
