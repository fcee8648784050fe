/*
 * Fields for creating a dictionary entry; unlike SysDic, it carries no type key, color or creator
 * fields.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 字典创建参数
 */
@Data
public class DicCreateBean implements Serializable {
    private String name;
    private String dicKey;
    private String dicValue;
    private String remark;
    private Integer sort;
}
