/*
 * Contract for enums that expose an integer value through getValue().
 */
package com.midarix.entity;

public interface BaseEnum {

  public Integer getValue();
}
