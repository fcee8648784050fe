/*
 * Unchecked authentication exception for a denied login; it is not a UserException, so the
 * UserException handler does not catch it.
 */
package com.midarix.exception;

/**
 * <p>
 * 登录拒绝异常
 * </p>
 *
 */
public class LoginDenyException extends AuthModuleException {

  public LoginDenyException() {}


  public LoginDenyException(String message) {
    super(message);
  }
}
