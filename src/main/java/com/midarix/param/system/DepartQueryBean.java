/*
 * Department query filtered only by name.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 部门查询参数
 */
@Data
public class DepartQueryBean implements Serializable {
    private String name;
}
