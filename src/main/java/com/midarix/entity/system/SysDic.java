/*
 * One dictionary entry in sys_dic: a key and a value grouped under a dictionary type key, with a
 * sort order, a display color and the creating user.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典
 */
@Data
@TableName("sys_dic")
public class SysDic implements Serializable {
    private Long id;
    private String name;
    private String dicTypeKey;
    private String dicKey;
    private String dicValue;
    private String remark;
    private Integer sort;
    private String color;
    private Long createUserId;
    private String createUserName;
}
