/*
 * Holds one snapshot of a media server host's state: OS and runtime identity, CPU load, memory,
 * network counters and one entry per drive. Lombok's @Data generates accessors, equals, hashCode
 * and toString for the outer class and each nested class. All of them implement Serializable, so
 * the whole tree can be serialized together.
 */
package com.midarix.vo.nvr.mediaserver;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MediaServerSystemInfoDto implements Serializable {

    @ApiModelProperty("系统类型")
    private String systemType;
    @ApiModelProperty("系统架构")
    private String architecture;
    @ApiModelProperty("操作系统名称")
    private String osName;
    @ApiModelProperty(".net core版本")
    private String frameworkVersion;
    @ApiModelProperty("cpu核心数量")
    private Integer cpuCores;
    @ApiModelProperty("cpu占用率 %")
    private Float cpuLoad;
    /**
     * The nested types are package-private, so code outside this package can read these values
     * through getters but cannot name their types.
     */
    private MemoryInfoDto memoryInfo;
    private NetworkStateDto netWorkStat;
    private List<DiskInfoDto> driveInfo;
    /**
     * Kept as text in the annotated ISO-8601 form; nothing here parses it.
     */
    @ApiModelProperty("更新时间,2021-01-27T08:30:59.227Z")
    private String updateTime;

    @Data
    static class MemoryInfoDto implements Serializable{
        @ApiModelProperty("内存总大小 单位:byte")
        private Long total;
        @ApiModelProperty("已使用大小")
        private Long used;
        @ApiModelProperty("可用大小")
        private Long free;
        @ApiModelProperty("空闲率：单位%")
        private Long freePercent;
        @ApiModelProperty("更新时间")
        private String updateTime;
    }

    @Data
    static class DiskInfoDto implements Serializable{
        @ApiModelProperty("磁盘名称、路径")
        private String name;
        @ApiModelProperty("是否挂载就绪")
        private Boolean isReady;
        @ApiModelProperty("总大小,单位:byte")
        private Long total;
        @ApiModelProperty("已使用")
        private Long used;
        @ApiModelProperty("可使用")
        private Long free;
        @ApiModelProperty("空闲率,单位：%")
        private Float freePercent;
        @ApiModelProperty("更新时间")
        private String updateTime;
    }

    @Data
    static class NetworkStateDto implements Serializable{
        @ApiModelProperty("活动的mac地址")
        private String mac;
        @ApiModelProperty("总流出,单位：byte")
        private Long totalSendBytes;
        @ApiModelProperty("总流入,单位：byte")
        private Long totalRecvBytes;
        /**
         * The per-second counters are Integer while the totals are Long, so each per-second value
         * is capped at Integer.MAX_VALUE bytes.
         */
        @ApiModelProperty("上一秒流出")
        private Integer currentSendBytes;
        @ApiModelProperty("上一秒流入")
        private Integer currentRecvBytes;
        @ApiModelProperty("更新时间")
        private String updateTime;
    }

}
