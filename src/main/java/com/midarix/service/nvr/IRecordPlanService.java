package com.midarix.service.nvr;

import com.midarix.param.nvr.record.DvrPlanCreateBean;
import com.midarix.util.JsonResultT;
import com.midarix.vo.nvr.record.DvrPlanDto;

import java.util.List;

/**
 * 录制计划信息表 服务类
 */
public interface IRecordPlanService  {

    /**
     * 设置摄像头计划录制
     *
     * @param dvrPlanCreateBean 创建参数
     * @return 创建结果
     */
    JsonResultT<Boolean> createDvrPlan(DvrPlanCreateBean dvrPlanCreateBean);

    /**
     * 根据摄像头id获取计划录制信息
     *
     * @param cameraId 摄像头id
     * @return 计划录制信息
     */
    JsonResultT<List<DvrPlanDto>> getDvrPlan(String cameraId);

    /**
     * 修改计划录制信息
     *
     * @param id 计划录制id
     * @param dvrPlanCreateBean 更新参数
     * @return 修改是否成功
     */
    JsonResultT<Boolean> updateDvrPlanById(String id,DvrPlanCreateBean dvrPlanCreateBean);

    /**
     * 开启|关闭计划录制
     *
     * @param dvrPlanId 计划录制id
     * @param enable 启用状态
     * @return 修改是否成功
     */
    JsonResultT<Boolean> onOrOffDvrPlanById(String dvrPlanId, Boolean enable);

    /**
     * 根据id删除计划录制
     *
     * @param id 计划录制id
     * @return 删除是否成功
     */
    JsonResultT<Boolean> delDvrPlanById(String id);
}
