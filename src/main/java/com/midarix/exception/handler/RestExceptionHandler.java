/*
 * Maps exceptions thrown from REST controllers to JSON failure bodies built by
 * JsonResultT.failure, each with a fixed HTTP status set by @ResponseStatus. The order
 * HIGHEST_PRECEDENCE + 1 places this advice just after any advice at highest precedence. User
 * errors and Shiro authentication errors pass their own message to the client. Database integrity,
 * token decoding, unauthenticated and authorization failures replace it with a fixed message.
 */
package com.midarix.exception.handler;

import com.auth0.jwt.exceptions.JWTDecodeException;
import com.midarix.exception.UserException;
import com.midarix.util.JsonResultT;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.UnauthenticatedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * <p>
 * 异常处理全局处理类
 * </p>
 *
 */
@Order(Ordered.HIGHEST_PRECEDENCE + 1)
@RestControllerAdvice
public class RestExceptionHandler {

  /**
   * LOG日志
   */
  private static final Logger log = LoggerFactory.getLogger(RestExceptionHandler.class);


  /**
   * 处理 UserException
   *
   * @param e UserException
   * @return JsonResultT
   */
  @ResponseStatus(HttpStatus.BAD_REQUEST)
  @ExceptionHandler(UserException.class)
  public JsonResultT userException(UserException e) {
    // Subclasses such as UserNotExistException and WrongPasswordException also land here, so their
    // message text reaches the client unchanged with 400.
    return JsonResultT.failure(e.getMessage());
  }


  /**
   * 处理 DataIntegrityViolationException
   *
   * @param e DataIntegrityViolationException
   * @return JsonResultT
   */
  @ResponseStatus(HttpStatus.CONFLICT)
  @ExceptionHandler(DataIntegrityViolationException.class)
  public JsonResultT dataIntegrityViolationException(DataIntegrityViolationException e) {
    // The exception's own detail is dropped and a generic message goes out with 409, so constraint
    // or SQL text does not appear in the response body.
    return JsonResultT.failure("数据库保存失败, 可能是数据格式不规范或数据存在冲突");
  }


  /**
   * 处理 JWTDecodeException
   *
   * @param e JWTDecodeException
   * @return JsonResultT
   */
  @ResponseStatus(HttpStatus.UNAUTHORIZED)
  @ExceptionHandler(JWTDecodeException.class)
  public JsonResultT jwtDecodeException(JWTDecodeException e) {
    // This is the only handler here that logs: it writes a warning with the stack trace before the
    // client gets a generic 401 message.
    log.warn(e.getMessage(), e);
    return JsonResultT.failure("认证无效");
  }


  /**
   * 处理 AuthenticationException
   *
   * @param e AuthenticationException
   * @return JsonResultT
   */
  @ResponseStatus(HttpStatus.UNAUTHORIZED)
  @ExceptionHandler(AuthenticationException.class)
  public JsonResultT authenticationException(AuthenticationException e) {
    // Shiro's authentication message is passed through unchanged with 401.
    return JsonResultT.failure(e.getMessage());
  }


  /**
   * 未认证的异常
   *
   * @param e UnauthenticatedException
   * @return JsonResultT
   */
  @ResponseStatus(HttpStatus.UNAUTHORIZED)
  @ExceptionHandler(UnauthenticatedException.class)
  public JsonResultT unauthenticatedException(UnauthenticatedException e) {
    // Shiro's UnauthenticatedException is a subtype of AuthorizationException, and Spring picks
    // the closest matching handler, so it gets this 401 response rather than the 403 below.
    return JsonResultT.failure("未认证的请求，证书无效或过期");
  }


  /**
   * 处理 AuthorizationException
   *
   * @param e AuthorizationException
   * @return JsonResultT
   */
  @ResponseStatus(HttpStatus.FORBIDDEN)
  @ExceptionHandler(AuthorizationException.class)
  public JsonResultT authorizationException(AuthorizationException e) {
    // This handler covers authorization failures other than UnauthenticatedException, answered
    // with 403.
    return JsonResultT.failure("没有权限,拒绝访问");
  }


}
