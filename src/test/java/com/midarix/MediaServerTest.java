/*
 * Checks media server control over HTTP against local-ms-1 and local-ms-2. It covers listing,
 * details with record paths and memory figures, system info and keeper status, then stop, check,
 * start and restart of local-ms-2. An unknown server id answers code 500 with a message naming it.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class MediaServerTest extends ApiTestSupport {

    /**
     * Prefixes each path with /mediaServer/ and returns only the body, so tests read code, msg and
     * data from the JSON.
     */
    private JsonNode get(String url, String token) {
        return call(HttpMethod.GET, "/mediaServer/" + url, null, token).getBody();
    }

    @Test
    void mediaServerIsListedStoppedCheckedAndStartedAgain() {
        String token = loginAdmin();
        JsonNode list = get("listMediaServer", token).get("data");
        assertThat(list.findValuesAsText("mediaServerId")).contains("local-ms-1", "local-ms-2");
        JsonNode server = get("getMediaServerById?mediaServerId=local-ms-2", token).get("data");
        assertThat(server.at("/recordPathList/0/path").asText()).isEqualTo("/var/lib/akstream/local-ms-2/record");
        assertThat(server.at("/performanceInfo/memoryInfo/total").asLong()).isPositive();
        assertThat(get("getSystemInfo", token).at("/data/cpuCores").asInt()).isPositive();
        assertThat(get("getMediaServerKeeperStatus?mediaServerId=local-ms-2", token).get("data").asBoolean()).isTrue();

        // The order matters: check must see local-ms-2 as not running after stop, and start brings
        // it back. The test ends with the server running.
        assertThat(get("stopMediaServer?mediaServerId=local-ms-2", token).get("data").asBoolean()).isTrue();
        assertThat(get("checkMediaServer?mediaServerId=local-ms-2", token).at("/data/isRunning").asBoolean()).isFalse();
        JsonNode started = get("startMediaServer?mediaServerId=local-ms-2", token).get("data");
        assertThat(started.get("isRunning").asBoolean()).isTrue();
        JsonNode restarted = get("restartMediaServer?mediaServerId=local-ms-2", token).get("data");
        // A different pid after restart shows the process was replaced, and check must then report
        // that same new pid.
        assertThat(restarted.get("pid").asInt()).isNotEqualTo(started.get("pid").asInt());
        assertThat(get("checkMediaServer?mediaServerId=local-ms-2", token).at("/data/pid").asInt()).isEqualTo(restarted.get("pid").asInt());
    }

    @Test
    void unknownMediaServerAnswersTheFailureMessage() {
        JsonNode unknown = get("getMediaServerById?mediaServerId=no-such-server", loginAdmin());
        // The failure comes back as code 500 inside the body, with its text under msg.
        assertThat(unknown.get("code").asInt()).isEqualTo(500);
        assertThat(unknown.get("msg").asText()).isEqualTo("流媒体服务不存在:no-such-server");
    }
}
