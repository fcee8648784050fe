/*
 * Resource create fields plus the id of the resource to update; equality also compares the
 * inherited fields.
 */
package com.midarix.param.system;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 资源修改参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ResourceUpdateBean extends ResourceCreateBean implements Serializable {
    private Long id;
}
