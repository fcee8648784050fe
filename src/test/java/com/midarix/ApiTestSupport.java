/*
 * Shared base for the endpoint tests. It starts the whole application on a random port and calls
 * it over real HTTP with TestRestTemplate, reading every answer as a JSON tree. Requests carry the
 * session token in the X-Admin-Token header, which login returns. The dictionary and user helpers
 * are built on call and login. JdbcTemplate lets subclasses seed or count rows in the same
 * database the application uses.
 */
package com.midarix;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 通过 HTTP 调用接口的测试基类，连接本机的 MariaDB、Redis 与 AKStream 替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestSupport {

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /**
     * A null token sends no header, which tests use to check unauthenticated answers. Error
     * statuses come back as a normal ResponseEntity, so callers read the status and body
     * themselves.
     */
    protected ResponseEntity<JsonNode> call(HttpMethod method, String url, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("X-Admin-Token", token);
        }
        return rest.exchange(url, method, new HttpEntity<>(body, headers), JsonNode.class);
    }

    /**
     * Always logs in to the platform keyed nvr. A wrong password shows up in the returned status
     * and body, not as an exception.
     */
    protected ResponseEntity<JsonNode> login(String username, String password) {
        return call(HttpMethod.POST, "/auth/login",
                Map.of("username", username, "password", password, "platformKey", "nvr"), null);
    }

    /**
     * Builds a dictionary type body on platform 1 holding the given entries in the given order.
     * Map.of rejects null keys or values, so every argument must be set.
     */
    protected static Map<String, Object> dicType(String key, Map<?, ?>... dics) {
        return Map.of("name", "类型" + key, "dicTypeKey", key, "platformId", 1, "dicDtos", List.of(dics));
    }

    /**
     * 写入只有一个字典值的字典类型，已存在时替换
     */
    protected void setDictionary(String token, String dicTypeKey, String dicKey, String dicValue) {
        Map<String, Object> bean = dicType(dicTypeKey, Map.of("dicKey", dicKey, "dicValue", dicValue));
        // at("/data/0/id") yields a missing node when no type has this key yet, which selects
        // create. Otherwise the first match's id selects update.
        JsonNode found = call(HttpMethod.GET, "/dic/findByKeys/" + dicTypeKey, null, token).getBody().at("/data/0/id");
        call(HttpMethod.POST, found.isMissingNode() ? "/dic/create" : "/dic/update/" + found.asLong(), bean, token);
    }

    /**
     * 以 admin 登录，返回 token
     */
    protected String loginAdmin() {
        return login("admin", "admin").getBody().at("/data/token").asText();
    }

    /**
     * 以只有登录日志权限的用户 viewer 登录（不存在时写入），返回 token
     */
    protected String loginLogViewer() {
        // INSERT IGNORE lets reruns skip the fixed id 100 rows, so the user, its role and the
        // role's platform and resource links are written once and reused.
        jdbcTemplate.batchUpdate(
                "INSERT IGNORE INTO sys_user (id, user_name, nick_name, password, locked, delete_status) VALUES (100, 'viewer', '日志查看', MD5('viewer'), 1, 0)",
                "INSERT IGNORE INTO sys_role (id, name, role_key, status, role_type) VALUES (100, '日志查看', 'LOG_VIEWER', 1, 1)",
                "INSERT IGNORE INTO sys_user_role (id, user_id, role_id) VALUES (100, 100, 100)",
                "INSERT IGNORE INTO sys_role_platform (id, role_id, platform_id) VALUES (100, 100, 1)",
                "INSERT IGNORE INTO sys_role_resource (id, role_id, resource_id) VALUES (100, 100, 13)");
        return login("viewer", "viewer").getBody().at("/data/token").asText();
    }
}
