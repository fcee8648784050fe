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
     * 根据录制计划名称获取计划录制信息
     *
     * @param name 录制计划名称
     * @return 计划录制信息
     */
    JsonResultT<List<DvrPlanDto>> getDvrPlan(String name);

    /**
     * 修改计划录制信息
     *
     * @param name 录制计划名称
     * @param dvrPlanCreateBean 更新参数
     * @return 修改是否成功
     */
    JsonResultT<Boolean> updateDvrPlanById(String name,DvrPlanCreateBean dvrPlanCreateBean);

    /**
     * 开启|关闭计划录制
     *
     * @param name 录制计划名称
     * @param enable 启用状态
     * @return 修改是否成功
     */
    JsonResultT<Boolean> onOrOffDvrPlanById(String name, Boolean enable);

    /**
     * 根据录制计划名称删除计划录制
     *
     * @param name 录制计划名称
     * @return 删除是否成功
     */
    JsonResultT<Boolean> delDvrPlanById(String name);
}
