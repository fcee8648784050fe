/*
 * Exercises dictionary types over HTTP. A type with two entries is created, paged, listed, looked
 * up by id and by key, replaced by an update holding one entry, and deleted. A second create with
 * the same type key is refused. Keys carry a nanoTime suffix so the filters only match this run's
 * rows.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class DicTest extends ApiTestSupport {

    @Test
    void dictionaryIsCreatedPagedReadReplacedAndDeleted() {
        String token = loginAdmin();
        String key = "Dic" + System.nanoTime();
        // Entries are sent as B then A, with sort 2 and 1. The page reading 甲 before 乙 therefore
        // shows that entries come back in sort order.
        call(HttpMethod.POST, "/dic/create", dicType(key, Map.of("dicKey", "B", "dicValue", "乙", "sort", 2),
                Map.of("dicKey", "A", "dicValue", "甲", "sort", 1)), token);

        // size=1 still reports total 1, because the key filter matches only this type.
        JsonNode page = call(HttpMethod.GET, "/dic/page?size=1&dicTypeKey=" + key, null, token).getBody().get("data");
        assertThat(page.get("total").asInt()).isEqualTo(1);
        assertThat(page.at("/records/0/dicDtos").findValuesAsText("dicValue")).containsExactly("甲", "乙");
        long id = page.at("/records/0/id").asLong();

        assertThat(call(HttpMethod.GET, "/dic/list?dicTypeKey=" + key, null, token).getBody().at("/data/0/id").asLong()).isEqualTo(id);
        // NoSuchKey is skipped rather than failing, so the comma list yields one type holding both
        // of its entries.
        JsonNode byKeys = call(HttpMethod.GET, "/dic/findByKeys/" + key + ",NoSuchKey", null, token).getBody().get("data");
        assertThat(byKeys).hasSize(1);
        assertThat(byKeys.at("/0/dicDtos")).hasSize(2);

        // The update replaces the entry list, so afterwards only C remains and A and B are gone.
        call(HttpMethod.POST, "/dic/update/" + id, dicType(key, Map.of("dicKey", "C", "dicValue", "丙")), token);
        JsonNode found = call(HttpMethod.GET, "/dic/findById/" + id, null, token).getBody().get("data");
        assertThat(found.get("dicDtos").findValuesAsText("dicKey")).containsExactly("C");

        call(HttpMethod.POST, "/dic/deleteBatch/" + id, null, token);
        // After deletion, findById answers with JSON null data instead of an error.
        assertThat(call(HttpMethod.GET, "/dic/findById/" + id, null, token).getBody().get("data").isNull()).isTrue();
    }

    @Test
    void duplicateDicTypeKeyIsRefused() {
        String token = loginAdmin();
        String key = "Dup" + System.nanoTime();
        Map<String, Object> bean = dicType(key, Map.of("dicKey", "A", "dicValue", "甲"));
        assertThat(call(HttpMethod.POST, "/dic/create", bean, token).getBody().get("code").asInt()).isEqualTo(200);
        ResponseEntity<JsonNode> again = call(HttpMethod.POST, "/dic/create", bean, token);
        assertThat(again.getStatusCodeValue()).isEqualTo(500);
        // A duplicate answers HTTP 500 with its text under message, and the key lookup shows that
        // only the first type was stored.
        assertThat(again.getBody().get("message").asText()).isEqualTo("唯一标识不能重复");
        assertThat(call(HttpMethod.GET, "/dic/findByKeys/" + key, null, token).getBody().get("data")).hasSize(1);
    }
}
