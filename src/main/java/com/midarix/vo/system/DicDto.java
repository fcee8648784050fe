/*
 * Dictionary entry view; the all-args constructor takes the fields in declaration order, so sort
 * comes before dicValue.
 */
package com.midarix.vo.system;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 数据字典
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DicDto implements Serializable {
    private Long id;
    private String name;
    private String dicTypeKey;
    private String dicKey;
    private Integer sort;
    private String dicValue;
    private String remark;
    private String color;
}
