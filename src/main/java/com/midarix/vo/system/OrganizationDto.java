/*
 * Serializable holder pairing an organization id with its name, with accessors, equals and
 * toString generated by Lombok.
 */
package com.midarix.vo.system;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrganizationDto implements Serializable {
  private Long organizationId;
  private String organizationName;
}
