/*
 * Row of sys_dic_type that defines a dictionary type by its dicTypeKey, scoped to a platform id,
 * and records who created it and who last updated it.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典类型
 */
@Data
@TableName("sys_dic_type")
public class SysDicType implements Serializable {
    private Long id;
    private String name;
    private String dicTypeKey;
    private String remark;
    private Long platformId;
    private Long createUserId;
    private String createUserName;
    private Long updateUserId;
    private String updateUserName;
}
