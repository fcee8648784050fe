package com.midarix.websocket;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.WebSocketMessage;
import org.springframework.web.socket.WebSocketSession;

@Component
public class CutTaskInfoHandler implements WebSocketHandler {
  private static final Logger log = LoggerFactory.getLogger(CutTaskInfoHandler.class);
  private static int onlineCount = 0;
  private static ConcurrentHashMap<String, WebSocketSession> webSocketSet = new ConcurrentHashMap<>();

  /**
   * Invoked after WebSocket negotiation has succeeded and the WebSocket connection is opened and
   * ready for use.
   */
  @Override
  public void afterConnectionEstablished(WebSocketSession session) throws Exception {
    String taskId = (String) session.getAttributes().get("taskId");
    webSocketSet.put(taskId, session);
    addOnlineCount();
    log.info("当前连接数:{}", getOnlineCount());
  }

  /**
   * Invoked when a new WebSocket message arrives.
   */
  @Override
  public void handleMessage(WebSocketSession session, WebSocketMessage<?> message)
      throws Exception {
    log.info("收到客户端的消息:{}", message.getPayload());
  }

  /**
   * Handle any kind of WebSocket message error.
   */
  @Override
  public void handleTransportError(WebSocketSession session, Throwable exception) throws Exception {
    webSocketSet.values().remove(session);
    if (session.isOpen()) {
      session.close();
    }
    log.info("当前连接数:{}", getOnlineCount());
  }

  /**
   * Invoked after the WebSocket connection has been closed by either side, or after a transport
   * error has occurred. Although the session may technically still be open, depending on the error,
   * it is strongly recommended to ensure the connection is closed.
   *
   * @param session the closed session
   * @param closeStatus the reason for closure
   */
  @Override
  public void afterConnectionClosed(WebSocketSession session, CloseStatus closeStatus)
      throws Exception {
    webSocketSet.values().remove(session);
    subOnlineCount();
    log.info("当前连接数:{}", getOnlineCount());
  }

  /**
   * Whether the WebSocketHandler handles partial messages; this handler always receives whole
   * messages.
   */
  @Override
  public boolean supportsPartialMessages() {
    return false;
  }

  private static synchronized int getOnlineCount() {
    return onlineCount;
  }

  private static synchronized void addOnlineCount() {
    CutTaskInfoHandler.onlineCount++;
  }

  private static synchronized void subOnlineCount() {
    CutTaskInfoHandler.onlineCount--;
  }

  public void sendMsg(String taskId, Object message) {
    WebSocketSession session = webSocketSet.get(taskId);
    if (session != null) {
      try {
        session.sendMessage(new TextMessage(JSON.toJSONString(message)));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
