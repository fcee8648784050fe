/*
 * Filters for a paged system-user search: center ids, name patterns and a platform key.
 */
package com.midarix.param.system;

import com.midarix.util.PageRequestInfo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Set;

/**
 * 系统用户分页查询条件
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SysUserPageQueryBean extends PageRequestInfo implements Serializable {

    /**
     * The all-args constructor takes centerIds, userNameLike, realNameLike and platformKey in that
     * order; inherited fields are excluded.
     */
    private static final long serialVersionUID = 9059454560621950302L;
    /**
     * 中心ID
     */
    Set<Long> centerIds;
    /**
     * 登录用户名相似查询
     */
    String userNameLike;
    /**
     * 实际名称相似查询
     */
    String realNameLike;

    /**
     * 平台key
     */
    String platformKey;
}
