/*
 * Unchecked exception for parameter errors, outside the authentication-module exception hierarchy.
 */
package com.midarix.exception;

/**
 * <p>
 * 参数异常
 * </p>
 *
 */
public class ParamException extends RuntimeException {

  public ParamException() {}


  public ParamException(String message) {
    super(message);
  }
}
