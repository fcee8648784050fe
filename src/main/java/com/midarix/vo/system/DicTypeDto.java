/*
 * Dictionary type view that nests its dictionary entries in dicDtos.
 */
package com.midarix.vo.system;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 数据字典类型
 */
@Data
public class DicTypeDto implements Serializable {
    private Long id;
    private String name;
    private String dicTypeKey;
    private String remark;
    private Long platformId;
    private List<DicDto> dicDtos;
}
