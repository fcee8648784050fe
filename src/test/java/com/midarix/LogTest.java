/*
 * Checks the operation log as seen through /log/page. Two department lookups appear newest first,
 * with URL, method label, user, status and platform. A failed login appears with an error and no
 * parameters. Log rows are written asynchronously, so awaitPage polls until a predicate holds. The
 * platform list is also checked, as is whether the seeded viewer user may open the log page.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class LogTest extends ApiTestSupport {

    @Test
    void platformListAnswersThePlatform() {
        JsonNode platforms = call(HttpMethod.GET, "/platform/list", null, loginAdmin()).getBody().get("data");
        assertThat(platforms.findValuesAsText("platformKey")).contains("nvr");
    }

    @Test
    void operationLogPagesTheCallsNewestFirst() throws InterruptedException {
        String token = loginAdmin();
        // The value makes each lookup's logged params unique to this run, e.g. 1234 gives [1233]
        // for the first lookup and [1234] for the second.
        long missing = System.nanoTime();
        // Filters on the module, log type 2 and operate type 4 (QUERY in OperateType) the lookups
        // are expected under. Size 2 holds just the two newest rows.
        String url = "/log/page?size=2&module=系统管理&logType=2&operateType=4";
        call(HttpMethod.GET, "/depart/findById/" + (missing - 1), null, token);
        // Waiting for the first row before the second call fixes the order of the two rows, so
        // newest first can be asserted.
        awaitPage(url, token, p -> p.at("/records/0/params").asText().equals("[" + (missing - 1) + "]"));
        call(HttpMethod.GET, "/depart/findById/" + missing, null, token);
        JsonNode page = awaitPage(url, token,
                p -> p.findValuesAsText("params").equals(List.of("[" + missing + "]", "[" + (missing - 1) + "]")));
        JsonNode record = page.at("/records/0");
        assertThat(page.get("records")).hasSize(2);
        assertThat(page.get("total").asInt()).isGreaterThanOrEqualTo(2);
        assertThat(record.get("url").asText()).isEqualTo("/nvr/depart/findById/" + missing);
        assertThat(record.get("method").asText()).isEqualTo("查看部门");
        assertThat(record.get("userName").asText()).isEqualTo("admin");
        assertThat(record.get("exeStatus").asText()).isEqualTo("正常");
        assertThat(record.get("platformKey").asText()).isEqualTo("nvr");

        // 抛出异常的调用记为“发生异常”，登录不记录参数
        call(HttpMethod.POST, "/auth/login", Map.of("username", "admin", "password", "admin", "platformKey", "x" + missing), null);
        JsonNode failed = awaitPage("/log/page?size=5&logType=1", token,
                p -> p.findValuesAsText("errorMsg").contains("com.midarix.exception.ParamException:平台key传入有误"));
        assertThat(failed.at("/records/0/exeStatus").asText()).isEqualTo("发生异常");
        assertThat(failed.at("/records/0/params").isNull()).isTrue();
    }

    @Test
    void eitherLogPermissionOpensThePage() {
        JsonNode page = call(HttpMethod.GET, "/log/page?size=1", null, loginLogViewer()).getBody();
        assertThat(page.get("code").asInt()).isEqualTo(200);
        assertThat(page.at("/data/records").isArray()).isTrue();
    }

    /**
     * Polls up to 50 times at 100 ms. If the predicate never holds, it returns the last page so
     * the assertions fail on real data.
     */
    private JsonNode awaitPage(String url, String token, Predicate<JsonNode> arrived) throws InterruptedException {
        JsonNode page = null;
        for (int i = 0; i < 50; i++) {
            page = call(HttpMethod.GET, url, null, token).getBody().get("data");
            if (arrived.test(page)) {
                return page;
            }
            Thread.sleep(100);
        }
        return page;
    }
}
