/*
 * Manages data dictionary types under /dic: paging, listing, lookup by id or by comma-separated
 * keys, create, update and batch delete. Every endpoint passes its work to the dictionary type
 * service. Paging and writes draw on the caller's platform ids from BaseController, while listing
 * and lookups pass the request data through. Create and update run @Valid and then the inherited
 * validateParameters and fill helpers before the service is called.
 */
package com.midarix.controller.system;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.midarix.aspect.SystemLog;
import com.midarix.controller.BaseController;
import com.midarix.exception.ParamException;
import com.midarix.param.system.DicQueryBean;
import com.midarix.param.system.DicTypeCreateBean;
import com.midarix.param.system.DicTypeUpdateBean;
import com.midarix.service.system.ISysDicTypeService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.system.DicTypeDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据字典控制器
 */
@RestController
@Api(tags = "系统管理-数据字典")
@CrossOrigin(origins = "*",allowedHeaders = "*")
@RequestMapping("dic")
@RequiresAuthentication
public class DicController extends BaseController {

    /**
     * This injected service sits behind every endpoint in this controller.
     */
    @Autowired
    private ISysDicTypeService dicService;


   /**
     * 分页列出数据字典
     * @param queryBean
     * @return IPage
     */
   @ApiOperation("分页列出数据字典")
   @GetMapping("/page")
   @SystemLog(module = "系统管理", methods = "数据字典分页",logType = LogType.OPERA,operateType = OperateType.QUERY)
   public JsonResultT<IPage<DicTypeDto>> page(DicQueryBean queryBean){
      // The query's platform filter is set to the caller's platform id list, which replaces any
      // value the client sent.
      queryBean.setPlatformId(getCurrentPlatformId());
      return JsonResultT.success(dicService.findPage(queryBean));
   }


   /**
    * 列出数据字典
    * @param queryBean
    * @return
    */
   @ApiOperation("列出数据字典")
   @GetMapping("/list")
   public JsonResultT<List<DicTypeDto>> list(DicQueryBean queryBean){
      // Unlike page, this handler does not set the platform on the query, and it has no SystemLog
      // entry.
      return JsonResultT.success(dicService.findAll(queryBean));
   }


    /**
     * 根据id获取数据字典
     * @param id
     * @return
     */
    @ApiOperation("根据id获取数据字典")
    @ApiImplicitParam(name = "id",value = "字典类型id",required = true)
    @GetMapping("/findById/{id}")
    @SystemLog(module = "系统管理", methods = "查看数据字典",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<DicTypeDto> findById(@PathVariable Long id){
        // The service returns the DTO itself, which is wrapped in a success result here.
        return JsonResultT.success(dicService.findById(id));
    }

    /**
     * 根据数据字典key获取数据字典
     * @param dicKey
     * @return
     */
    @ApiOperation("根据数据字典key获取数据字典")
    @ApiImplicitParam(name = "dicKey",value = "字典的key,多个字典key可以使用逗号隔开",required = true)
    @GetMapping("/findByKeys/{dicKey}")
    @SystemLog(module = "系统管理", methods = "查看数据字典",logType = LogType.OPERA,operateType = OperateType.QUERY)
    public JsonResultT<List<DicTypeDto>> findByKeys(@PathVariable String dicKey){
        // A null or empty key is rejected with ParamException before any splitting.
        if (StringUtils.isEmpty(dicKey)){
            throw new ParamException("字典key不能为空");
        }
        // Keys are split on commas but not trimmed, so "a, b" yields "a" and " b" with its leading
        // space.
        List<String> idList = Arrays.stream(dicKey.split(",")).collect(Collectors.toList());
        return JsonResultT.success(dicService.findByDicTypeKeys(idList));
    }


    /**
     * 添加数据字典
     * @param bean
     * @param result
     * @return
     */
    @ApiOperation("添加数据字典")
    @PostMapping("/create")
    @RequiresPermissions("word:create")
    @SystemLog(module = "系统管理", methods = "添加数据字典",logType = LogType.OPERA,operateType = OperateType.CREATE)
    public JsonResultT create(@RequestBody @Valid DicTypeCreateBean bean, BindingResult result){
        // The BindingResult from @Valid goes to the inherited validateParameters before the bean
        // is filled or handed to the service.
        validateParameters(result);
        fillBeanCreate(bean);
        // The platform id is replaced only when the body already carries one, in which case the
        // caller's first platform id is used; a null platform id stays null. get(0) throws
        // IndexOutOfBoundsException if the caller has no platform ids.
        if (bean.getPlatformId() != null){
            bean.setPlatformId(super.getCurrentPlatformId().get(0));
        }
        return dicService.create(bean);
    }


    /**
     * 修改数据字典
     * @param id
     * @param bean
     * @param result
     * @return
     */
    @ApiOperation("修改数据字典")
    @PostMapping("/update/{id}")
    @RequiresPermissions("word:update")
    @SystemLog(module = "系统管理", methods = "修改数据字典",logType = LogType.OPERA,operateType = OperateType.UPDATE)
    public JsonResultT update(@PathVariable Long id,@RequestBody @Valid DicTypeUpdateBean bean,BindingResult result){
        validateParameters(result);
        // The path id overwrites any id in the body before the fill helper and the service see the
        // bean.
        bean.setId(id);
        fillBeanUpdate(bean);
        // The same rule as create applies: a supplied platform id is replaced by the caller's
        // first platform id, and a null one stays null.
        if (bean.getPlatformId() != null){
            bean.setPlatformId(super.getCurrentPlatformId().get(0));
        }
        return dicService.update(bean);
    }


    /**
     * 批量删除字典
     * ids 字典id，多个字典id可以使用逗号分隔
     * @param ids
     * @return
     */
    @ApiOperation("批量删除字典")
    @ApiImplicitParam(name = "ids",value = "字典id，多个字典id可以使用逗号分隔",required = true)
    @PostMapping("/deleteBatch/{ids}")
    @RequiresPermissions("word:deleteBatch")
    @SystemLog(module = "系统管理", methods = "删除数据字典",logType = LogType.OPERA,operateType = OperateType.DELETE)
    public JsonResultT deleteBatch(@PathVariable String ids){
        // Parses ids the same way as department deletion: "4, 5," gives [4, 5], while an empty or
        // non-numeric piece throws NumberFormatException before the service runs.
        List<Long> idList = Arrays.stream(ids.split(",")).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        return dicService.deleteBatch(idList);
    }
}
