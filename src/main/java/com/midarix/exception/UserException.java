/*
 * Authentication-module exception for user operations; the global handler answers it and its
 * subclasses with 400.
 */
package com.midarix.exception;

/**
 * <p>
 * 用户操作异常
 * </p>
 *
 */
public class UserException extends AuthModuleException {


  public UserException() {}


  public UserException(String message) {
    super(message);
  }
}
