/*
 * UserException for a wrong password, so the global handler answers it with 400 and its message.
 */
package com.midarix.exception;

/**
 * <p>
 * 密码错误异常
 * </p>
 *
 */
public class WrongPasswordException extends UserException {

  public WrongPasswordException() {}


  public WrongPasswordException(String message) {
    super(message);
  }
}
