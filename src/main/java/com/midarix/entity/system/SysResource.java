/*
 * Permission resource row in sys_resource that inherits id and timestamps from BaseEntity; the
 * callSuper equality makes two resources equal only when those inherited fields also match.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;
import com.midarix.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 系统资源（权限）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_resource")
public class SysResource extends BaseEntity implements Serializable {
    private Long parentId;
    private String name;
    private String sourceKey;
    private Integer type;
    private String target;
    private String sourceUrl;
    private Integer level;
    private Integer sort;
    private String icon;
    private Integer isHide;
    private String description;
    private Long platformId;
}
