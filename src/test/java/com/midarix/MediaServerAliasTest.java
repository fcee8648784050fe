/*
 * Covers media server aliases. One alias is added, then a second alias for the same server and the
 * same alias for another server are both refused. The alias is read by server id, renamed, saved
 * unchanged, listed and deleted. Server ids and aliases carry a nanoTime value, so any duplicate
 * can only come from this run.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class MediaServerAliasTest extends ApiTestSupport {

    @Test
    void aliasIsAddedReadChangedListedAndDeletedWithoutDuplicates() {
        String token = loginAdmin();
        String server = "ms" + System.nanoTime();
        String alias = "别名" + server;
        String add = "/mediaServerAlias/addMediaAlias";
        assertThat(call(HttpMethod.POST, add, Map.of("mediaServerId", server, "mediaServerAlias", alias), token).getBody().get("data").asBoolean()).isTrue();
        // Each refusal is checked by its msg text alone, and a duplicate server id and a duplicate
        // alias give different messages.
        assertThat(call(HttpMethod.POST, add, Map.of("mediaServerId", server, "mediaServerAlias", alias + "2"), token).getBody().get("msg").asText())
                .isEqualTo("该流媒体id已经建立别名");
        assertThat(call(HttpMethod.POST, add, Map.of("mediaServerId", server + "2", "mediaServerAlias", alias), token).getBody().get("msg").asText())
                .isEqualTo("别名重复");

        String get = "/mediaServerAlias/getMediaServerAliasById?mediaServerId=" + server;
        long id = call(HttpMethod.GET, get, null, token).getBody().at("/data/id").asLong();
        call(HttpMethod.POST, "/mediaServerAlias/updateMediaAlias", Map.of("id", id, "mediaServerAlias", alias + "新"), token);
        assertThat(call(HttpMethod.GET, get, null, token).getBody().at("/data/mediaServerAlias").asText()).isEqualTo(alias + "新");
        // Saving the alias the row already has is accepted, so the duplicate check does not count
        // the row against itself.
        JsonNode kept = call(HttpMethod.POST, "/mediaServerAlias/updateMediaAlias", Map.of("id", id, "mediaServerAlias", alias + "新"), token).getBody();
        assertThat(kept.get("data").asBoolean()).isTrue();
        JsonNode list = call(HttpMethod.GET, "/mediaServerAlias/listMediaServerAlias", null, token).getBody().get("data");
        assertThat(list.findValuesAsText("mediaServerId")).contains(server);

        // Ids are passed as a query parameter on a POST. Afterwards the lookup by server id
        // answers null data.
        call(HttpMethod.POST, "/mediaServerAlias/delMediaAlias?ids=" + id, null, token);
        assertThat(call(HttpMethod.GET, get, null, token).getBody().get("data").isNull()).isTrue();
    }
}
