/*
 * Serializable query bean pairing a file path with a media server id.
 */
package com.midarix.param.nvr.record;

import lombok.Data;

import java.io.Serializable;

@Data
public class FilePathMediaServerQueryBean implements Serializable {
    private String filePath;

    private String mediaServerId;
}
