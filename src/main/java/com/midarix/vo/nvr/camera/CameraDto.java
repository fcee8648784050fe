/*
 * Carries one camera's settings between layers. These cover its identity, the media-server and
 * app/vhost stream coordinates, the owning and parent department, network, stream and device type
 * codes with their display text and colour, pull and record switches, addresses and the stream
 * source. The class-level @Dict names the three coded fields deviceNetworkType, deviceStreamType
 * and videoDeviceType together with dictionary keys, and each of them has a dic-prefixed text
 * field and a dic-prefixed Color field beside it. Apart from what it inherits from NvrBaseEntity,
 * the class is plain state. Getters and setters store and return values with no checks, and
 * equals, hashCode and toString read every field through the getters.
 */
package com.midarix.vo.nvr.camera;

import com.midarix.entity.NvrBaseEntity;
import com.midarix.util.Dict;

import io.swagger.annotations.ApiModelProperty;

/**
 * 摄像头实体
 */
@Dict(field = {"deviceNetworkType", "deviceStreamType", "deviceStreamType", "videoDeviceType"},
        dicKey = {"NetworkType", "DeviceStreamType", "DeviceStreamType", "VideoDeviceType"})
public class CameraDto  extends NvrBaseEntity {

    // Identifier of the camera; equals compares it first and hashCode folds it in first, and
    // nothing here forces it to be non-null or unique.
    @ApiModelProperty("摄像头唯一标识")
    private String mainId;

    // Chooses which media server handles the camera's streams; it is kept as an opaque string with
    // no format check here.
    @ApiModelProperty("流媒体服务id")
    private String mediaServerId;

    // Per its description any value may be chosen; no default is set, so it stays null until a
    // setter assigns it.
    @ApiModelProperty("app，随意指定即可")
    private String app;

    // Expected to hold the placeholder named in its description when no domain is used; the class
    // stores whatever is given and never substitutes that placeholder itself.
    @ApiModelProperty("没有域名引入的情况下,填写__vhostDefault__")
    private String vhost;

    @ApiModelProperty("摄像头音频通道名称")
    private String channelName;

    // Department id and name are stored independently, and nothing here keeps the name in step
    // with the id, so whoever sets one must set the other.
    private String departmentId;

    private String departmentName;

    // Parent department id; because of the lower-case p, its accessors are getPDepartmentId and
    // setPDepartmentId, so JavaBeans introspection reports the property as PDepartmentId rather
    // than the field name pDepartmentId.
    private String pDepartmentId;

    private String pDepartmentName;

    // Raw code listed in the class-level @Dict; dicDeviceNetworkType and dicDeviceNetworkTypeColor
    // hold its display form, so changing this code leaves those two stale until they are set
    // again.
    @ApiModelProperty("网络类型：Mobile:移动网络,Fixed:固定网络")
    private String deviceNetworkType;

    // Display text for deviceNetworkType; it takes part in equals and hashCode, so two objects
    // with the same code but different text are not equal.
    @ApiModelProperty("网络类型,转换后的值")
    private String dicDeviceNetworkType;

    // Colour paired with the network type's display value; it has no description and is stored as
    // a plain string with no format check.
    private String dicDeviceNetworkTypeColor;

    // Stream access type code, also named in @Dict; the descriptions on methodByGetStream,
    // rtpWithTcp and videoSrcUrl say how those fields should be filled for each type, but this
    // class enforces none of those pairings.
    @ApiModelProperty("设备的流接入类型：GB28181、Rtsp、Http、Rtmp")
    private String deviceStreamType;

    // Display text for deviceStreamType; like the other dic fields it is separate storage and is
    // not computed from the code by this class.
    @ApiModelProperty("设备的流接入类型,转换后的值")
    private String dicDeviceStreamType;

    private String dicDeviceStreamTypeColor;

    // Its description ties the choice to deviceStreamType, yet the setter accepts any string, so a
    // mismatch with the stream type is not caught here.
    @ApiModelProperty("推拉流方式：SelfMethod(RTSP指定这个)、UseFFmpeg、None(GB28181指定为这个)")
    private String methodByGetStream;

    // Device type code, the third field named in @Dict, with dicVideoDeviceType and
    // dicVideoDeviceTypeColor as its display text and colour.
    @ApiModelProperty("设备类型：IPC(网络摄像头)、NVR(执法仪)、DVR、UNKNOW")
    private String videoDeviceType;

    private String dicVideoDeviceType;

    private String dicVideoDeviceTypeColor;

    // Primitive boolean, so it defaults to false and can never be null, unlike the Boolean fields
    // below; per the description, false means streaming has to be started by an explicit call.
    @ApiModelProperty("是否自动拉流，如果为false，则需要手动调用推流接口进行推流")
    private boolean autoVideo;

    // Also primitive and false by default; per its description, when false a record plan has to be
    // enabled by hand before recording happens.
    @ApiModelProperty("是否自动录制，如果为false，则需要手动启用录制计划进行录制")
    private boolean autoRecord;

    @ApiModelProperty("录制计划名称")
    private String recordPlanName;

    @ApiModelProperty("设备的ip地址")
    private String ipV4Address;

    @ApiModelProperty("ipv6,不知道不设置，写string即可")
    private String ipV6Address;

    // Boxed Boolean, so an unset value is null rather than false; the description asks callers to
    // send false by default, and equals treats null and Boolean.FALSE as different.
    @ApiModelProperty("是否有云平台，默认填false")
    private Boolean hasPtz;

    @ApiModelProperty("设备的GB28181编号，不是gb28181通道，这个不用写，写string即可")
    private String deviceId;

    @ApiModelProperty("设备视频通道编号，不是gb28181通道，这个不用写，写string即可")
    private String channelId;

    // Null when never set, a case that neither the true nor the false meaning in the description
    // covers; code that unboxes getRtpWithTcp to boolean throws NullPointerException on null.
    @ApiModelProperty("设置成true,对使用内置拉流器拉rtsp流更友好，设置成flase则使用udp拉流，如果为gb28181设置为false")
    private Boolean rtpWithTcp;

    // Source address the puller reads from; per its description it is left empty for GB28181, so
    // null here is expected for that stream type.
    @ApiModelProperty("流的源地址，拉流器从这个地址拉取音视频流，如果为gb28181则该值不填")
    private String videoSrcUrl;

    // Boxed flag whose description gives it meaning only for GB28181 devices; for other stream
    // types it may stay null, yet it still counts in equals and hashCode.
    @ApiModelProperty("对于非gb28181设备，这个字段没有意义")
    private Boolean defaultRtpPort;

    // Boxed, so a device can be in a third, unset state; using getEnabled directly in a boolean
    // condition throws NullPointerException when it is null.
    @ApiModelProperty("是否激活（启用）设备")
    private Boolean enabled;

    // Boxed flag for dropping the stream when nobody is watching; null means it was never set, and
    // the class applies no default.
    @ApiModelProperty("没人看时断流")
    private Boolean noPlayerBreak;



    // equals, hashCode and toString read each field through getters like this one, so a subclass
    // that overrides a getter changes what those three methods compare, hash and print.
    public String getMainId() {
        return this.mainId;
    }

    public String getMediaServerId() {
        return this.mediaServerId;
    }

    public String getApp() {
        return this.app;
    }

    public String getVhost() {
        return this.vhost;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public String getPDepartmentId() {
        return this.pDepartmentId;
    }

    public String getPDepartmentName() {
        return this.pDepartmentName;
    }

    public String getDeviceNetworkType() {
        return this.deviceNetworkType;
    }

    public String getDicDeviceNetworkType() {
        return this.dicDeviceNetworkType;
    }

    public String getDicDeviceNetworkTypeColor() {
        return this.dicDeviceNetworkTypeColor;
    }

    public String getDeviceStreamType() {
        return this.deviceStreamType;
    }

    public String getDicDeviceStreamType() {
        return this.dicDeviceStreamType;
    }

    public String getDicDeviceStreamTypeColor() {
        return this.dicDeviceStreamTypeColor;
    }

    public String getMethodByGetStream() {
        return this.methodByGetStream;
    }

    public String getVideoDeviceType() {
        return this.videoDeviceType;
    }

    public String getDicVideoDeviceType() {
        return this.dicVideoDeviceType;
    }

    public String getDicVideoDeviceTypeColor() {
        return this.dicVideoDeviceTypeColor;
    }

    // Primitive flags use the is prefix, which JavaBeans allows only for primitive boolean; boxed
    // flags such as hasPtz keep the get prefix.
    public boolean isAutoVideo() {
        return this.autoVideo;
    }

    public boolean isAutoRecord() {
        return this.autoRecord;
    }

    public String getRecordPlanName() {
        return this.recordPlanName;
    }

    public String getIpV4Address() {
        return this.ipV4Address;
    }

    public String getIpV6Address() {
        return this.ipV6Address;
    }

    // Returns the boxed value unchanged, so it may be null; writing if (dto.getHasPtz()) throws
    // NullPointerException when the field is unset.
    public Boolean getHasPtz() {
        return this.hasPtz;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public Boolean getRtpWithTcp() {
        return this.rtpWithTcp;
    }

    public String getVideoSrcUrl() {
        return this.videoSrcUrl;
    }

    public Boolean getDefaultRtpPort() {
        return this.defaultRtpPort;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Boolean getNoPlayerBreak() {
        return this.noPlayerBreak;
    }

    public void setMainId(final String mainId) {
        this.mainId = mainId;
    }

    public void setMediaServerId(final String mediaServerId) {
        this.mediaServerId = mediaServerId;
    }

    public void setApp(final String app) {
        this.app = app;
    }

    public void setVhost(final String vhost) {
        this.vhost = vhost;
    }

    public void setChannelName(final String channelName) {
        this.channelName = channelName;
    }

    public void setDepartmentId(final String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(final String departmentName) {
        this.departmentName = departmentName;
    }

    // The parameter keeps the field's lower-case p, while the method's capital P pairs it with
    // getPDepartmentId as one bean property.
    public void setPDepartmentId(final String pDepartmentId) {
        this.pDepartmentId = pDepartmentId;
    }

    public void setPDepartmentName(final String pDepartmentName) {
        this.pDepartmentName = pDepartmentName;
    }

    public void setDeviceNetworkType(final String deviceNetworkType) {
        this.deviceNetworkType = deviceNetworkType;
    }

    public void setDicDeviceNetworkType(final String dicDeviceNetworkType) {
        this.dicDeviceNetworkType = dicDeviceNetworkType;
    }

    public void setDicDeviceNetworkTypeColor(final String dicDeviceNetworkTypeColor) {
        this.dicDeviceNetworkTypeColor = dicDeviceNetworkTypeColor;
    }

    public void setDeviceStreamType(final String deviceStreamType) {
        this.deviceStreamType = deviceStreamType;
    }

    public void setDicDeviceStreamType(final String dicDeviceStreamType) {
        this.dicDeviceStreamType = dicDeviceStreamType;
    }

    public void setDicDeviceStreamTypeColor(final String dicDeviceStreamTypeColor) {
        this.dicDeviceStreamTypeColor = dicDeviceStreamTypeColor;
    }

    public void setMethodByGetStream(final String methodByGetStream) {
        this.methodByGetStream = methodByGetStream;
    }

    public void setVideoDeviceType(final String videoDeviceType) {
        this.videoDeviceType = videoDeviceType;
    }

    public void setDicVideoDeviceType(final String dicVideoDeviceType) {
        this.dicVideoDeviceType = dicVideoDeviceType;
    }

    public void setDicVideoDeviceTypeColor(final String dicVideoDeviceTypeColor) {
        this.dicVideoDeviceTypeColor = dicVideoDeviceTypeColor;
    }

    // Takes a primitive, so this property cannot be set to null; passing a null Boolean here
    // throws NullPointerException while it is unboxed at the call site.
    public void setAutoVideo(final boolean autoVideo) {
        this.autoVideo = autoVideo;
    }

    public void setAutoRecord(final boolean autoRecord) {
        this.autoRecord = autoRecord;
    }

    public void setRecordPlanName(final String recordPlanName) {
        this.recordPlanName = recordPlanName;
    }

    public void setIpV4Address(final String ipV4Address) {
        this.ipV4Address = ipV4Address;
    }

    public void setIpV6Address(final String ipV6Address) {
        this.ipV6Address = ipV6Address;
    }

    public void setHasPtz(final Boolean hasPtz) {
        this.hasPtz = hasPtz;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannelId(final String channelId) {
        this.channelId = channelId;
    }

    public void setRtpWithTcp(final Boolean rtpWithTcp) {
        this.rtpWithTcp = rtpWithTcp;
    }

    public void setVideoSrcUrl(final String videoSrcUrl) {
        this.videoSrcUrl = videoSrcUrl;
    }

    public void setDefaultRtpPort(final Boolean defaultRtpPort) {
        this.defaultRtpPort = defaultRtpPort;
    }

    public void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
    }

    public void setNoPlayerBreak(final Boolean noPlayerBreak) {
        this.noPlayerBreak = noPlayerBreak;
    }

    // Compares each field declared in this class, reading it through its getter; it does not call
    // super.equals, so fields inherited from NvrBaseEntity play no part, and objects that differ
    // only in those fields are equal.
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once, which skips the field-by-field walk.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof CameraDto)) return false;
        final CameraDto other = (CameraDto) o;
        // Asks the other object whether it accepts this one; if a subclass overrides canEqual to
        // require its own type, a.equals(b) and b.equals(a) still agree, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // Each reference field uses the same pattern: both null is a match, one null is a
        // mismatch, and otherwise the value's own equals decides; the method returns false at the
        // first field that differs.
        final Object this$mainId = this.getMainId();
        final Object other$mainId = other.getMainId();
        if (this$mainId == null ? other$mainId != null : !this$mainId.equals(other$mainId)) return false;
        final Object this$mediaServerId = this.getMediaServerId();
        final Object other$mediaServerId = other.getMediaServerId();
        if (this$mediaServerId == null ? other$mediaServerId != null : !this$mediaServerId.equals(other$mediaServerId))
            return false;
        final Object this$app = this.getApp();
        final Object other$app = other.getApp();
        if (this$app == null ? other$app != null : !this$app.equals(other$app)) return false;
        final Object this$vhost = this.getVhost();
        final Object other$vhost = other.getVhost();
        if (this$vhost == null ? other$vhost != null : !this$vhost.equals(other$vhost)) return false;
        final Object this$channelName = this.getChannelName();
        final Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
            return false;
        final Object this$departmentId = this.getDepartmentId();
        final Object other$departmentId = other.getDepartmentId();
        if (this$departmentId == null ? other$departmentId != null : !this$departmentId.equals(other$departmentId))
            return false;
        final Object this$departmentName = this.getDepartmentName();
        final Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
            return false;
        final Object this$pDepartmentId = this.getPDepartmentId();
        final Object other$pDepartmentId = other.getPDepartmentId();
        if (this$pDepartmentId == null ? other$pDepartmentId != null : !this$pDepartmentId.equals(other$pDepartmentId))
            return false;
        final Object this$pDepartmentName = this.getPDepartmentName();
        final Object other$pDepartmentName = other.getPDepartmentName();
        if (this$pDepartmentName == null ? other$pDepartmentName != null : !this$pDepartmentName.equals(other$pDepartmentName))
            return false;
        final Object this$deviceNetworkType = this.getDeviceNetworkType();
        final Object other$deviceNetworkType = other.getDeviceNetworkType();
        if (this$deviceNetworkType == null ? other$deviceNetworkType != null : !this$deviceNetworkType.equals(other$deviceNetworkType))
            return false;
        final Object this$dicDeviceNetworkType = this.getDicDeviceNetworkType();
        final Object other$dicDeviceNetworkType = other.getDicDeviceNetworkType();
        if (this$dicDeviceNetworkType == null ? other$dicDeviceNetworkType != null : !this$dicDeviceNetworkType.equals(other$dicDeviceNetworkType))
            return false;
        final Object this$dicDeviceNetworkTypeColor = this.getDicDeviceNetworkTypeColor();
        final Object other$dicDeviceNetworkTypeColor = other.getDicDeviceNetworkTypeColor();
        if (this$dicDeviceNetworkTypeColor == null ? other$dicDeviceNetworkTypeColor != null : !this$dicDeviceNetworkTypeColor.equals(other$dicDeviceNetworkTypeColor))
            return false;
        final Object this$deviceStreamType = this.getDeviceStreamType();
        final Object other$deviceStreamType = other.getDeviceStreamType();
        if (this$deviceStreamType == null ? other$deviceStreamType != null : !this$deviceStreamType.equals(other$deviceStreamType))
            return false;
        final Object this$dicDeviceStreamType = this.getDicDeviceStreamType();
        final Object other$dicDeviceStreamType = other.getDicDeviceStreamType();
        if (this$dicDeviceStreamType == null ? other$dicDeviceStreamType != null : !this$dicDeviceStreamType.equals(other$dicDeviceStreamType))
            return false;
        final Object this$dicDeviceStreamTypeColor = this.getDicDeviceStreamTypeColor();
        final Object other$dicDeviceStreamTypeColor = other.getDicDeviceStreamTypeColor();
        if (this$dicDeviceStreamTypeColor == null ? other$dicDeviceStreamTypeColor != null : !this$dicDeviceStreamTypeColor.equals(other$dicDeviceStreamTypeColor))
            return false;
        final Object this$methodByGetStream = this.getMethodByGetStream();
        final Object other$methodByGetStream = other.getMethodByGetStream();
        if (this$methodByGetStream == null ? other$methodByGetStream != null : !this$methodByGetStream.equals(other$methodByGetStream))
            return false;
        final Object this$videoDeviceType = this.getVideoDeviceType();
        final Object other$videoDeviceType = other.getVideoDeviceType();
        if (this$videoDeviceType == null ? other$videoDeviceType != null : !this$videoDeviceType.equals(other$videoDeviceType))
            return false;
        final Object this$dicVideoDeviceType = this.getDicVideoDeviceType();
        final Object other$dicVideoDeviceType = other.getDicVideoDeviceType();
        if (this$dicVideoDeviceType == null ? other$dicVideoDeviceType != null : !this$dicVideoDeviceType.equals(other$dicVideoDeviceType))
            return false;
        final Object this$dicVideoDeviceTypeColor = this.getDicVideoDeviceTypeColor();
        final Object other$dicVideoDeviceTypeColor = other.getDicVideoDeviceTypeColor();
        if (this$dicVideoDeviceTypeColor == null ? other$dicVideoDeviceTypeColor != null : !this$dicVideoDeviceTypeColor.equals(other$dicVideoDeviceTypeColor))
            return false;
        // The two primitive flags are compared with != because they cannot be null; they are
        // checked in their declaration order, between the dictionary fields and recordPlanName.
        if (this.isAutoVideo() != other.isAutoVideo()) return false;
        if (this.isAutoRecord() != other.isAutoRecord()) return false;
        final Object this$recordPlanName = this.getRecordPlanName();
        final Object other$recordPlanName = other.getRecordPlanName();
        if (this$recordPlanName == null ? other$recordPlanName != null : !this$recordPlanName.equals(other$recordPlanName))
            return false;
        final Object this$ipV4Address = this.getIpV4Address();
        final Object other$ipV4Address = other.getIpV4Address();
        if (this$ipV4Address == null ? other$ipV4Address != null : !this$ipV4Address.equals(other$ipV4Address))
            return false;
        final Object this$ipV6Address = this.getIpV6Address();
        final Object other$ipV6Address = other.getIpV6Address();
        if (this$ipV6Address == null ? other$ipV6Address != null : !this$ipV6Address.equals(other$ipV6Address))
            return false;
        // Boxed Booleans go through the null-aware check, so an unset flag equals only another
        // unset flag, never Boolean.FALSE.
        final Object this$hasPtz = this.getHasPtz();
        final Object other$hasPtz = other.getHasPtz();
        if (this$hasPtz == null ? other$hasPtz != null : !this$hasPtz.equals(other$hasPtz)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$rtpWithTcp = this.getRtpWithTcp();
        final Object other$rtpWithTcp = other.getRtpWithTcp();
        if (this$rtpWithTcp == null ? other$rtpWithTcp != null : !this$rtpWithTcp.equals(other$rtpWithTcp))
            return false;
        final Object this$videoSrcUrl = this.getVideoSrcUrl();
        final Object other$videoSrcUrl = other.getVideoSrcUrl();
        if (this$videoSrcUrl == null ? other$videoSrcUrl != null : !this$videoSrcUrl.equals(other$videoSrcUrl))
            return false;
        final Object this$defaultRtpPort = this.getDefaultRtpPort();
        final Object other$defaultRtpPort = other.getDefaultRtpPort();
        if (this$defaultRtpPort == null ? other$defaultRtpPort != null : !this$defaultRtpPort.equals(other$defaultRtpPort))
            return false;
        final Object this$enabled = this.getEnabled();
        final Object other$enabled = other.getEnabled();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) return false;
        final Object this$noPlayerBreak = this.getNoPlayerBreak();
        final Object other$noPlayerBreak = other.getNoPlayerBreak();
        if (this$noPlayerBreak == null ? other$noPlayerBreak != null : !this$noPlayerBreak.equals(other$noPlayerBreak))
            return false;
        // Reached only when every field has matched.
        return true;
    }

    // Overrides the hook that NvrBaseEntity declares; it accepts any CameraDto, including
    // subclasses that do not override it again.
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof CameraDto;
    }

    // Folds in the same fields that equals compares, in the same order, so equal objects always
    // get the same hash, as the equals and hashCode contract requires.
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's contribution.
        final int PRIME = 59;
        // Starting from 1, an object with mainId null gets 1 * 59 + 43 = 102 after the first step.
        int result = 1;
        final Object $mainId = this.getMainId();
        // A null field adds 43. With mainId and mediaServerId both null, the first two steps give
        // 102 and then 102 * 59 + 43 = 6061. Over the long chain the int arithmetic overflows and
        // wraps silently, which hashing tolerates.
        result = result * PRIME + ($mainId == null ? 43 : $mainId.hashCode());
        final Object $mediaServerId = this.getMediaServerId();
        result = result * PRIME + ($mediaServerId == null ? 43 : $mediaServerId.hashCode());
        final Object $app = this.getApp();
        result = result * PRIME + ($app == null ? 43 : $app.hashCode());
        final Object $vhost = this.getVhost();
        result = result * PRIME + ($vhost == null ? 43 : $vhost.hashCode());
        final Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final Object $departmentId = this.getDepartmentId();
        result = result * PRIME + ($departmentId == null ? 43 : $departmentId.hashCode());
        final Object $departmentName = this.getDepartmentName();
        result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
        final Object $pDepartmentId = this.getPDepartmentId();
        result = result * PRIME + ($pDepartmentId == null ? 43 : $pDepartmentId.hashCode());
        final Object $pDepartmentName = this.getPDepartmentName();
        result = result * PRIME + ($pDepartmentName == null ? 43 : $pDepartmentName.hashCode());
        final Object $deviceNetworkType = this.getDeviceNetworkType();
        result = result * PRIME + ($deviceNetworkType == null ? 43 : $deviceNetworkType.hashCode());
        final Object $dicDeviceNetworkType = this.getDicDeviceNetworkType();
        result = result * PRIME + ($dicDeviceNetworkType == null ? 43 : $dicDeviceNetworkType.hashCode());
        final Object $dicDeviceNetworkTypeColor = this.getDicDeviceNetworkTypeColor();
        result = result * PRIME + ($dicDeviceNetworkTypeColor == null ? 43 : $dicDeviceNetworkTypeColor.hashCode());
        final Object $deviceStreamType = this.getDeviceStreamType();
        result = result * PRIME + ($deviceStreamType == null ? 43 : $deviceStreamType.hashCode());
        final Object $dicDeviceStreamType = this.getDicDeviceStreamType();
        result = result * PRIME + ($dicDeviceStreamType == null ? 43 : $dicDeviceStreamType.hashCode());
        final Object $dicDeviceStreamTypeColor = this.getDicDeviceStreamTypeColor();
        result = result * PRIME + ($dicDeviceStreamTypeColor == null ? 43 : $dicDeviceStreamTypeColor.hashCode());
        final Object $methodByGetStream = this.getMethodByGetStream();
        result = result * PRIME + ($methodByGetStream == null ? 43 : $methodByGetStream.hashCode());
        final Object $videoDeviceType = this.getVideoDeviceType();
        result = result * PRIME + ($videoDeviceType == null ? 43 : $videoDeviceType.hashCode());
        final Object $dicVideoDeviceType = this.getDicVideoDeviceType();
        result = result * PRIME + ($dicVideoDeviceType == null ? 43 : $dicVideoDeviceType.hashCode());
        final Object $dicVideoDeviceTypeColor = this.getDicVideoDeviceTypeColor();
        result = result * PRIME + ($dicVideoDeviceTypeColor == null ? 43 : $dicVideoDeviceTypeColor.hashCode());
        // Primitive flags add 79 for true and 97 for false, so turning autoVideo from false to
        // true changes that step's addend by -18 before the later multiplications spread the
        // change.
        result = result * PRIME + (this.isAutoVideo() ? 79 : 97);
        result = result * PRIME + (this.isAutoRecord() ? 79 : 97);
        final Object $recordPlanName = this.getRecordPlanName();
        result = result * PRIME + ($recordPlanName == null ? 43 : $recordPlanName.hashCode());
        final Object $ipV4Address = this.getIpV4Address();
        result = result * PRIME + ($ipV4Address == null ? 43 : $ipV4Address.hashCode());
        final Object $ipV6Address = this.getIpV6Address();
        result = result * PRIME + ($ipV6Address == null ? 43 : $ipV6Address.hashCode());
        final Object $hasPtz = this.getHasPtz();
        result = result * PRIME + ($hasPtz == null ? 43 : $hasPtz.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $rtpWithTcp = this.getRtpWithTcp();
        result = result * PRIME + ($rtpWithTcp == null ? 43 : $rtpWithTcp.hashCode());
        final Object $videoSrcUrl = this.getVideoSrcUrl();
        result = result * PRIME + ($videoSrcUrl == null ? 43 : $videoSrcUrl.hashCode());
        final Object $defaultRtpPort = this.getDefaultRtpPort();
        result = result * PRIME + ($defaultRtpPort == null ? 43 : $defaultRtpPort.hashCode());
        final Object $enabled = this.getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $noPlayerBreak = this.getNoPlayerBreak();
        result = result * PRIME + ($noPlayerBreak == null ? 43 : $noPlayerBreak.hashCode());
        // The result can be negative once overflow has wrapped past Integer.MAX_VALUE.
        return result;
    }

    @Override
    public String toString() {
        // Concatenates each field through its getter in declaration order; null values print as
        // the text null, and fields inherited from NvrBaseEntity are not included.
        return "CameraDto(mainId=" + this.getMainId() + ", mediaServerId=" + this.getMediaServerId() + ", app=" + this.getApp() + ", vhost=" + this.getVhost() + ", channelName=" + this.getChannelName() + ", departmentId=" + this.getDepartmentId() + ", departmentName=" + this.getDepartmentName() + ", pDepartmentId=" + this.getPDepartmentId() + ", pDepartmentName=" + this.getPDepartmentName() + ", deviceNetworkType=" + this.getDeviceNetworkType() + ", dicDeviceNetworkType=" + this.getDicDeviceNetworkType() + ", dicDeviceNetworkTypeColor=" + this.getDicDeviceNetworkTypeColor() + ", deviceStreamType=" + this.getDeviceStreamType() + ", dicDeviceStreamType=" + this.getDicDeviceStreamType() + ", dicDeviceStreamTypeColor=" + this.getDicDeviceStreamTypeColor() + ", methodByGetStream=" + this.getMethodByGetStream() + ", videoDeviceType=" + this.getVideoDeviceType() + ", dicVideoDeviceType=" + this.getDicVideoDeviceType() + ", dicVideoDeviceTypeColor=" + this.getDicVideoDeviceTypeColor() + ", autoVideo=" + this.isAutoVideo() + ", autoRecord=" + this.isAutoRecord() + ", recordPlanName=" + this.getRecordPlanName() + ", ipV4Address=" + this.getIpV4Address() + ", ipV6Address=" + this.getIpV6Address() + ", hasPtz=" + this.getHasPtz() + ", deviceId=" + this.getDeviceId() + ", channelId=" + this.getChannelId() + ", rtpWithTcp=" + this.getRtpWithTcp() + ", videoSrcUrl=" + this.getVideoSrcUrl() + ", defaultRtpPort=" + this.getDefaultRtpPort() + ", enabled=" + this.getEnabled() + ", noPlayerBreak=" + this.getNoPlayerBreak() + ")";
    }
}
