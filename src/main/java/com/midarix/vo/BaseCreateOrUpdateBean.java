package com.midarix.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @ClassName: BaseCreateOrUpdateBean
 * @Description: 公共创建或更新实体
 */
@Data
public class BaseCreateOrUpdateBean implements Serializable {
    /**
    * @Description 创建人名称
    */
    @ApiModelProperty(hidden = true)
    private String createUserName;
    /**
    * @Description 创建人ID
    */
    @ApiModelProperty(hidden = true)
    private Long createUserId;
    /**
    * @Description 更新人名称
    */
    @ApiModelProperty(hidden = true)
    private String updateUserName;
    /**
    * @Description 更新人ID
    */
    @ApiModelProperty(hidden = true)
    private Long updateUserId;
}
