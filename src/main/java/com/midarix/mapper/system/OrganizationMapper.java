/*
 * Gives Organization rows inherited MyBatis-Plus CRUD plus two custom lookups, one by user and one
 * by parent id, whose @Param names must match the placeholders in their mapped SQL statements.
 */
package com.midarix.mapper.system;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.system.Organization;
import com.midarix.vo.system.OrganizationDto;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface OrganizationMapper extends BaseMapper<Organization> {

    List<OrganizationDto> listOrganizationByUserId(@Param("userId") Long userId);

    Set<Long> getOrganizationByParentId(@Param("parentId") Long parentId);
}
