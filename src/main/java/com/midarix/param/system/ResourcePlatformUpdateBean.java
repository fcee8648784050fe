/*
 * Pairs one platform id with the list of resource ids to assign to it.
 */
package com.midarix.param.system;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * No validation constraints are declared, so either field may arrive null.
 */
@Data
public class ResourcePlatformUpdateBean implements Serializable {

    /**
     * 平台id
     */
    @ApiModelProperty("平台id")
    private Long platformId;
    /**
     * 资源id列表
     */
    @ApiModelProperty("平台对应的资源id")
    private List<Long> resourceIds;
}
