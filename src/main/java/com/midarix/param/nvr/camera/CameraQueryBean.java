/*
 * Holds the parameters describing a camera channel and its stream handling, as a serializable
 * Lombok data object whose generated accessors, equals, hashCode and toString cover every field.
 * Bean Validation checks only mediaServerId, vhost and videoDeviceType, and only when a caller
 * validates the bean.
 */
package com.midarix.param.nvr.camera;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
public class CameraQueryBean implements Serializable {
    /**
     * NotBlank fails on null, empty or whitespace-only text, returning the given message.
     */
    @NotBlank(message = "流媒体服务id不能为空")
    @ApiModelProperty(value = "流媒体服务id")
    private String mediaServerId;

    @ApiModelProperty(value = "app，随意指定即可")
    private String app;

    @NotBlank(message = "vhost不能为空")
    @ApiModelProperty(value = "没有域名引入的情况下,填写__vhostDefault__")
    private String vhost;

    @ApiModelProperty(value = "摄像头通道名称")
    private String channelName;

    /**
     * The four department fields carry no validation, so any of them may be null.
     */
    private String departmentId;
    private String departmentName;
    private String pDepartmentId;
    private String pDepartmentName;

    @ApiModelProperty(value = "网络类型：Mobile:移动网络,Fixed:固定网络")
    private String deviceNetworkType;

    @NotBlank(message = "设备类型不能为空")
    @ApiModelProperty(value = "设备类型：IPC(网络摄像头)、NVR(执法仪)、DVR、UNKNOW")
    private String videoDeviceType;

    /**
     * Primitive booleans default to false when not supplied, so each option from here on is off
     * unless set.
     */
    @ApiModelProperty(value = "是否自动拉流，如果为false，则需要手动调用推流接口进行推流")
    private boolean autoVideo;

    @ApiModelProperty(value = "是否自动录制，如果为false，则需要手动启用录制计划进行录制")
    private boolean autoRecord;

    @ApiModelProperty(value = "录制计划名称")
    private String recordPlanName;

    @ApiModelProperty(value = "设备的ip地址")
    private String ipV4Address;

    @ApiModelProperty(value = "ipv6,不知道不设置，写string即可")
    private String ipV6Address;

    @ApiModelProperty(value = "是否有云平台，默认填false")
    private boolean hasPtz;

    @ApiModelProperty(value = "设置成true,对使用内置拉流器拉rtsp流更友好，设置成flase则使用udp拉流")
    private boolean rtpWithTcp;

    @ApiModelProperty(value = "对于非gb28181设备，这个字段没有意义")
    private boolean defaultRtpPort;

    @ApiModelProperty(value = "没人看时断流")
    private boolean noPlayerBreak;
}
