/*
 * Player endpoint given as an IP and a port.
 */
package com.midarix.vo.nvr.mediaserver;

import lombok.Data;

import java.io.Serializable;

/**
 * 播放者信息
 */
@Data
public class PlayerInfoDto implements Serializable {
    private String ip;
    private Integer port;
}
