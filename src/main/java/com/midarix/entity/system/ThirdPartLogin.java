/*
 * Maps the third_part_login table with nothing but a Long id.
 */
package com.midarix.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 第三方登录
 */
@Data
@TableName("third_part_login")
public class ThirdPartLogin implements Serializable {
    private Long id;
}
