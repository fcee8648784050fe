package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.auth0.jwt.JWT;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.Duration;
import java.time.Instant;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class TokenTest extends ApiTestSupport {

    @Test
    void createdTokenIsLongLivedAndHeldForTheUser() {
        String loginToken = loginAdmin();
        ResponseEntity<JsonNode> created = call(HttpMethod.GET, "/token/createToken", null, loginToken);
        assertThat(created.getStatusCodeValue()).isEqualTo(200);
        String token = created.getBody().get("data").asText();
        assertThat(JWT.decode(token).getClaim("username").asString()).isEqualTo("admin");
        assertThat(JWT.decode(token).getExpiresAt().toInstant()).isAfter(Instant.now().plus(Duration.ofDays(3650)));

        ResponseEntity<JsonNode> held = call(HttpMethod.GET, "/token/getToken", null, token);
        assertThat(held.getStatusCodeValue()).isEqualTo(200);
        assertThat(held.getBody().get("data").asText()).isEqualTo(token);
    }
}
