/*
 * Row of the organization table that holds only an id and a name.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 组织机构
 */
@Data
@TableName("organization")
public class Organization implements Serializable {
    private Long id;
    private String name;
}
