/*
 * Fills audit timestamps through MyBatis-Plus: inserts get createTime and updateTime, updates get
 * updateTime, each set to the current time by field name on the entity's meta object.
 */
package com.midarix.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 处理创建修改 时间
 * </p>
 */
@Component
public class MyMetaObjectHandler implements MetaObjectHandler {
    @Override
    public void insertFill(MetaObject metaObject) {
        try {
            // Two separate Date objects are created, so the two values can differ by a
            // millisecond.
            this.setFieldValByName("createTime", new Date(), metaObject);
            this.setFieldValByName("updateTime", new Date(), metaObject);
        } catch (Exception e) {

        }

    }

    @Override
    public void updateFill(MetaObject metaObject) {
        try {
            this.setFieldValByName("updateTime", new Date(), metaObject);
        } catch (Exception e) {

        }
    }
}
