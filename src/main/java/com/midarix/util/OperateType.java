package com.midarix.util;

/**
 * 操作类型
 */
public enum OperateType {
    EMPTY(0), // 无
    CREATE(1), // 新增
    UPDATE(2), // 修改
    DELETE(3), // 删除
    QUERY(4); // 查询

    private final Integer num;

    OperateType(Integer num) {
        this.num = num;
    }

    public Integer getNum() {
        return num;
    }
}
