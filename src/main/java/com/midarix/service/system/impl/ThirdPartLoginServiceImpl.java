/*
 * Provides storage for third-party login entities only through the CRUD methods inherited from the
 * MyBatis-Plus base service; it adds no logic of its own.
 */
package com.midarix.service.system.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.ThirdPartLogin;
import com.midarix.mapper.system.ThirdPartLoginMapper;
import com.midarix.service.system.IThirdPartLoginService;

import org.springframework.stereotype.Service;

@Service
public  class ThirdPartLoginServiceImpl extends ServiceImpl<ThirdPartLoginMapper, ThirdPartLogin> implements IThirdPartLoginService {

}
