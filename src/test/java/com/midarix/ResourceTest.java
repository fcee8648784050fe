/*
 * Tests resource management over the API for the admin's platform, which is platform 1 throughout.
 * The first test creates a resource and finds it by name, then checks it against role 1's resource
 * view. It then updates the resource, reads it by id and deletes it. The other two tests check
 * that a resource cannot be created for platform 2, that listing hides platform-2 rows written
 * straight to the database, and that an update cannot move a resource to platform 2. Names get a
 * nanoTime suffix so repeated runs do not match each other's rows.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class ResourceTest extends ApiTestSupport {

    @Test
    void resourceIsCreatedListedChangedAndDeleted() {
        String token = loginAdmin();
        String name = "资源" + System.nanoTime();
        JsonNode created = call(HttpMethod.POST, "/resource/create",
                Map.of("name", name, "sourceKey", "test:" + name, "type", 2, "parentId", 0, "platformId", 1), token).getBody();
        assertThat(created.get("code").asInt()).isEqualTo(200);

        JsonNode listed = call(HttpMethod.GET, "/resource/list?name=" + name, null, token).getBody().get("data");
        // containsExactly means the name filter returns this one resource and nothing else; its id
        // is then used for every later call.
        assertThat(listed.findValuesAsText("sourceKey")).containsExactly("test:" + name);
        long id = listed.at("/0/id").asLong();

        // For role 1 the response holds both the full resourceList and the resourceIds assigned to
        // the role. The new resource must appear in the first but not the second, because creating
        // a resource does not assign it to any role.
        JsonNode byRole = call(HttpMethod.GET, "/resource/list/1", null, token).getBody().get("data");
        assertThat(byRole.get("resourceList").findValuesAsText("name")).contains(name);
        List<Long> roleResourceIds = new ArrayList<>();
        byRole.get("resourceIds").forEach(n -> roleResourceIds.add(n.asLong()));
        assertThat(roleResourceIds).contains(1L, 14L).doesNotContain(id);

        // The update body has no type or parentId; only name and sourceKey are asserted on the
        // reread.
        call(HttpMethod.POST, "/resource/update/" + id, Map.of("name", name + "改", "sourceKey", "test:changed", "platformId", 1), token);
        JsonNode found = call(HttpMethod.GET, "/resource/findById/" + id, null, token).getBody().get("data");
        assertThat(found.get("name").asText()).isEqualTo(name + "改");
        assertThat(found.get("sourceKey").asText()).isEqualTo("test:changed");

        // The id goes in the path, so here the batch holds a single id. After deletion findById
        // answers with a null data node rather than an error.
        assertThat(call(HttpMethod.POST, "/resource/deleteBatch/" + id, null, token).getBody().get("data").asText()).isEqualTo("删除成功!");
        assertThat(call(HttpMethod.GET, "/resource/findById/" + id, null, token).getBody().get("data").isNull()).isTrue();
    }

    @Test
    void resourceForAnotherPlatformIsRefused() {
        String token = loginAdmin();
        String name = "越权" + System.nanoTime();
        JsonNode refused = call(HttpMethod.POST, "/resource/create",
                Map.of("name", name, "sourceKey", "test:" + name, "platformId", 2), token).getBody();
        // The refusal comes back as a body code of 500 with its message. The empty list by name
        // that follows shows no row was stored.
        assertThat(refused.get("code").asInt()).isEqualTo(500);
        assertThat(refused.get("msg").asText()).isEqualTo("非法越权");
        assertThat(call(HttpMethod.GET, "/resource/list?name=" + name, null, token).getBody().get("data")).isEmpty();
    }

    @Test
    void resourcesStayWithinTheCurrentPlatform() {
        String token = loginAdmin();
        String name = "平台" + System.nanoTime();
        // This row is inserted with SQL because the API refuses platform 2. Its name ends in a
        // suffix so the LIKE cleanup still matches it.
        jdbcTemplate.update("INSERT INTO sys_resource (parent_id, name, source_key, type, sort, platform_id) VALUES (0, ?, ?, 2, 1, 2)",
                name + "其他", "other:" + name);
        try {
            // The unfiltered list must still show a known platform-1 key while omitting the
            // platform-2 row.
            assertThat(call(HttpMethod.GET, "/resource/list", null, token).getBody().get("data").findValuesAsText("sourceKey"))
                    .contains("camera:update").doesNotContain("other:" + name);

            call(HttpMethod.POST, "/resource/create", Map.of("name", name, "sourceKey", "test:" + name, "platformId", 1), token);
            long id = call(HttpMethod.GET, "/resource/list?name=" + name, null, token).getBody().at("/data/0/id").asLong();
            // This update asks for platform 2. The reread shows platformId still 1, so the
            // platform in the body is not applied.
            call(HttpMethod.POST, "/resource/update/" + id, Map.of("name", name, "sourceKey", "test:" + name, "platformId", 2), token);
            assertThat(call(HttpMethod.GET, "/resource/findById/" + id, null, token).getBody().at("/data/platformId").asLong()).isEqualTo(1);
        } finally {
            // Deleting by name prefix removes both the inserted row and the created resource.
            // Running it in finally cleans up even when an assertion fails.
            jdbcTemplate.update("DELETE FROM sys_resource WHERE name LIKE ?", name + "%");
        }
    }
}
