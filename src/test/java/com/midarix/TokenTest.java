/*
 * Checks the token endpoints: the admin can create a long-lived token and read it back, another
 * user is refused both calls, and a token close to its expiry is replaced on use. The third test
 * signs its own short-lived token through the injected JWTUtils, so it needs no login.
 */
package com.midarix;

import static org.assertj.core.api.Assertions.assertThat;

import com.auth0.jwt.JWT;
import com.fasterxml.jackson.databind.JsonNode;
import com.midarix.shiro.JWTUtils;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class TokenTest extends ApiTestSupport {

    @Autowired
    private JWTUtils jwtUtils;

    @Test
    void createdTokenIsLongLivedAndHeldForTheUser() {
        String loginToken = loginAdmin();
        ResponseEntity<JsonNode> created = call(HttpMethod.GET, "/token/createToken", null, loginToken);
        assertThat(created.getStatusCodeValue()).isEqualTo(200);
        String token = created.getBody().get("data").asText();
        assertThat(JWT.decode(token).getClaim("username").asString()).isEqualTo("admin");
        // The created token must expire more than 3650 days from now, far beyond a login token's
        // lifetime.
        assertThat(JWT.decode(token).getExpiresAt().toInstant()).isAfter(Instant.now().plus(Duration.ofDays(3650)));

        // getToken is called with the new long-lived token itself, and it must answer with that
        // same token.
        ResponseEntity<JsonNode> held = call(HttpMethod.GET, "/token/getToken", null, token);
        assertThat(held.getStatusCodeValue()).isEqualTo(200);
        assertThat(held.getBody().get("data").asText()).isEqualTo(token);
    }

    @Test
    void otherUsersGetNoTokenOfTheConfiguredAccount() {
        String viewer = loginLogViewer();
        // Both endpoints answer 403 for this user, so the refusal comes from permissions and not
        // from authentication.
        assertThat(call(HttpMethod.GET, "/token/createToken", null, viewer).getStatusCodeValue()).isEqualTo(403);
        assertThat(call(HttpMethod.GET, "/token/getToken", null, viewer).getStatusCodeValue()).isEqualTo(403);
    }

    @Test
    void tokenCloseToItsExpiryIsRefreshed() {
        // A token with only 30 minutes left is treated as near expiry, so the request below
        // triggers a refresh.
        String expiring = jwtUtils.sign(Map.of("username", "admin"), Duration.ofMinutes(30));
        ResponseEntity<JsonNode> held = call(HttpMethod.GET, "/token/getToken", null, expiring);
        // The new token arrives in the reset-authorization response header. The body carries the
        // same value, so the request was served with the refreshed token, which must be valid for
        // more than 23 hours.
        String refreshed = held.getHeaders().getFirst("reset-authorization");
        assertThat(refreshed).isNotBlank().isNotEqualTo(expiring);
        assertThat(held.getBody().get("data").asText()).isEqualTo(refreshed);
        assertThat(JWT.decode(refreshed).getExpiresAt().toInstant()).isAfter(Instant.now().plus(Duration.ofHours(23)));
    }
}
