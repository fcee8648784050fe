CREATE TABLE IF NOT EXISTS sys_platform (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(64),
    platform_key VARCHAR(64) NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    user_name VARCHAR(64) NOT NULL,
    nick_name VARCHAR(64),
    password VARCHAR(64),
    sex INT,
    birthday DATETIME,
    telephone VARCHAR(32),
    email VARCHAR(128),
    address VARCHAR(255),
    description VARCHAR(255),
    locked INT DEFAULT 1 COMMENT '0:锁定 1:正常',
    delete_status INT DEFAULT 0 COMMENT '1:已删除',
    depart_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(64),
    role_key VARCHAR(64),
    status INT,
    description VARCHAR(255),
    is_open INT,
    is_only_read INT,
    role_type INT COMMENT '1:默认角色 0:超级管理员',
    update_user_id BIGINT,
    update_user_name VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_role (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    user_id BIGINT,
    role_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role_platform (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    role_id BIGINT,
    platform_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role_resource (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    role_id BIGINT,
    resource_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_resource (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    parent_id BIGINT,
    name VARCHAR(64),
    source_key VARCHAR(128) COMMENT '权限标识',
    type INT,
    target VARCHAR(64),
    source_url VARCHAR(255),
    level INT,
    sort INT,
    icon VARCHAR(64),
    is_hide INT,
    description VARCHAR(255),
    platform_id BIGINT,
    create_time DATETIME,
    update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_depart (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    parent_id BIGINT,
    name VARCHAR(64),
    sort INT,
    status INT,
    remark VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_dic_type (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(64),
    dic_type_key VARCHAR(64),
    remark VARCHAR(255),
    platform_id BIGINT,
    create_user_id BIGINT,
    create_user_name VARCHAR(64),
    update_user_id BIGINT,
    update_user_name VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_dic (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(64),
    dic_type_key VARCHAR(64),
    dic_key VARCHAR(64),
    dic_value VARCHAR(255),
    remark VARCHAR(255),
    sort INT,
    color VARCHAR(32),
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_log_info (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    url VARCHAR(255),
    user_id BIGINT,
    user_name VARCHAR(64),
    module VARCHAR(64),
    method VARCHAR(128),
    log_type INT COMMENT '1:登录日志 2:操作日志',
    operate_type INT,
    exe_status VARCHAR(32),
    error_msg TEXT,
    params TEXT,
    ip VARCHAR(64),
    exe_date VARCHAR(32),
    platform_key VARCHAR(64),
    create_time DATETIME,
    create_user_id BIGINT,
    create_user_name VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS organization (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_organization (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    user_id BIGINT,
    organization_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS media_server_info (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    media_server_id VARCHAR(64),
    media_server_alias VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS cut_task_record (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    task_id VARCHAR(64),
    main_id VARCHAR(64),
    media_server_id VARCHAR(64),
    camera_name VARCHAR(64),
    start_time VARCHAR(32),
    end_time VARCHAR(32),
    add_type VARCHAR(64),
    duration INT,
    play_url VARCHAR(255),
    file_size BIGINT,
    file_path VARCHAR(255),
    task_status VARCHAR(32),
    time_consuming DOUBLE,
    create_time DATETIME,
    name VARCHAR(64),
    finish_date VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;
