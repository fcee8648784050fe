/*
 * Extends the logged-in user with a token and a list of platforms, each of which carries its own
 * roles.
 */
package com.midarix.vo.system;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户及其全部平台授权
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AuthUserAllPlatformDto extends AuthUser implements Serializable {
    private String token;
    private List<PlatformDto> platformList;
}
