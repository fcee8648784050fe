package com.midarix.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 流媒体平台记录的基类：id 与创建、修改时间
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NvrBaseEntity extends BaseEntity implements Serializable {
}
