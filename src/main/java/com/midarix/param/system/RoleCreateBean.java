package com.midarix.param.system;

import com.midarix.vo.BaseCreateOrUpdateBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 角色管理角色创建类
 */
@Data
@ApiModel("系统角色创建Model")
public class RoleCreateBean extends BaseCreateOrUpdateBean implements Serializable {
    /**
     * 角色名称
     */
    @ApiModelProperty("角色名称")
    private String name;
    /**
     * 角色key
     */
    @ApiModelProperty("角色key")
    private String roleKey;
    /**
     * 角色状态(1：启用；0：禁用)
     */
    @ApiModelProperty("角色状态(1：启用；0：禁用)")
    private Integer status;
    /**
     * 是否是公开的
     */
    @ApiModelProperty("是否是公开的")
    private Integer isOpen;
    /**
     * 是否是只读
     */
    @ApiModelProperty("是否是只读的")
    private Integer isOnlyRead;
    /**
     * 角色描述
     */
    @ApiModelProperty("角色描述")
    private String description;

    /**
     * 角色类型:1.默认角色、0.超级管理员
     */
    @ApiModelProperty(value = "角色类型:1.默认角色、0.超级管理员",required = true)
    private Integer roleType;

    /**
     * 平台id集合
     */
    @ApiModelProperty(value = "平台id集合", required = true)
    private List<Long> platformId;
}
