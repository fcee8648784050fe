/*
 * Wires Shiro into Spring with two realms, a JWT-token realm and a login realm. Both realms are
 * registered on a custom authenticator and on the web security manager, and the authenticator is
 * handed to that manager. Session storage is turned off, so subject state is not kept between
 * requests. Annotation-based authorization is enabled through the advisor and the class-proxying
 * auto-proxy creator. The security manager is also installed as the static SecurityUtils manager.
 */
package com.midarix.shiro;

import com.midarix.shiro.realm.JWTShiroRealm;
import com.midarix.shiro.realm.LoginShiroRealm;

import java.util.Arrays;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.Authenticator;
import org.apache.shiro.authc.pam.FirstSuccessfulStrategy;
import org.apache.shiro.authc.pam.ModularRealmAuthenticator;
import org.apache.shiro.mgt.DefaultSessionStorageEvaluator;
import org.apache.shiro.mgt.DefaultSubjectDAO;
import org.apache.shiro.realm.Realm;
import org.apache.shiro.spring.LifecycleBeanPostProcessor;
import org.apache.shiro.spring.security.interceptor.AuthorizationAttributeSourceAdvisor;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.springframework.aop.framework.autoproxy.DefaultAdvisorAutoProxyCreator;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;

@Configuration
public class ShiroConfig {

    /**
     * Realms are tried in list order, JWT realm first. Realms that do not support a given token
     * type are skipped, and FirstSuccessfulStrategy keeps the result of the first realm that
     * succeeds.
     */
    @Bean
    public Authenticator authenticator(@Qualifier("jwtTokenRealm") Realm jwtTokenRealm,
                                       @Qualifier("userRealm") Realm userRealm)
    {
        // 自定义ModularRealmAuthenticator
        ModularRealmAuthenticator authenticator = new SpecRealmAuthenticator();
        // 设置多个realm认证
        authenticator.setRealms(Arrays.asList(jwtTokenRealm, userRealm));
        // 设置多个realm 认证策略，采用第一个成功的认证结果
        authenticator.setAuthenticationStrategy(new FirstSuccessfulStrategy());
        return authenticator;
    }

    @Bean("jwtTokenRealm")
    public Realm jwtTokenRealm(JWTUtils jwtUtils) {
        return new JWTShiroRealm(jwtUtils);
    }

    @Bean("userRealm")
    public Realm userRealm() {
        return new LoginShiroRealm();
    }

    @Bean("securityManager")
    public DefaultWebSecurityManager getManager(@Qualifier("jwtTokenRealm") Realm jwtTokenRealm,
                                                @Qualifier("userRealm") Realm userRealm,
                                                Authenticator authenticator) {
        DefaultWebSecurityManager manager = new DefaultWebSecurityManager();
        manager.setAuthenticator(authenticator);
        // Giving the realms to the manager also gives them to its authorizer, which checks roles
        // and permissions against them. Because the authenticator was set first, this call also
        // re-applies the same realm list to it.
        manager.setRealms(Arrays.asList(jwtTokenRealm, userRealm));
        DefaultSubjectDAO subjectDAO = new DefaultSubjectDAO();
        DefaultSessionStorageEvaluator defaultSessionStorageEvaluator = new DefaultSessionStorageEvaluator();
        // With storage disabled, no session holds the authenticated subject, so each request must
        // authenticate on its own.
        defaultSessionStorageEvaluator.setSessionStorageEnabled(false);
        subjectDAO.setSessionStorageEvaluator(defaultSessionStorageEvaluator);
        manager.setSubjectDAO(subjectDAO);
        return manager;
    }

    /**
     * Created after the lifecycle post-processor. Class-based proxies let methods on classes
     * without interfaces be intercepted by the authorization advisor.
     */
    @Bean
    @DependsOn("lifecycleBeanPostProcessor")
    public DefaultAdvisorAutoProxyCreator defaultAdvisorAutoProxyCreator() {
        DefaultAdvisorAutoProxyCreator defaultAdvisorAutoProxyCreator = new DefaultAdvisorAutoProxyCreator();
        defaultAdvisorAutoProxyCreator.setProxyTargetClass(true);
        return defaultAdvisorAutoProxyCreator;
    }

    @Bean
    public AuthorizationAttributeSourceAdvisor authorizationAttributeSourceAdvisor(DefaultWebSecurityManager securityManager) {
        AuthorizationAttributeSourceAdvisor advisor = new AuthorizationAttributeSourceAdvisor();
        advisor.setSecurityManager(securityManager);
        // Side effect of building this bean: code that calls SecurityUtils directly finds this
        // same manager.
        SecurityUtils.setSecurityManager(securityManager);
        return advisor;
    }

    /**
     * Calls init and destroy on Shiro beans that implement its lifecycle interfaces.
     */
    @Bean
    public LifecycleBeanPostProcessor lifecycleBeanPostProcessor() {
        return new LifecycleBeanPostProcessor();
    }
}
