/*
 * Holds user search filters alongside the paging fields inherited from PageRequestInfo, with
 * accessors generated by Lombok.
 */
package com.midarix.param.system;

import com.midarix.util.PageRequestInfo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Set;

/**
 * <p>
 * 用户查询参数
 * </p>
 */
@ApiModel(description = "用户查询参数")
@Data
public class SysUserQueryBean extends PageRequestInfo implements Serializable {


    /**
     * Being a Set, duplicate ids collapse into one entry.
     */
    Set<Long> organizationIds;

    String userNameLike;

    String realNameLike;
}
