/*
 * UserException for a missing user, so the global handler answers it with 400 and its message.
 */
package com.midarix.exception;

/**
 * <p>
 * 用户不存在异常
 * </p>
 *
 */
public class UserNotExistException extends UserException {

  public UserNotExistException() {}


  public UserNotExistException(String message) {
    super(message);
  }
}
