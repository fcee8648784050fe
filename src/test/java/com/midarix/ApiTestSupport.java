package com.midarix;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * 通过 HTTP 调用接口的测试基类，连接本机的 MariaDB、Redis 与 AKStream 替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestSupport {

    @Autowired
    protected TestRestTemplate rest;

    protected ResponseEntity<JsonNode> call(HttpMethod method, String url, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("X-Admin-Token", token);
        }
        return rest.exchange(url, method, new HttpEntity<>(body, headers), JsonNode.class);
    }

    protected ResponseEntity<JsonNode> login(String username, String password) {
        return call(HttpMethod.POST, "/auth/login",
                Map.of("username", username, "password", password, "platformKey", "nvr"), null);
    }

    /**
     * 以 admin 登录，返回 token
     */
    protected String loginAdmin() {
        return login("admin", "admin").getBody().at("/data/token").asText();
    }
}
