/*
 * Request body for creating a dictionary type together with its entries in one call, checked by
 * Bean Validation before use.
 */
package com.midarix.param.system;

import com.midarix.vo.BaseCreateOrUpdateBean;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * With callSuper = true, the generated equals and hashCode also compare the fields inherited from
 * BaseCreateOrUpdateBean, so two beans differing only there are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DicTypeCreateBean extends BaseCreateOrUpdateBean {
    /**
     * 名称
     */
    private String name;
    /**
     * 字典类型的唯一标识
     */
    @NotBlank(message = "字典唯一标识不能为空")
    @ApiModelProperty(value = "字典类别",required = true)
    private String dicTypeKey;
    /**
     * 备注
     */
    private String remark;

    /**
     * 平台id
     */
    @ApiModelProperty("系統id")
    private Long platformId;

    /**
     * 字典列表
     */
    @NotEmpty(message = "字典不能为空")
    private List<DicCreateBean> dicDtos;
}
