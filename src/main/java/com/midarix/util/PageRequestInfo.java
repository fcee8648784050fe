/*
 * Only the no-arg constructor keeps the page 1 and size 15 defaults; the all-args constructor
 * stores whatever values it is given.
 */
package com.midarix.util;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 分页参数，默认第1页、每页15条
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageRequestInfo implements Serializable {
    private Integer page = 1;
    private Integer size = 15;
}
