/*
 * Adds media server stream info to every CameraDto field, with accessors generated by Lombok
 * @Data.
 */
package com.midarix.vo.nvr.camera;

import com.midarix.vo.nvr.mediaserver.MediaServerStreamInfoDto;
import lombok.Data;

import java.io.Serializable;

/**
 * @ClassName: VideoChannelMediaInfoDto
 */
@Data
public class VideoChannelMediaInfoDto extends CameraDto implements Serializable {
    private MediaServerStreamInfoDto mediaServerStreamInfo;
}
