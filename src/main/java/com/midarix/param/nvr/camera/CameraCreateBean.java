/*
 * Holds the request data for creating a camera record, serializable for transfer. Lombok supplies
 * the accessors, Bean Validation marks four strings as required, and the Swagger annotations
 * describe each field for the API documentation.
 */
package com.midarix.param.nvr.camera;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * Generates getters, setters, equals, hashCode and toString over every field, so adding a field
 * changes equality and the API model.
 */
@Data
public class CameraCreateBean implements Serializable {

    @ApiModelProperty("摄像头id")
    private Long id;
    @ApiModelProperty("摄像头唯一标识")
    private String mainId;
    /**
     * When the bean is validated, NotBlank rejects null, empty or whitespace-only values;
     * mediaServerId, vhost, deviceStreamType and videoDeviceType are the only fields required this
     * way.
     */
    @NotBlank(message = "流媒体服务id不能为空")
    @ApiModelProperty("流媒体服务id")
    private String mediaServerId;
    @ApiModelProperty("app，随意指定即可")
    private String app;
    @NotBlank(message = "vhost不能为空")
    @ApiModelProperty("没有域名引入的情况下,填写__vhostDefault__")
    private String vhost;
    @ApiModelProperty("摄像头音频通道名称")
    private String channelName;
    private String departmentId;
    private String departmentName;
    private String pDepartmentId;
    private String pDepartmentName;
    @ApiModelProperty("网络类型：Mobile:移动网络,Fixed:固定网络")
    private String deviceNetworkType;
    @ApiModelProperty("网络类型,字典转换后的值")
    private String dicDeviceNetworkType;
    @NotBlank(message = "设备的流接入类型不能为空")
    @ApiModelProperty("设备的流接入类型：GB28181、Rtsp、Http、Rtmp")
    private String deviceStreamType;
    @ApiModelProperty("设备的流接入类型,字典转换后的值")
    private String dicDeviceStreamType;
    @ApiModelProperty("推拉流方式：SelfMethod(RTSP指定这个)、UseFFmpeg、None(GB28181指定为这个)")
    private String methodByGetStream;
    @NotBlank(message = "设备类型不能为空")
    @ApiModelProperty("设备类型：IPC(网络摄像头)、NVR(执法仪)、DVR、UNKNOW")
    private String videoDeviceType;
    @ApiModelProperty("是否自动拉流，如果为false，则需要手动调用推流接口进行推流")
    private Boolean autoVideo;
    @ApiModelProperty("是否自动录制，如果为false，则需要手动启用录制计划进行录制")
    private Boolean autoRecord;
    @ApiModelProperty("录制计划名称")
    private String recordPlanName;
    @ApiModelProperty("设备的ip地址")
    private String ipV4Address;
    @ApiModelProperty("ipv6,不知道不设置，写string即可")
    private String ipV6Address;
    @ApiModelProperty("是否有云平台，默认填false")
    private Boolean hasPtz;
    @ApiModelProperty("设备的GB28181编号，不是gb28181通道，这个不用写，写string即可")
    private String deviceId;
    @ApiModelProperty("设备视频通道编号，不是gb28181通道，这个不用写，写string即可")
    private String channelId;
    @ApiModelProperty("设置成true,对使用内置拉流器拉rtsp流更友好，设置成flase则使用udp拉流")
    private Boolean rtpWithTcp;
    @ApiModelProperty("流的源地址，拉流器从这个地址拉取音视频流，如果为gb28181则该值不填")
    private String videoSrcUrl;
    @ApiModelProperty("对于非gb28181设备，这个字段没有意义")
    private Boolean defaultRtpPort;
    @ApiModelProperty("是否激活（启用）设备")
    private Boolean enabled;
    @ApiModelProperty("没人看时断流")
    private Boolean noPlayerBreak;
}
