/*
 * Collects string permission keys in module:action form. JWTShiroRealm grants a subject the
 * resource keys of its roles as string permissions. Shiro reads both the granted keys and the
 * checked keys as wildcard permissions, so a granted key such as user:* also implies user:list.
 */
package com.midarix.util;

public final class Permissions {

    private Permissions() {
        // Throwing here also blocks creation through reflection, not only through the private
        // constructor.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * 用户模块的权限标识
     */
    public static final String USER_LIST = "user:list";
    public static final String USER_CREATE = "user:create";
    public static final String USER_UPDATE = "user:update";
    /**
     * The constant is named DELETE but its value is user:deleteBatch, so the resource key stored
     * for roles must match the string value, not the name.
     */
    public static final String USER_DELETE = "user:deleteBatch";
    public static final String USER_GRANT = "user:grant";
    public static final String USER_CHANGE_PWD = "user:changePwd";
    public static final String USER_RESET_PWD = "user:resetPwd";

    /**
     * 部门模块的权限标识
     */
    public static final String DEPART_LIST = "depart:list";
    public static final String DEPART_CREATE = "depart:create";
    public static final String DEPART_UPDATE = "depart:update";
    public static final String DEPART_DELETE = "depart:deleteBatch";


    /**
     * 角色模块的权限标识
     */
    public static final String ROLE_LIST = "role:list";
    public static final String ROLE_CREATE = "role:create";
    public static final String ROLE_UPDATE = "role:update";
    /**
     * Role deletion uses role:delete, unlike the deleteBatch form of the user, department,
     * resource and word modules.
     */
    public static final String ROLE_DELETE = "role:delete";
    public static final String ROLE_GRANT = "role:grant";
    public static final String ROLE_PAGE = "role:page";

    /**
     * 资源模块的权限标识
     */
    public static final String RESOURCE_LIST = "resource:list";
    public static final String RESOURCE_CREATE = "resource:create";
    public static final String RESOURCE_UPDATE = "resource:update";
    public static final String RESOURCE_DELETE = "resource:deleteBatch";


    /**
     * 数字字典模块的权限标识
     */
    public static final String WORD_LIST = "word:list";
    public static final String WORD_CREATE = "word:create";
    public static final String WORD_UPDATE = "word:update";
    public static final String WORD_DELETE = "word:deleteBatch";


    /**
     * 媒体配置模块的权限标识
     */
    public static final String CAMERA_INSTANCE_CREATE = "camera:create";
    public static final String CAMERA_INSTANCE_DELETE = "camera:delete";
    public static final String CAMERA_INSTANCE_UPDATE = "camera:update";
    public static final String CAMERA_INSTANCE_LIST = "camera:list";
    public static final String CAMERA_INSTANCE_HARD_DELETE = "camera:hardDelete";
    public static final String CAMERA_INSTANCE_GET_ONE = "camera:findOne";
    public static final String CAMERA_START_STAREM = "camera:pullStream";
    public static final String CAMERA_CLOSE_STAREM = "camera:pullStream";


    /**
     * 录像配置模块的权限标识
     */

    public static final String DVRPLAN_CREATE = "dvrplan:create";
    /**
     * The dvrplan keys use the single delete form, like the role keys.
     */
    public static final String DVRPLAN_LIST = "dvrplan:list";
    public static final String DVRPLAN_UPDATE = "dvrplan:update";
    public static final String DVRPLAN_DELETE = "dvrplan:delete";


    /**
     * 拉流代理的权限标识
     */
    public static final String STREAM_MEDIA_LIST = "stream:list";
    /**
     * Stream keys cover only listing and updating.
     */
    public static final String STREAM_MEDIA_UPDATE = "stream:update";

    /**
     * 国标设备的权限标识
     */
    public static final String SIPGATE_LIST = "sipgate:list";

    /**
     * 鹰眼别名的权限标识
     */
    public static final String MEDIA_ALIAS_CREATE = "alias:create";
    /**
     * Media alias keys use the alias prefix, not the MEDIA_ALIAS wording of the constant names.
     */
    public static final String MEDIA_ALIAS_DELETE = "alias:delete";
    public static final String MEDIA_ALIAS_LIST = "alias:list";
    public static final String MEDIA_ALIAS_UPDATE = "alias:update";

    /**
     * 日志管理的权限标识
     */
    public static final String LOG_LOGIN_LIST = "loginLog:list";
    /**
     * Login and operation logs use separate prefixes, so a wildcard granted on one does not cover
     * the other.
     */
    public static final String LOG_OPE_LIST = "operationLog:list";


    /**
     * 审批平台
     */
    public static final String PLATFORM_PAGE = "platform:page";


}
