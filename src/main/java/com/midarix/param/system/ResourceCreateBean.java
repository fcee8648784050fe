/*
 * Fields for creating a resource, the same as SysResource's own fields and without the id and
 * timestamps that SysResource inherits from BaseEntity.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 资源创建参数
 */
@Data
public class ResourceCreateBean implements Serializable {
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
