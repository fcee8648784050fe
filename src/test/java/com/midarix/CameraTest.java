/*
 * Walks one camera through its life over HTTP: it is added disabled, seen among cameras waiting
 * for activation, activated under a new channel name, found by filters, updated, and deleted
 * twice. Dictionary labels for its network and stream types are written first with the camera id
 * inside them, so labels in answers can be matched to this run. A later dictionary change must
 * then show up in the update answer.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class CameraTest extends ApiTestSupport {

    /**
     * Builds the add or update body on media server local-ms-1. Fixed and Rtsp are the dictionary
     * keys the tests set. The enabled flag decides whether the camera starts active, and
     * autoRecord decides whether its stream is recorded.
     */
    static Map<String, Object> camera(String mainId, String channelName, boolean enabled, boolean autoRecord) {
        return Map.of("mainId", mainId, "mediaServerId", "local-ms-1", "vhost", "__defaultVhost__", "app", "live",
                "channelName", channelName, "deviceNetworkType", "Fixed", "deviceStreamType", "Rtsp",
                "videoDeviceType", "IPC", "enabled", enabled, "autoRecord", autoRecord);
    }

    @Test
    void cameraIsAddedActivatedListedUpdatedWithItsLabelAndDeleted() {
        String token = loginAdmin();
        // nanoTime makes the id unique per run, so leftovers from earlier runs do not match the
        // filters below.
        String mainId = "cam" + System.nanoTime();
        setDictionary(token, "NetworkType", "Fixed", "固定网络" + mainId);
        setDictionary(token, "DeviceStreamType", "Rtsp", "RTSP流" + mainId);

        JsonNode added = call(HttpMethod.POST, "/cameraServer/addCamera", camera(mainId, "大门", false, false), token).getBody().get("data");
        assertThat(added.get("enabled").asBoolean()).isFalse();
        assertThat(added.get("dicDeviceNetworkType").asText()).isEqualTo("固定网络" + mainId);
        // A page size of 1000 keeps the new camera on the first page even when many others are
        // waiting.
        JsonNode waiting = call(HttpMethod.POST, "/cameraServer/pageUnActiveCamera", Map.of("pageIndex", 1, "pageSize", 1000), token).getBody();
        assertThat(waiting.at("/data/videoChannelList").findValuesAsText("mainId")).contains(mainId);

        JsonNode active = call(HttpMethod.POST, "/cameraServer/activeCamera/" + mainId,
                Map.of("mediaServerId", "local-ms-1", "vhost", "__defaultVhost__", "videoDeviceType", "IPC", "channelName", "侧门"), token).getBody();
        assertThat(active.at("/data/enabled").asBoolean()).isTrue();
        // channelName 不同 does not match the camera, while channelNameLike 侧 does. Exactly one row
        // is still expected, so the exact name must not exclude it when a like filter is given.
        JsonNode listed = call(HttpMethod.POST, "/cameraServer/pageCamera",
                Map.of("pageIndex", 1, "pageSize", 10, "mainId", mainId, "channelName", "不同", "channelNameLike", "侧"), token).getBody();
        assertThat(listed.at("/data/total").asInt()).isEqualTo(1);
        assertThat(listed.at("/data/videoChannelList/0/channelName").asText()).isEqualTo("侧门");

        // 字典修改后，响应中的字典值随之改变
        setDictionary(token, "NetworkType", "Fixed", "光纤" + mainId);
        // The stream label keeps its earlier value, because only the network type dictionary was
        // rewritten.
        JsonNode updated = call(HttpMethod.POST, "/cameraServer/updateCamera/" + mainId, camera(mainId, "后门", true, false), token).getBody().get("data");
        assertThat(updated.get("channelName").asText()).isEqualTo("后门");
        assertThat(updated.get("dicDeviceNetworkType").asText()).isEqualTo("光纤" + mainId);
        assertThat(updated.get("dicDeviceStreamType").asText()).isEqualTo("RTSP流" + mainId);

        assertThat(call(HttpMethod.GET, "/cameraServer/delCamera?mainId=" + mainId, null, token).getBody().get("data").asBoolean()).isTrue();
        // A second delete of the same id reports code 500 in the body with the not-found message
        // naming the camera.
        JsonNode again = call(HttpMethod.GET, "/cameraServer/delCamera?mainId=" + mainId, null, token).getBody();
        assertThat(again.get("code").asInt()).isEqualTo(500);
        assertThat(again.get("msg").asText()).isEqualTo("摄像头不存在:" + mainId);
    }
}
