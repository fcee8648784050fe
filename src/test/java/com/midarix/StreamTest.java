/*
 * Drives a live stream and its recordings for one camera on media server local-ms-1. The test adds
 * the camera, opens its stream, checks the play URL and the online page, and closes it. It then
 * closes it a second time, and opens and closes it again so that two record files exist. Those two
 * files then go through soft delete, restore, soft delete again and hard delete, one by one and in
 * lists, until the page total is zero. The record-file steps depend on the two open/close cycles
 * that run before them.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class StreamTest extends ApiTestSupport {

    @Test
    void streamIsOpenedListedClosedAndItsRecordFilesManaged() {
        String token = loginAdmin();
        String mainId = "rec" + System.nanoTime();
        call(HttpMethod.POST, "/cameraServer/addCamera", CameraTest.camera(mainId, "仓库", true, true), token);
        String live = "/cameraServer/autoChoicePushWay?mediaServerId=local-ms-1&mainId=" + mainId;
        String stop = "/cameraServer/autoChoiceClosePushWay?mediaServerId=local-ms-1&mainId=" + mainId;

        JsonNode stream = call(HttpMethod.GET, live, null, token).getBody().get("data");
        // The play URL is built from the mainId, so each run gets its own stream path.
        assertThat(stream.get("playUrl").get(0).asText()).isEqualTo("rtsp://127.0.0.1:8554/live/" + mainId);
        JsonNode online = call(HttpMethod.POST, "/cameraServer/pageOnlineCamera",
                Map.of("pageIndex", 1, "pageSize", 10, "mainId", mainId), token).getBody().get("data");
        assertThat(online.get("total").asInt()).isEqualTo(1);
        assertThat(online.at("/videoChannelMediaInfo/0/mediaServerStreamInfo/stream").asText()).isEqualTo(mainId);
        assertThat(call(HttpMethod.GET, stop, null, token).getBody().get("data").asBoolean()).isTrue();
        // Closing an already closed stream is not a success; it returns a message that names the
        // camera.
        assertThat(call(HttpMethod.GET, stop, null, token).getBody().get("msg").asText()).isEqualTo("摄像头没有在线的流:" + mainId);
        // This second open/close cycle exists only to produce the second record file.
        call(HttpMethod.GET, live, null, token);
        call(HttpMethod.GET, stop, null, token);

        // 每次关闭自动录制摄像头的流都生成一个录像文件
        Map<String, Object> query = Map.of("pageIndex", 1, "pageSize", 10, "mediaServerId", "local-ms-1", "mainId", mainId);
        JsonNode files = call(HttpMethod.POST, "/recordFile/pageRecordFile", query, token).getBody().at("/data/recordFileList");
        assertThat(files).hasSize(2);
        assertThat(files.get(0).get("videoPath").asText()).startsWith("/var/lib/akstream/local-ms-1/record/live/" + mainId + "/");
        long first = files.get(0).get("id").asLong();
        long second = files.get(1).get("id").asLong();

        // The ids are sent as one comma-separated query parameter. An empty notDeletedIds means
        // both files were soft-deleted, and the next page lists each with deleted true.
        JsonNode softMany = call(HttpMethod.POST, "/recordFile/softDelRecordFileList?ids=" + first + "," + second, null, token).getBody();
        assertThat(softMany.at("/data/notDeletedIds")).isEmpty();
        assertThat(call(HttpMethod.POST, "/recordFile/pageRecordFile", query, token).getBody().at("/data/recordFileList").findValuesAsText("deleted"))
                .containsExactly("true", "true");
        // Restoring works once; restoring again fails with a message that includes the id, because
        // the file is no longer soft-deleted.
        assertThat(call(HttpMethod.GET, "/recordFile/restoreSoftDelRecordFile?dbId=" + first, null, token).getBody().get("data").asBoolean()).isTrue();
        assertThat(call(HttpMethod.GET, "/recordFile/restoreSoftDelRecordFile?dbId=" + first, null, token).getBody().get("msg").asText())
                .isEqualTo("录像文件未被软删除:" + first);
        assertThat(call(HttpMethod.GET, "/recordFile/softDelRecordFileById?dbId=" + first, null, token).getBody().get("data").asBoolean()).isTrue();

        // The first file is soft-deleted again before this hard delete.
        assertThat(call(HttpMethod.GET, "/recordFile/delRecordFileById?dbId=" + first, null, token).getBody().get("data").asBoolean()).isTrue();
        // A list delete with one real id and one unknown id does not fail as a whole: the unknown
        // id comes back in notDeletedIds, and the total afterwards is zero.
        JsonNode delMany = call(HttpMethod.GET, "/recordFile/delRecordFileList?ids=" + second + ",999999999", null, token).getBody();
        assertThat(delMany.at("/data/notDeletedIds/0").asLong()).isEqualTo(999999999L);
        assertThat(call(HttpMethod.POST, "/recordFile/pageRecordFile", query, token).getBody().at("/data/total").asInt()).isZero();
    }
}
