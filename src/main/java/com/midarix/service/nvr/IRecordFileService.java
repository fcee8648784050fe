package com.midarix.service.nvr;

import com.midarix.param.nvr.record.RecordFileQueryBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.nvr.record.RecordFileDelResultDto;
import com.midarix.vo.nvr.record.RecordFileDto;

import java.util.List;

/**
 * 录制文件信息表
 *
 */
public interface IRecordFileService {

    /**
     * 软删除录像文件
     *
     * @param recordFileId 需要删除的文件id
     * @return 未被删除的文件列表
     */
    JsonResultT<RecordFileDelResultDto> softDelRecordFileList(List<Long> recordFileId);

    /**
     * 删除录像文件
     *
     * @param recordFileId 需要删除的文件id
     * @return 未被删除的文件列表
     */
    JsonResultT<RecordFileDelResultDto> delRecordFileList(List<Long> recordFileId);

    /**
     * 删除录像文件
     *
     * @param recordFileId 需要删除的文件id
     * @return 删除是否成功
     */
    JsonResultT<Boolean>  delRecordFileById(Long recordFileId);

    /**
     * 软删除
     *
     * @param recordFileId 需要删除的文件id
     * @return 删除是否成功
     */
    JsonResultT<Boolean> softDelRecordFileById(Long recordFileId);

    /**
     * 恢复软删除的文件
     *
     * @param recordFileId 需要恢复的文件id
     * @return 恢复是否成功
     */
    JsonResultT<Boolean>  restoreSoftDelRecordFile(Long recordFileId);

    /**
     * 分页查询录制文件
     *
     * @param queryBean 查询参数
     * @return 页码信息
     */
    JsonResultT<RecordFileDto>  pageRecordFile(RecordFileQueryBean queryBean);
}
