/*
 * Dictionary type create fields plus the id of the type to update; equality also compares the
 * inherited fields.
 */
package com.midarix.param.system;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 字典类型修改参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DicTypeUpdateBean extends DicTypeCreateBean implements Serializable {
    private Long id;
}
