/*
 * Role and user constants shared as an interface; the role ids 0, 1 and 2 are distinct.
 */
package com.midarix.util;

/**
 * 角色常量值
 *
 */
public interface UserConf {
	
	public static final int DEFAULT_ROLE=1;
	
	public static final int SUPER_ADMIN=0;//管理员编号
	
	public static final int NOMAL_ROLE=2;  //普通用户角色id2
	
	public static final String ROLE_SUPER_ADMIN_STR="ADMIN";//管理员角色标识

	public static final String USER_NAME="admin";
}
