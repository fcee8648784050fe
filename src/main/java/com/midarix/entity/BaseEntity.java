/*
 * Superclass that gives subclasses a Long id plus creation and update timestamps, with Lombok
 * accessors.
 */
package com.midarix.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 实体基类：主键与创建、修改时间
 */
@Data
public class BaseEntity implements Serializable {
    private Long id;
    private Date createTime;
    private Date updateTime;
}
