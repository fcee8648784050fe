/*
 * Carries a 1-based page number, a page size and optional sort field and direction pairs for paged
 * queries.
 */
package com.midarix.param.nvr;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.Min;

import lombok.Data;

@Data
public class PageQueryBean implements Serializable {
    @Min(value = 1 , message = "起始页不能小于0")
    @ApiModelProperty(value = "分页页码,从1开始")
    private int pageIndex;
    @Min(value = 1 , message = "每页显示条数不能小于0")
    @ApiModelProperty(value = "每页显示条数")
    private int pageSize;
    //排序字段列表
    private List<OrderByBean> orderBy;

    @Data
    private static class OrderByBean  implements Serializable{
        @ApiModelProperty(value ="需要排序的字段,摄像头的所有字段都可排序")
        private String fieldName;
        @ApiModelProperty(value ="ASC升序,DESC降序")
        private String orderByDir;
    }
}
