/*
 * Configures Spring MVC by registering an enum converter factory for request binding and two
 * interceptors that split authentication by path. JWT checking applies to every path except
 * /auth/login, and a Shiro logout runs after each /auth/login request completes.
 */
package com.midarix.config;

import com.midarix.shiro.JWTInterceptor;
import com.midarix.shiro.JWTProperties;
import com.midarix.shiro.JWTUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebMvcConfig implements WebMvcConfigurer {
    @Autowired
    private JWTProperties jwtProperties;
    @Autowired
    private JWTUtils jwtUtils;

    @Override
    public void addFormatters(FormatterRegistry registry) {
        // Converters from this factory take part in binding request values to handler arguments.
        registry.addConverterFactory(new BaseEnumConverterFactory());
    }

    /**
     * The two path sets never overlap and together cover every path, so each request passes
     * through exactly one of these interceptors.
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        //注册拦截器,还可以指定拦截的路径
        registry.addInterceptor(new JWTInterceptor(jwtUtils, jwtProperties))
                .addPathPatterns("/**")
                .excludePathPatterns("/auth/login");
        // 登录请求不经过JWT拦截器,结束后同样退出当前线程的subject
        registry.addInterceptor(new HandlerInterceptor() {
            @Override
            public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
                // Runs even when the handler threw, because afterCompletion is called once request
                // handling finishes.
                SecurityUtils.getSubject().logout();
            }
        }).addPathPatterns("/auth/login");
    }
}
