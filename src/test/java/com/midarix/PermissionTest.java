/*
 * Checks the permission filter through three cases: a logged-in user with no roles is refused with
 * 403 and a fixed message on guarded endpoints, the same user still gets a 200 from
 * /platform/list, and a request with no token gets 401.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

class PermissionTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void userWithoutThePermissionIsForbiddenAndNoTokenIsUnauthenticated() {
        // 没有任何角色的用户，接口无法创建，由测试写入
        jdbcTemplate.update("INSERT IGNORE INTO sys_user (id, user_name, nick_name, password, locked, delete_status) "
                + "VALUES (900, 'norole', '无角色', MD5('norole'), 1, 0)");
        String token = login("norole", "norole").getBody().at("/data/token").asText();

        // Both URLs must answer 403 with the same refusal text.
        for (String url : new String[]{"/depart/list", "/log/page"}) {
            ResponseEntity<JsonNode> forbidden = call(HttpMethod.GET, url, null, token);
            assertThat(forbidden.getStatusCodeValue()).isEqualTo(403);
            assertThat(forbidden.getBody().get("msg").asText()).isEqualTo("没有权限,拒绝访问");
        }
        // The same token passes here, which shows the 403s above come from a missing permission
        // and not from a bad token.
        assertThat(call(HttpMethod.GET, "/platform/list", null, token).getStatusCodeValue()).isEqualTo(200);
        assertThat(call(HttpMethod.GET, "/depart/list", null, null).getStatusCodeValue()).isEqualTo(401);
    }
}
