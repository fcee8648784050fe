package com.midarix.param.system;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 角色授权更新Bean
 */
@Data
public class RoleGrantUpdateBean implements Serializable {

    /**
     * 角色Id
     */
    @ApiModelProperty(value = "角色id",required = true)
    private Long roleId;

    /**
     * 平台id
     */
    @ApiModelProperty(value = "平台id",required = true)
    private Long platformId;

    /**
     * 资源id数组
     */
    @ApiModelProperty(value = "资源id",required = true)
    private List<Long> resourceIds;

}
