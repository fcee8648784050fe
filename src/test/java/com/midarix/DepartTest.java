/*
 * Runs one department pair through create, filtered list, update, lookup and batch delete. A
 * nanoTime suffix keeps the name filter to this run's two rows.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class DepartTest extends ApiTestSupport {

    @Test
    void departmentIsCreatedListedChangedAndDeleted() {
        String token = loginAdmin();
        String name = "部门" + System.nanoTime();
        // B is created first but with the higher sort, so the expected order A then B comes from
        // sort, not from creation order.
        call(HttpMethod.POST, "/depart/create", Map.of("name", name + "B", "sort", 2, "status", 1), token);
        JsonNode created = call(HttpMethod.POST, "/depart/create", Map.of("name", name + "A", "sort", 1, "status", 1), token).getBody();
        assertThat(created.get("data").asBoolean()).isTrue();

        JsonNode list = call(HttpMethod.GET, "/depart/list?name=" + name, null, token).getBody().get("data");
        assertThat(list.findValuesAsText("name")).containsExactly(name + "A", name + "B");
        long id = list.at("/0/id").asLong();
        long other = list.at("/1/id").asLong();

        // The update body leaves out status, and only name and remark are checked afterwards.
        call(HttpMethod.POST, "/depart/update/" + id, Map.of("name", name + "C", "sort", 3, "remark", "备注"), token);
        JsonNode found = call(HttpMethod.GET, "/depart/findById/" + id, null, token).getBody().get("data");
        assertThat(found.get("name").asText()).isEqualTo(name + "C");
        assertThat(found.get("remark").asText()).isEqualTo("备注");

        // Ids go into the path joined by a comma. The answer text reports the rows operated on and
        // the rows deleted, here 2 and 2.
        JsonNode deleted = call(HttpMethod.POST, "/depart/deleteBatch/" + id + "," + other, null, token).getBody();
        assertThat(deleted.get("data").asText()).isEqualTo("操作 2条数据,删除成功:2条");
        assertThat(call(HttpMethod.GET, "/depart/list?name=" + name, null, token).getBody().get("data")).isEmpty();
    }
}
