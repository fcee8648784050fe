/*
 * Two ways to handle an exceeded limit, each holding a numeric value and a description equal to
 * its own name.
 */
package com.midarix.entity.nvr;

import java.io.Serializable;

/**
 * <p>
 * 超出限制后的处理方式
 * </p>
 *
 */
public enum OverStepPlanEnum implements Serializable{

    StopDvr(0, "StopDvr"),
    DeleteFile(1, "DeleteFile");


    private String description;
    private Integer value;

    OverStepPlanEnum(Integer value, String description) {
        this.value = value;
        this.description = description;
    }
}
