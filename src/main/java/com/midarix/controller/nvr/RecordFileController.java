/*
 * REST endpoints under /recordFile that let an authenticated caller soft-delete, hard-delete or
 * restore recorded files and page through them. Each handler only turns request parameters into
 * typed values and passes them to the injected record-file service, returning the service's
 * JsonResultT unchanged. The SystemLog annotation on each handler tags the call with a module,
 * action text and operation type for the operation log. Shiro's RequiresAuthentication on the
 * class applies to every endpoint here.
 */
package com.midarix.controller.nvr;

import com.midarix.aspect.SystemLog;
import com.midarix.param.nvr.record.RecordFileQueryBean;
import com.midarix.service.nvr.IRecordFileService;
import com.midarix.util.JsonResultT;
import com.midarix.util.LogType;
import com.midarix.util.OperateType;
import com.midarix.vo.nvr.record.RecordFileDelResultDto;
import com.midarix.vo.nvr.record.RecordFileDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "NVR-录制文件")
@RestController
@RequestMapping("/recordFile")
@RequiresAuthentication
public class RecordFileController {

    /**
     * Single collaborator shared by every endpoint; no handler keeps state of its own between
     * calls.
     */
    @Autowired
    private IRecordFileService recordFileService;

    @ApiOperation("软删除一批录制文件（软删除，不会立即删除文件，文件会在24小时后被删除）")
    @ApiImplicitParam(name = "ids", value = "录制文件id数组，传入id使用逗号分隔开来", required = true)
    @PostMapping("/softDelRecordFileList")
    @SystemLog(module = "录制文件", methods = "软删除一批录制文件", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<RecordFileDelResultDto> softDelRecordFileList(@RequestParam String ids) {
        // Parses the comma-separated id text, trimming each piece: "3, 7,12" becomes [3, 7, 12].
        // String.split drops trailing empty pieces, so "1,2," gives [1, 2]. An empty piece in the
        // middle, as in "1,,2", or any non-numeric token makes Long.parseLong throw, so the
        // service is never called.
        List<Long> idList = Arrays.stream(ids.split(",")).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        return recordFileService.softDelRecordFileList(idList);
    }

    @ApiOperation("立即删除一批录制文件")
    @ApiImplicitParam(name = "ids", value = "录制文件id集合，传入id使用逗号分隔开来", required = true)
    @GetMapping("/delRecordFileList")
    @SystemLog(module = "录制文件", methods = "立即删除一批录制文件", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<RecordFileDelResultDto> delRecordFileList(@RequestParam String ids) {
        // Same parsing and failure rules as the soft-delete batch, but this endpoint is a GET and
        // calls the immediate-delete service method.
        List<Long> idList = Arrays.stream(ids.split(",")).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        return recordFileService.delRecordFileList(idList);
    }

    @ApiOperation("根据录制文件id立即删除文件")
    @ApiImplicitParam(name = "dbId", value = "录制文件id", dataType = "Long", required = true)
    @GetMapping("/delRecordFileById")
    @SystemLog(module = "录制文件", methods = "根据录制文件id立即删除文件", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<Boolean> delRecordFileById(Long dbId){
        // dbId has no @RequestParam, so Spring binds it from the query parameter of the same name
        // as optional; a missing dbId arrives here as null and is passed to the service as is.
        return recordFileService.delRecordFileById(dbId);
    }


    @ApiOperation("软删除单个录制文件（软删除，不会立即删除文件，文件会在24小时后被删除）")
    @ApiImplicitParam(name = "dbId", value = "录制文件id", dataType = "Long", required = true)
    @GetMapping("/softDelRecordFileById")
    @SystemLog(module = "录制文件", methods = "软删除单个录制文件", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<Boolean> softDelRecordFileById(@RequestParam Long dbId){
        // Unlike the hard delete by id, dbId here is a required request parameter, so a missing
        // value is rejected before the method runs.
        return recordFileService.softDelRecordFileById(dbId);
    }
    @ApiOperation("恢复被软删除的录制文件")
    @ApiImplicitParam(name = "dbId", value = "录制文件id", dataType = "Long", required = true)
    @GetMapping("/restoreSoftDelRecordFile")
    @SystemLog(module = "录制文件", methods = "恢复被软删除的录制文件", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<Boolean> restoreSoftDelRecordFile(@RequestParam Long dbId){
        return recordFileService.restoreSoftDelRecordFile(dbId);
    }

    @ApiOperation("分页获取录像文件列表")
    @ApiImplicitParam(name = "recordFileQueryBean", value = "分页查询参数,除分页结构外，其他参数都可以不传，即参数字段不写，或者传入的值为null", dataType = "RecordFileQueryBean", required = true)
    @PostMapping("/pageRecordFile")
    @SystemLog(module = "录制文件", methods = "恢复被软删除的录制文件", logType = LogType.OPERA, operateType = OperateType.DELETE)
    public JsonResultT<RecordFileDto> pageRecordFile(@Valid @RequestBody  RecordFileQueryBean recordFileQueryBean){
        // @Valid makes Spring check the body's constraints first; a failing bean is rejected and
        // the service is not reached.
        return recordFileService.pageRecordFile(recordFileQueryBean);
    }

}
