/*
 * Login credentials together with a platform key.
 */
package com.midarix.param.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录参数
 */
@Data
public class LoginForm implements Serializable {
    private String username;
    private String password;
    private String platformKey;
}
