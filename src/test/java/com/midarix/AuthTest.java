/*
 * Checks login and logout over HTTP. A good login returns the admin user with its platform, role,
 * resource keys and a token. That token works until logout and is refused afterwards. The login is
 * also written to the system log. Wrong passwords and unknown platform keys are refused, each with
 * its own status and message.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class AuthTest extends ApiTestSupport {

    @Test
    void loginThenLogoutRefusesTheOldToken() throws InterruptedException {
        // Counted before logging in, so the later comparison sees this test's own login row
        // whatever earlier runs left in the table.
        long logsBefore = loginLogs();
        ResponseEntity<JsonNode> login = login("admin", "admin");
        assertThat(login.getStatusCodeValue()).isEqualTo(200);
        JsonNode user = login.getBody().get("data");
        assertThat(user.get("userName").asText()).isEqualTo("admin");
        JsonNode platform = user.at("/platformList/0");
        assertThat(platform.get("platformKey").asText()).isEqualTo("nvr");
        assertThat(platform.at("/roleList/0/roleKey").asText()).isEqualTo("ADMIN");
        assertThat(platform.at("/roleList/0/resourceList").findValuesAsText("sourceKey")).contains("camera:update", "operationLog:list");
        String token = user.get("token").asText();

        // With no header the same endpoint answers 401, so the 200 that follows comes from the
        // token alone.
        assertThat(call(HttpMethod.GET, "/token/getToken", null, null).getStatusCodeValue()).isEqualTo(401);
        ResponseEntity<JsonNode> held = call(HttpMethod.GET, "/token/getToken", null, token);
        assertThat(held.getStatusCodeValue()).isEqualTo(200);
        assertThat(held.getBody().get("data").asText()).isEqualTo(token);

        assertThat(call(HttpMethod.POST, "/auth/logout", null, token).getBody().get("code").asInt()).isEqualTo(200);
        ResponseEntity<JsonNode> after = call(HttpMethod.GET, "/token/getToken", null, token);
        assertThat(after.getStatusCodeValue()).isEqualTo(401);
        assertThat(after.getBody().get("msg").asText()).isEqualTo("用户授权无效，请重新登录");

        // 登录由 LogAopAspect 异步记录
        for (int i = 0; i < 50 && loginLogs() == logsBefore; i++) {
            Thread.sleep(100);
        }
        // Polling ends once the count changes or after 50 waits of 100 ms, about five seconds.
        // Only then must the count have grown.
        assertThat(loginLogs()).isGreaterThan(logsBefore);
    }

    @Test
    void wrongPasswordAndUnknownPlatformAreRefused() {
        ResponseEntity<JsonNode> wrong = login("admin", "not-the-password");
        assertThat(wrong.getStatusCodeValue()).isEqualTo(401);
        assertThat(wrong.getBody().get("msg").asText()).isEqualTo("用户名或密码错误");

        ResponseEntity<JsonNode> platform = call(HttpMethod.POST, "/auth/login",
                Map.of("username", "admin", "password", "admin", "platformKey", "no-such-platform"), null);
        // An unknown platform key answers 500 and puts its text under message, while the 401
        // answers use msg.
        assertThat(platform.getStatusCodeValue()).isEqualTo(500);
        assertThat(platform.getBody().get("message").asText()).isEqualTo("平台key传入有误");
    }

    /**
     * Counts admin rows of log type 1. The stored URL carries the /nvr prefix, although the calls
     * here pass paths without it.
     */
    private long loginLogs() {
        return jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM sys_log_info WHERE url = '/nvr/auth/login' AND user_name = 'admin' AND log_type = 1", Long.class);
    }
}
