/*
 * Department create fields plus the id of the department to update; equality also compares the
 * inherited fields.
 */
package com.midarix.param.system;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 部门修改参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DepartUpdateBean extends DepartCreateBean implements Serializable {
    private Long id;
}
