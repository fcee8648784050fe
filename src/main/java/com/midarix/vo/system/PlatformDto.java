/*
 * Platform view listing the roles attached to it.
 */
package com.midarix.vo.system;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 平台
 */
@Data
public class PlatformDto implements Serializable {
    private Long id;
    private String name;
    private String platformKey;
    private List<RoleDto> roleList;
}
