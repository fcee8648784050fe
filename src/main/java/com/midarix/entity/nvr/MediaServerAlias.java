/*
 * Maps a row of the media_server_info table, through MyBatis-Plus table and column annotations, to
 * a plain object holding a numeric id, a media server id and its alias. Getters and setters give
 * plain access to the three fields. Equality, hashing and the text form are all built from these
 * getters and cover the same three fields, so two objects that are equal also share a hash code.
 */
package com.midarix.entity.nvr;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * <p>
 * 流媒体服务器别名 实体类
 * </p>
 *
 */
@TableName("media_server_info")
public class MediaServerAlias implements Serializable {

    /**
     * id
     */
    @TableField("id")
    private Long id;

    /**
     * 流媒体服务器id
     */
    @TableField("media_server_id")
    private String mediaServerId;

    /**
     * 流媒体服务器别名
     */
    @TableField("media_server_alias")
    private String mediaServerAlias;

    public Long getId() {
        return id;
    }

    public String getMediaServerId() {
        return mediaServerId;
    }

    public String getMediaServerAlias() {
        return mediaServerAlias;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMediaServerId(String mediaServerId) {
        this.mediaServerId = mediaServerId;
    }

    public void setMediaServerAlias(String mediaServerAlias) {
        this.mediaServerAlias = mediaServerAlias;
    }

    /**
     * Checks for the same reference first, then type compatibility, then compares id,
     * mediaServerId and mediaServerAlias in that order. It returns false at the first field that
     * differs, and a null field matches only another null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MediaServerAlias)) {
            return false;
        } else {
            final MediaServerAlias other = (MediaServerAlias)o;
            // Asking the other object's canEqual lets a subclass that overrides canEqual refuse to
            // equal a plain instance, which keeps equals symmetric in both directions.
            if (!other.canEqual(this)) {
                return false;
            } else {
                final Object this$id = this.getId();
                final Object other$id = other.getId();
                if (this$id == null) {
                    if (other$id != null) {
                        return false;
                    }
                } else if (!this$id.equals(other$id)) {
                    return false;
                }
                final Object this$mediaServerId = this.getMediaServerId();
                final Object other$mediaServerId = other.getMediaServerId();
                if (this$mediaServerId == null) {
                    if (other$mediaServerId != null) {
                        return false;
                    }
                } else if (!this$mediaServerId.equals(other$mediaServerId)) {
                    return false;
                }
                final Object this$mediaServerAlias = this.getMediaServerAlias();
                final Object other$mediaServerAlias = other.getMediaServerAlias();
                if (this$mediaServerAlias == null) {
                    if (other$mediaServerAlias != null) {
                        return false;
                    }
                } else if (!this$mediaServerAlias.equals(other$mediaServerAlias)) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Accepts any instance of this class or a subclass; a subclass that adds its own fields would
     * override this to narrow the match.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MediaServerAlias;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 59, and a null field adds 43. With all fields
        // null the result goes 1*59+43=102, then 102*59+43=6061, then 6061*59+43=357642.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $mediaServerId = this.getMediaServerId();
        result = result * PRIME + ($mediaServerId == null ? 43 : $mediaServerId.hashCode());
        final Object $mediaServerAlias = this.getMediaServerAlias();
        result = result * PRIME + ($mediaServerAlias == null ? 43 : $mediaServerAlias.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints any null field as the text "null".
        return "MediaServerAlias(id=" + this.getId() + ", mediaServerId=" + this.getMediaServerId() + ", mediaServerAlias=" + this.getMediaServerAlias() + ")";
    }
}
