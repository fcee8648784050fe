/*
 * Fields accepted when creating a department, the same as SysDepart's fields except for the id.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 部门创建参数
 */
@Data
public class DepartCreateBean implements Serializable {
    private Long parentId;
    private String name;
    private Integer sort;
    private Integer status;
    private String remark;
}
