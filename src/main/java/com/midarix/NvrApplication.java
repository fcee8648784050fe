/*
 * Starts the Spring Boot application and registers the MyBatis mapper interfaces under
 * com.midarix.mapper so they can be injected.
 */
package com.midarix;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * NVR 管理服务启动类
 */
@SpringBootApplication
@MapperScan("com.midarix.mapper")
public class NvrApplication {

    public static void main(String[] args) {
        SpringApplication.run(NvrApplication.class, args);
    }
}
