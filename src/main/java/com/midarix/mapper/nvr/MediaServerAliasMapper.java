/*
 * Exposes only the inherited MyBatis-Plus BaseMapper CRUD operations for MediaServerAlias rows.
 */
package com.midarix.mapper.nvr;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.midarix.entity.nvr.MediaServerAlias;

public interface MediaServerAliasMapper extends BaseMapper<MediaServerAlias> {
}
