/*
 * Carries the filters for a paged dictionary search: a name, a dictionary type key and a list of
 * platform ids, on top of the paging fields inherited from PageRequestInfo.
 */
package com.midarix.param.system;

import com.midarix.util.PageRequestInfo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 字典搜索Bean
 */
@Data
public class DicQueryBean extends PageRequestInfo implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized forms readable after recompiles as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -861126758108134123L;
    /**
     * 名称
     */
    private String name;
    /**
     * 标识key
     */
    private String dicTypeKey;

    /**
     * 所属平台
     */
    private List<Long> platformId;
}
