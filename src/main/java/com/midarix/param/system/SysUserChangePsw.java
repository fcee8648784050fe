/*
 * Password change request for a user id, carrying oldpassword, password and truepassword.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 修改密码参数
 */
@Data
public class SysUserChangePsw implements Serializable {
    private Long id;
    private String oldpassword;
    private String password;
    private String truepassword;
}
