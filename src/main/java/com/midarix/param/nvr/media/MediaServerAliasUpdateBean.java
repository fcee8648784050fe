/*
 * Serializable request body pairing a media server id with the alias to set for it; Lombok's @Data
 * generates the accessors.
 */
package com.midarix.param.nvr.media;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class MediaServerAliasUpdateBean implements Serializable {

    /**
     * Unlike the other two fields, this is not documented as required.
     */
    private Long id;

    @ApiModelProperty(value = "流媒体服务id", required = true)
    private String mediaServerId;

    @ApiModelProperty(value = "流媒体服务别名", required = true)
    private String mediaServerAlias;
}
