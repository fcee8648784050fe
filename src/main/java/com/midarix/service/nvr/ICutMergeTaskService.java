package com.midarix.service.nvr;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.entity.nvr.CutTaskRecord;
import com.midarix.param.nvr.task.CutMergeCreateBean;
import com.midarix.param.nvr.task.CutTaskInfoPageQueryBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.nvr.cutmerge.BacklogCutMergeDto;
import com.midarix.vo.nvr.cutmerge.CutMergeStatusDto;
import com.midarix.vo.nvr.cutmerge.CutMergeTaskDto;
import com.midarix.vo.nvr.record.CutTaskRecordDto;

import java.util.List;
import java.util.Map;

/**
 * 录制信息表 服务类
 */
public interface ICutMergeTaskService {

    /**
     * 添加摄像头录制切片，合并任务
     *
     * @param createBean 录制信息
     * @return 提交成功的任务id
     */
    JsonResultT<CutMergeTaskDto> addMergeCutTask(CutMergeCreateBean createBean);

    /**
     * 查询 录制切割合并任务状态
     *
     * @param mediaServerId 流媒体服务id
     * @param taskId   任务id
     * @return 任务状态信息
     */
    JsonResultT<CutMergeStatusDto> getMergeCutTaskStatus(String mediaServerId, String taskId);

    /**
     * 待办切割合并任务列表
     * @param mediaServerId 流媒体服务id
     * @return 指定摄像头或全局摄像头任务情况
     */
    JsonResultT<BacklogCutMergeDto> listBacklogTask(String mediaServerId);

    /**
     * 分页查询任务信息
     * @param queryBean 查询参数
     * @return 任务信息分页数据
     */
    JsonResultT<IPage<CutTaskRecordDto>> pageCutTaskList(CutTaskInfoPageQueryBean queryBean);

    /**
     * 添加切割合并任务信息
     * @param cutTaskRecord 任务记录实体
     * @return 添加是否成功
     */
    JsonResultT<Boolean> addCutTaskInfo(CutTaskRecord cutTaskRecord);

    /**
     * 根据任务id集合删除任务信息
     * @param taskList 任务id集合
     * @return 删除是否成功
     */
    JsonResultT<Boolean> delCutTaskInfo(List<Long> taskList);


    /**
     * 删除nvr指定切割文件
     * @param mediaServerId 流媒体服务id
     * @param filePath 文件路径
     * @return nvr上删除结果
     */
    JsonResultT<Map<String,List<String>>> delFileList(String mediaServerId, List<String> filePath);


    /**
     * 删除nvr指定文件
     * @param mediaServerId 流媒体服务id
     * @param filePath 文件路径
     * @return nvr上删除结果
     */
    JsonResultT<Boolean> delFile(String mediaServerId, String filePath);

    /**
     * 删除nvr指定空目录
     * @param mediaServerId 流媒体服务id
     * @param filePath 目录路径
     * @return nvr上删除结果
     */
    JsonResultT<Boolean> delEmptyDir(String mediaServerId, String filePath);

    /**
     * 根据任务id更新任务信息（不会更新状态）
     * @param cutTaskRecord 任务信息对象
     * @return 更新状态
     */
    JsonResultT<Boolean> updateCutTaskInfoByTaskId(CutTaskRecord cutTaskRecord);

    /**
     * 根据任务id查询切割任务信息
     * @param taskId 任务id
     * @return 任务信息
     */
    CutTaskRecord findCutTaskInfoByTaskId(String taskId);

}
