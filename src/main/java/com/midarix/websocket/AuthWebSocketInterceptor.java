package com.midarix.websocket;

import com.midarix.exception.UserNotExistException;
import com.midarix.service.system.ISysUserService;
import com.midarix.shiro.JWTUtils;
import com.midarix.vo.system.AuthUser;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.server.HandshakeInterceptor;

@Component
public class AuthWebSocketInterceptor implements HandshakeInterceptor {
  private static final Logger log = LoggerFactory.getLogger(AuthWebSocketInterceptor.class);

  @Autowired private JWTUtils jwtUtils;
  @Autowired private ISysUserService iSysUserService;

  @Value("${server.servlet.context-path}")
  private String contextPath;

  /**
   * Invoked before the handshake is processed.
   *
   * @param request the current request
   * @param response the current response
   * @param wsHandler the target WebSocket handler
   * @param attributes the attributes from the HTTP handshake to associate with the WebSocket
   *     session; the provided attributes are copied, the original map is not used)
   * @return whether to proceed with the handshake ({@code true}) or abort ({@code false})
   */
  @Override
  public boolean beforeHandshake(
      ServerHttpRequest request,
      ServerHttpResponse response,
      WebSocketHandler wsHandler,
      Map<String, Object> attributes)
      throws Exception {
    // 获取参数
    if (request instanceof ServletServerHttpRequest) {
      HttpServletRequest httpServletRequest = ((ServletServerHttpRequest) request).getServletRequest();
      // 获取token信息,校验
      String token = httpServletRequest.getParameter("token");
      if (StringUtils.isNotBlank(token)) {
        AuthUser user = getUser(token);
        if (user != null) {
          String taskId = httpServletRequest.getParameter("taskId");
          attributes.put("taskId", taskId);
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Invoked after the handshake is done. The response status and headers indicate the results of
   * the handshake, i.e. whether it was successful or not.
   *
   * @param request the current request
   * @param response the current response
   * @param wsHandler the target WebSocket handler
   * @param exception an exception raised during the handshake, or {@code null} if none
   */
  @Override
  public void afterHandshake(
      ServerHttpRequest request,
      ServerHttpResponse response,
      WebSocketHandler wsHandler,
      Exception exception) {}

  /**
   * 获取用户信息
   */
  private AuthUser getUser(String token) {
    boolean result = true;
    if (this.jwtUtils.isTokenExpired(token)) {
      result = false;
    }
    AuthUser authUser = null;
    try {
      authUser = this.iSysUserService.findByUsername(this.jwtUtils.getUsername(token), contextPath);
    } catch (UserNotExistException ex) {
      throw new AuthenticationException(ex.getMessage());
    }

    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("username", authUser.getUserName());
    if (!jwtUtils.verify(token, paramMap)) {
      result = false;
    }
    if (authUser.getLocked() == 0) {
      result = false;
    }
    if (authUser.getDeleteStatus() != null && authUser.getDeleteStatus() == 1) {
      result = false;
    }
    return result ? authUser : null;
  }
}
