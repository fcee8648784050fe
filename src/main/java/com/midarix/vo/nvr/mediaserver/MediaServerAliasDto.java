/*
 * Serializable Lombok bean pairing a numeric id, media server id and alias.
 */
package com.midarix.vo.nvr.mediaserver;

import lombok.Data;

import java.io.Serializable;

@Data
public class MediaServerAliasDto implements Serializable {
    private Long id;

    private String mediaServerId;

    private String mediaServerAlias;
}
