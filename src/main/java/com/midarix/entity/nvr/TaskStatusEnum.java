/*
 * Task lifecycle states, each pairing an integer value (0 to 4, matching declaration order) with a
 * description string equal to its name.
 */
package com.midarix.entity.nvr;

import java.io.Serializable;

/**
 * <p>
 * 任务状态枚举
 * </p>
 *
 */
public enum  TaskStatusEnum implements Serializable{

    Create(0, "Create") ,
    Packaging(1, "Packaging"),
    Cutting(2, "Cutting"),
    Mergeing(3, "Mergeing"),
    Closed(4, "Closed");


    private String description;
    private Integer value;

    TaskStatusEnum(Integer value, String description) {
        this.value = value;
        this.description = description;
    }
}
