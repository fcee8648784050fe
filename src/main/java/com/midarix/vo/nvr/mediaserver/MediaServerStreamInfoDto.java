/*
 * Holds the state of one stream on a media server as a serializable value object: server address,
 * RTP ports, SSRC, recording flag and play URLs. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and the Swagger annotations describe each field in the API docs.
 */
package com.midarix.vo.nvr.mediaserver;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MediaServerStreamInfoDto implements Serializable {

    @ApiModelProperty(value = "流媒体服务器id")
    private String mediaServerId;

    @ApiModelProperty(value = "流媒体服务器ip地址")
    private String mediaServerIp;

    @ApiModelProperty(value = "流的ip地址")
    private String streamIp;

    @ApiModelProperty(value = "tcp推流时的tcpid,udp推流方式下为空")
    private String streamTcpId;

    @ApiModelProperty(value = "参数")
    private String params;

    @ApiModelProperty(value = "rtp流的rtpserver服务端口")
    private Integer rptPort;

    @ApiModelProperty(value = "rtp流的流端口")
    private Integer streamPort;

    @ApiModelProperty(value = "此流开始时间")
    private String startTime;

    @ApiModelProperty(value = "vhost")
    private String vhost;

    @ApiModelProperty(value = "app")
    private String app;

    @ApiModelProperty(value = "streamd的id")
    private String stream;

    @ApiModelProperty(value = "gb28181 的sdp中的ssrc值")
    private String ssrc;

    /**
     * Because this is a Boolean wrapper, Lombok names the accessors getIsRecorded and
     * setIsRecorded, and the value may be null as well as true or false.
     */
    @ApiModelProperty(value = "是否正在录制音视频通")
    private Boolean isRecorded;

    @ApiModelProperty(value = "rtp流的推流端口方式，UDP/TCP")
    private String pushSocketType;

    @ApiModelProperty(value = "流媒体服务器ip地址")
    private List<String> playUrl;

    /**
     * This field has no ApiModelProperty, so the generated API docs give the list no description.
     */
    private List<PlayerInfoDto> playerList;

}
