/*
 * Enables Spring WebSocket support and maps the cutTaskInfo endpoint to the injected handler,
 * running the injected interceptor on each handshake first.
 */
package com.midarix.websocket;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;

@Configuration
@EnableWebSocket
public class WebsocketConfig implements WebSocketConfigurer {
  @Autowired private AuthWebSocketInterceptor authWebSocketInterceptor;

  @Autowired private CutTaskInfoHandler cutTaskInfoHandler;

  @Override
  public void registerWebSocketHandlers(WebSocketHandlerRegistry webSocketHandlerRegistry) {
    // Interceptors bind only to this registration, and the wildcard lets pages from any origin
    // open the connection.
    webSocketHandlerRegistry
            .addHandler(cutTaskInfoHandler, "cutTaskInfo")
        .addInterceptors(authWebSocketInterceptor)
        .setAllowedOrigins("*");
  }
}
