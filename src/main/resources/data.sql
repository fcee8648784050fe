INSERT IGNORE INTO sys_platform (id, name, platform_key) VALUES (1, 'NVR管理平台', 'nvr');

-- 默认账号 admin / admin
INSERT IGNORE INTO sys_user (id, user_name, nick_name, password, locked, delete_status)
VALUES (1, 'admin', '超级管理员', '21232f297a57a5a743894a0e4a801fc3', 1, 0);

INSERT IGNORE INTO sys_role (id, name, role_key, status, role_type) VALUES (1, '超级管理员', 'ADMIN', 1, 0);
INSERT IGNORE INTO sys_user_role (id, user_id, role_id) VALUES (1, 1, 1);
INSERT IGNORE INTO sys_role_platform (id, role_id, platform_id) VALUES (1, 1, 1);

-- 控制器校验的权限
INSERT IGNORE INTO sys_resource (id, parent_id, name, source_key, type, sort, platform_id) VALUES
(1, 0, '修改摄像头', 'camera:update', 2, 1, 1),
(2, 0, '部门列表', 'depart:list', 2, 2, 1),
(3, 0, '添加部门', 'depart:create', 2, 3, 1),
(4, 0, '修改部门', 'depart:update', 2, 4, 1),
(5, 0, '删除部门', 'depart:deleteBatch', 2, 5, 1),
(6, 0, '添加数据字典', 'word:create', 2, 6, 1),
(7, 0, '修改数据字典', 'word:update', 2, 7, 1),
(8, 0, '删除数据字典', 'word:deleteBatch', 2, 8, 1),
(9, 0, '资源列表', 'resource:list', 2, 9, 1),
(10, 0, '添加资源', 'resource:create', 2, 10, 1),
(11, 0, '修改资源', 'resource:update', 2, 11, 1),
(12, 0, '删除资源', 'resource:deleteBatch', 2, 12, 1),
(13, 0, '登录日志', 'loginLog:list', 2, 13, 1),
(14, 0, '操作日志', 'operationLog:list', 2, 14, 1);

INSERT IGNORE INTO sys_role_resource (id, role_id, resource_id) SELECT id, 1, id FROM sys_resource WHERE id <= 14;
