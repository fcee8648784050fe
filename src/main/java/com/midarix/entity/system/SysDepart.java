/*
 * Row of sys_depart for a department, with a parent id, display name, sort order, status and
 * remark.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 部门
 */
@Data
@TableName("sys_depart")
public class SysDepart implements Serializable {
    private Long id;
    private Long parentId;
    private String name;
    private Integer sort;
    private Integer status;
    private String remark;
}
