/*
 * Drives cut and merge tasks end to end. A camera with auto record is added and its stream is
 * opened and closed to leave a record file. A two-minute task over that span is then added, with a
 * callback to this server's /nvr/task/finish. The results are observed three ways: pushed over the
 * /nvr/cutTaskInfo WebSocket, published on the Redis channel cutMergeTaskInfo, and read back
 * through the status and page endpoints. Other tests cover a record whose file cannot be deleted,
 * a range with no files, refused handshakes and the callback endpoint.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.http.HttpMethod;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

class CutMergeTaskTest extends ApiTestSupport {

    /**
     * Task bodies send start and end times in this second-precision pattern, taken from local
     * time.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @LocalServerPort
    private int port;

    /**
     * Used to build this class's own listener container for the Redis channel test.
     */
    @Autowired
    private RedisConnectionFactory redisConnectionFactory;

    /**
     * 自动录制的摄像头拉流后关闭，得到一个录像文件
     */
    private String recordedCamera(String token) {
        // Unique per run, so page queries by this camera id only see tasks made here.
        String mainId = "cut" + System.nanoTime();
        call(HttpMethod.POST, "/cameraServer/addCamera", CameraTest.camera(mainId, "通道" + mainId, true, true), token);
        // The answers of both push calls are ignored, so a failure here shows up only later, as a
        // failed task or a missing file.
        call(HttpMethod.GET, "/cameraServer/autoChoicePushWay?mediaServerId=local-ms-1&mainId=" + mainId, null, token);
        call(HttpMethod.GET, "/cameraServer/autoChoiceClosePushWay?mediaServerId=local-ms-1&mainId=" + mainId, null, token);
        return mainId;
    }

    private JsonNode addTask(String token, String mainId, LocalDateTime from, String addType) {
        // Map.of is immutable, so a HashMap copy is taken to allow the optional addType. The end
        // is always two minutes after from, e.g. 10:00:00 gives an end of 10:02:00.
        Map<String, Object> bean = new HashMap<>(Map.of("startTime", TIME.format(from), "endTime", TIME.format(from.plusMinutes(2)),
                "mediaServerId", "local-ms-1", "mainId", mainId, "cameraName", "通道" + mainId,
                "callbackUrl", "http://127.0.0.1:" + port + "/nvr/task/finish"));
        // When addType is null the key is left out of the body entirely.
        if (addType != null) {
            bean.put("addType", addType);
        }
        return call(HttpMethod.POST, "/cutMergeTask/addMergeCutTask", bean, token).getBody();
    }

    private WebSocketSession connect(String token, String taskId, BlockingQueue<String> messages) throws Exception {
        // Each text frame's payload is queued so the test thread can wait for it with poll. The
        // handshake is bounded to 5 seconds, and a refused handshake surfaces as an
        // ExecutionException from get.
        return new StandardWebSocketClient().doHandshake(new TextWebSocketHandler() {
            @Override
            protected void handleTextMessage(WebSocketSession session, TextMessage message) {
                messages.add(message.getPayload());
            }
        }, null, URI.create("ws://127.0.0.1:" + port + "/nvr/cutTaskInfo?token=" + token + "&taskId=" + taskId)).get(5, TimeUnit.SECONDS);
    }

    @Test
    void cutTaskFinishesByItselfReachesTheWebSocketClientAndIsDeleted() throws Exception {
        String token = loginAdmin();
        setDictionary(token, "CutMergeTaskStatus", "Closed", "已完成");
        String mainId = recordedCamera(token);
        // Starting one minute back makes the two-minute range cover the recording just made and
        // end one minute in the future.
        JsonNode added = addTask(token, mainId, LocalDateTime.now().minusMinutes(1), null);
        String taskId = added.at("/data/task/taskId").asText();
        assertThat(added.at("/data/task/taskStatus").asText()).isEqualTo("Create");
        assertThat(added.at("/data/task/cutMergeFileList/0/mainId").asText()).isEqualTo(mainId);

        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        // Messages are queued from the moment of connecting, so a push that arrives during the
        // backlog query is kept for the poll below.
        WebSocketSession session = connect(token, taskId, messages);
        JsonNode backlog = call(HttpMethod.GET, "/cutMergeTask/listBacklogTask?mediaServerId=local-ms-1", null, token).getBody();
        assertThat(backlog.at("/data/cutMergeTaskStatusResponseList").findValuesAsText("taskId")).contains(taskId);

        // Waits at most 10 seconds for the first push. The socket is closed before asserting, so a
        // null result still releases it.
        String pushed = messages.poll(10, TimeUnit.SECONDS);
        session.close();
        assertThat(pushed).isNotNull();
        JsonNode record = new ObjectMapper().readTree(pushed);
        assertThat(record.get("taskId").asText()).isEqualTo(taskId);
        assertThat(record.get("taskStatus").asText()).isEqualTo("Closed");
        assertThat(record.get("playUrl").asText()).endsWith("/" + taskId + ".mp4");

        // The task has finished by now, so progress reads 100, and the status label comes from the
        // CutMergeTaskStatus entry set at the start.
        JsonNode status = call(HttpMethod.GET, "/cutMergeTask/getMergeCutTaskStatus?mediaServerId=local-ms-1&taskId=" + taskId, null, token).getBody();
        assertThat(status.at("/data/processPercentage").asDouble()).isEqualTo(100.0);
        assertThat(status.at("/data/dicTaskStatus").asText()).isEqualTo("已完成");

        // Task pages take page and size, whereas camera pages take pageIndex and pageSize.
        Map<String, Object> query = Map.of("page", 1, "size", 10, "mainId", mainId);
        JsonNode page = call(HttpMethod.POST, "/cutMergeTask/pageCutTask", query, token).getBody().get("data");
        assertThat(page.get("total").asInt()).isEqualTo(1);
        JsonNode row = page.at("/records/0");
        assertThat(row.get("taskStatus").asText()).isEqualTo("Closed");
        // The stored path joins local-ms-1's record directory, cutMergeFile and the task id, e.g.
        // task t1 gives .../record/cutMergeFile/t1.mp4.
        assertThat(row.get("filePath").asText()).isEqualTo("/var/lib/akstream/local-ms-1/record/cutMergeFile/" + taskId + ".mp4");
        assertThat(row.get("finishDate").asText()).isNotBlank();
        assertThat(row.get("timeConsuming").asDouble()).isPositive();

        // Deletes by the row id read from the page, after which the same query must count zero.
        JsonNode deleted = call(HttpMethod.GET, "/cutMergeTask/delBatchList?ids=" + row.get("id").asLong(), null, token).getBody();
        assertThat(deleted.get("data").asBoolean()).isTrue();
        assertThat(call(HttpMethod.POST, "/cutMergeTask/pageCutTask", query, token).getBody().at("/data/total").asInt()).isZero();
    }

    @Test
    void cutTaskNodeVoidTypeIsPublishedOnRedis() throws Exception {
        String token = loginAdmin();
        BlockingQueue<String> published = new LinkedBlockingQueue<>();
        // A container built by hand needs afterPropertiesSet and start before it receives
        // anything. The destroy call in finally stops it even when an assertion fails.
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(redisConnectionFactory);
        container.addMessageListener((message, pattern) -> published.add(new String(message.getBody())), new ChannelTopic("cutMergeTaskInfo"));
        container.afterPropertiesSet();
        container.start();
        try {
            String taskId = addTask(token, recordedCamera(token), LocalDateTime.now().minusMinutes(1), "CutTaskNodeVoidType")
                    .at("/data/task/taskId").asText();
            String message;
            // Other tasks may publish on the same channel, so messages are skipped until one
            // contains this task id. Ten seconds with nothing ends the loop with null.
            do {
                message = published.poll(10, TimeUnit.SECONDS);
            } while (message != null && !message.contains(taskId));
            assertThat(message).isNotNull();
            JsonNode record = new ObjectMapper().readTree(message);
            assertThat(record.get("addType").asText()).isEqualTo("CutTaskNodeVoidType");
            assertThat(record.get("taskStatus").asText()).isEqualTo("Closed");
        } finally {
            container.destroy();
        }
    }

    @Test
    void recordStaysWhenItsFileCannotBeDeleted() {
        String token = loginAdmin();
        String mainId = "gone" + System.nanoTime();
        // Seeds a row directly with an unknown media server id, so deleting its file fails. The
        // task id and camera id share one unique value.
        jdbcTemplate.update("INSERT INTO cut_task_record (task_id, main_id, media_server_id, file_path) VALUES (?, ?, 'no-such-ms', '/record/a.mp4')",
                mainId, mainId);
        Map<String, Object> query = Map.of("mainId", mainId);
        long id = call(HttpMethod.POST, "/cutMergeTask/pageCutTask", query, token).getBody().at("/data/records/0/id").asLong();
        // A failed file delete answers HTTP 500 and the row remains, as the following count shows.
        // The row is then removed by SQL so it does not linger.
        assertThat(call(HttpMethod.GET, "/cutMergeTask/delBatchList?ids=" + id, null, token).getStatusCodeValue()).isEqualTo(500);
        assertThat(call(HttpMethod.POST, "/cutMergeTask/pageCutTask", query, token).getBody().at("/data/total").asInt()).isEqualTo(1);
        jdbcTemplate.update("DELETE FROM cut_task_record WHERE id = ?", id);
    }

    @Test
    void cutRangeWithoutRecordFilesFails() {
        String token = loginAdmin();
        String mainId = recordedCamera(token);
        // A range one year back holds no record files. Adding answers code 500 with the camera id
        // in the message, and no task row is stored.
        JsonNode failed = addTask(token, mainId, LocalDateTime.now().minusYears(1), null);
        assertThat(failed.get("code").asInt()).isEqualTo(500);
        assertThat(failed.get("msg").asText()).isEqualTo("该时间段内没有录像文件:" + mainId);
        JsonNode page = call(HttpMethod.POST, "/cutMergeTask/pageCutTask", Map.of("mainId", mainId), token).getBody();
        assertThat(page.at("/data/total").asInt()).isZero();
    }

    @Test
    void webSocketHandshakeWithABadTokenIsRefused() {
        // An unknown token and a token invalidated by logout both make the handshake future fail
        // with an ExecutionException.
        assertThatThrownBy(() -> connect("not-a-token", "task1", new LinkedBlockingQueue<>())).isInstanceOf(ExecutionException.class);
        String token = loginAdmin();
        call(HttpMethod.POST, "/auth/logout", null, token);
        assertThatThrownBy(() -> connect(token, "task1", new LinkedBlockingQueue<>())).isInstanceOf(ExecutionException.class);
    }

    @Test
    void callbackTestEndpointAnswersSuccess() {
        // Called with no token and still expected to answer code 200.
        JsonNode answer = call(HttpMethod.POST, "/task/test", Map.of("duration", 1), null).getBody();
        assertThat(answer.get("code").asInt()).isEqualTo(200);
    }
}
