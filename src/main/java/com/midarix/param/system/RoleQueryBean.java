/*
 * Holds role search filters: a name, a role key and a list of platform ids, plus inherited paging
 * fields.
 */
package com.midarix.param.system;

import com.midarix.util.PageRequestInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 系统角色搜索类
 */
@Data
@ApiModel("系统角色搜索")
public class RoleQueryBean extends PageRequestInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible across recompiles, provided
     * the fields do not change incompatibly.
     */
    private static final long serialVersionUID = -371355491316929913L;
    /**
     * 角色名称
     */
    @ApiModelProperty("角色名称")
    private String name;
    /**
     * 角色KEY
     */
    @ApiModelProperty("角色KEY")
    private String roleKey;

    /**
     * 平台id
     */
    @ApiModelProperty("平台id")
    private List<Long> platformId;

}
