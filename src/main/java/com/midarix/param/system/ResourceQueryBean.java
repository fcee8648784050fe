/*
 * Resource query filtered only by name.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 资源查询参数
 */
@Data
public class ResourceQueryBean implements Serializable {
    private String name;
}
