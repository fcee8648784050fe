/*
 * Runs one record plan through its whole life over the API: create, read, switch off, update,
 * delete, and a second delete. The plan name gets a nanoTime suffix so reruns never collide. The
 * Monday label is stored in the dictionary before the plan is created, so the read can be checked
 * for the translated day alongside the raw value.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class RecordPlanTest extends ApiTestSupport {

    @Test
    void planIsCreatedReadSwitchedOffChangedAndDeleted() {
        String token = loginAdmin();
        String name = "plan" + System.nanoTime();
        // The label also carries the unique name, so dicWeekDay can only match if the read
        // resolved it through this dictionary entry.
        setDictionary(token, "weekDay", "Monday", "周一" + name);
        Map<String, Object> plan = Map.of("name", name, "enable", true, "limitDays", 7, "limitSpace", 1024, "overStepPlan", "DeleteFile",
                "timeRangeList", List.of(Map.of("weekDay", "Monday", "startTime", "08:00:00", "endTime", "18:00:00")));
        assertThat(call(HttpMethod.POST, "/recordPlan/createDvrPlan", plan, token).getBody().get("data").asBoolean()).isTrue();

        String get = "/recordPlan/getDvrPlan?name=" + name;
        // getDvrPlan returns a list even when filtered by name, so the plan is read from element
        // 0.
        JsonNode read = call(HttpMethod.GET, get, null, token).getBody().at("/data/0");
        assertThat(read.get("overStepPlan").asText()).isEqualTo("DeleteFile");
        assertThat(read.at("/timeRangeList/0/weekDay").asText()).isEqualTo("Monday");
        assertThat(read.at("/timeRangeList/0/dicWeekDay").asText()).isEqualTo("周一" + name);

        // The switch result is not asserted here; the change is checked by the read that follows.
        call(HttpMethod.GET, "/recordPlan/onOrOffDvrPlanById?enable=false&name=" + name, null, token);
        assertThat(call(HttpMethod.GET, get, null, token).getBody().at("/data/0/enable").asBoolean()).isFalse();
        // The update body leaves out limitSpace and timeRangeList, and only the two fields that
        // were sent are checked afterwards.
        call(HttpMethod.POST, "/recordPlan/updateDvrPlanById?name=" + name,
                Map.of("name", name, "enable", true, "overStepPlan", "StopDvr", "limitDays", 30), token);
        JsonNode changed = call(HttpMethod.GET, get, null, token).getBody().at("/data/0");
        assertThat(changed.get("overStepPlan").asText()).isEqualTo("StopDvr");
        assertThat(changed.get("limitDays").asInt()).isEqualTo(30);

        assertThat(call(HttpMethod.GET, "/recordPlan/delDvrPlanById?name=" + name, null, token).getBody().get("data").asBoolean()).isTrue();
        // After deletion the filtered read returns an empty data array instead of an error.
        assertThat(call(HttpMethod.GET, get, null, token).getBody().get("data")).isEmpty();
        // A second delete of the same name fails with the not-found message followed by the name.
        assertThat(call(HttpMethod.GET, "/recordPlan/delDvrPlanById?name=" + name, null, token).getBody().get("msg").asText())
                .isEqualTo("录制计划不存在:" + name);
    }
}
