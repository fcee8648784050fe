/*
 * Serializable Lombok bean describing one streaming media server: its addresses, ports, RTP port
 * range, running flags for the keeper and the media process, recording slice length, and nested
 * record path and performance details. @Data generates the getters, setters, equals, hashCode and
 * toString, and the Swagger annotations document each field for the API model.
 */
package com.midarix.vo.nvr.mediaserver;

import com.midarix.vo.nvr.record.RecordPathInfoDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MediaServerInfoDto implements Serializable {
    @ApiModelProperty("流媒体服务器的ipv4地址")
    private String ipV4Address;

    @ApiModelProperty("流媒体服务器的ipv6地址")
    private String ipV6Address;

    /**
     * This is a primitive int, unlike the other ports, so an unset value reads as 0 rather than
     * null.
     */
    @ApiModelProperty("流媒体服务使用的端口号")
    private int keeperPort;

    @ApiModelProperty("访问Zlmediakit的访问口令")
    private String secret;

    @ApiModelProperty("流媒体服务器的ip地址")
    private String mediaServerId;

    @ApiModelProperty("zlmediakit的pid")
    private Integer zlmediakitPid;

    @ApiModelProperty("心跳时间")
    private String keepAliveTime;

    /**
     * Together with rtpPortMax this bounds the RTP receive range; both are nullable wrappers.
     */
    @ApiModelProperty("指定了ZLMediakit接受rtp流的端口最低位")
    private Integer rtpPortMin;

    @ApiModelProperty("指定了ZLMediakit接受rtp流的端口最高位")
    private Integer rtpPortMax;

    @ApiModelProperty("AKStreamKeeper是否正在运行")
    private Boolean isKeeperRunning;

    @ApiModelProperty("ZLMediaKit是否正在运行")
    private Boolean isMediaServerRunning;

    @ApiModelProperty("ZLMediaKit是否启用SSL")
    private Boolean useSsl;

    @ApiModelProperty("ZLMediaKit的https端口")
    private Integer httpsPort;

    @ApiModelProperty("rtmps端口")
    private Integer rtmpsPort;

    @ApiModelProperty("rtsps端口")
    private Integer rtspsPort;

    @ApiModelProperty("http端口")
    private Integer httpPort;

    @ApiModelProperty("rtmp端口")
    private Integer rtmpPort;

    @ApiModelProperty("rtsp端口")
    private Integer rtspPort;

    @ApiModelProperty("ZLMediaKit的录制文件分片时间：单位 S秒")
    private Integer zlmRecordFileSec;

    @ApiModelProperty("AKStreamKeeper的AccessKey鉴权密钥")
    private String accessKey;

    @ApiModelProperty("AKStreamKeeper所在服务器的时间")
    private String serverDateTime;

    /**
     * Java serialization of this bean also needs RecordPathInfoDto and MediaServerSystemInfoDto to
     * be Serializable.
     */
    private List<RecordPathInfoDto> recordPathList;

    private MediaServerSystemInfoDto performanceInfo;
}
