/*
 * MyBatis-Plus mapper for cut task records. It adds a paged list query and an update keyed by task
 * id to the CRUD methods inherited from BaseMapper.
 */
package com.midarix.mapper.nvr;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.entity.nvr.CutTaskRecord;
import com.midarix.param.nvr.task.CutTaskInfoPageQueryBean;
import com.midarix.vo.nvr.record.CutTaskRecordDto;

import org.apache.ibatis.annotations.Param;

public interface CutTaskRecordMapper extends BaseMapper<CutTaskRecord> {

    /**
     * 分页查询剪辑任务列表
     */
    IPage<CutTaskRecordDto> findPage(IPage<CutTaskRecordDto> iPage,
                                     @Param("queryBean") CutTaskInfoPageQueryBean queryBean);

    /**
     * 根据任务id 修改
     */
    void updateByTaskId(@Param("cutTaskRecord") CutTaskRecord cutTaskRecord);

}
