/*
 * A plain MyBatis-Plus service for ThirdPartLogin entities that adds no methods of its own.
 */
package com.midarix.service.system;

import com.baomidou.mybatisplus.extension.service.IService;
import com.midarix.entity.system.ThirdPartLogin;

public interface IThirdPartLoginService extends IService<ThirdPartLogin> {
}
