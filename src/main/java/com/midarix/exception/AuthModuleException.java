/*
 * Unchecked base exception for authentication-module errors, extended by the login-denial and
 * user-operation exceptions.
 */
package com.midarix.exception;

/**
 * <p>
 * 认证模块异常
 * </p>
 *
 */
public class AuthModuleException extends RuntimeException {

  public AuthModuleException() {}


  public AuthModuleException(String message) {
    super(message);
  }
}
