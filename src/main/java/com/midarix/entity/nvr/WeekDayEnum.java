/*
 * Days of the week numbered from Sunday as 0 through Saturday as 6, each holding that number and
 * its own name as its description.
 */
package com.midarix.entity.nvr;

import java.io.Serializable;

/**
 * <p>
 * 星期
 * </p>
 *
 */
public enum WeekDayEnum implements Serializable{

    Sunday(0, "Sunday"),
    Monday(1, "Monday"),
    Tuesday(2, "Tuesday"),
    Wednesday(3, "Wednesday"),
    Thursday(4, "Thursday"),
    Friday(5, "Friday"),
    Saturday(6, "Saturday");


    private String description;
    private Integer value;

    WeekDayEnum(Integer value, String description) {
        this.value = value;
        this.description = description;
    }
}
