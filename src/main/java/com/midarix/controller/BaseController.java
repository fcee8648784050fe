/*
 * Base class for web controllers, sharing request-scoped helpers. It trims input and binds dates,
 * stamps the signed-in user onto beans being created or updated, reads paging parameters, turns
 * validation failures into ParamException, and resolves the current platform id. The platform
 * lookup depends on contextPath, which init trims once after injection. getCurrentPlatformId first
 * asks the Redis cache through JWTUtils and falls back to the platform service, writing the result
 * back so later calls can read it from the cache.
 */
package com.midarix.controller;

import com.midarix.entity.system.SysPlatform;
import com.midarix.exception.ParamException;
import com.midarix.service.BasicAuthService;
import com.midarix.service.system.ISysPlatformService;
import com.midarix.shiro.JWTUtils;
import com.midarix.util.DateEditor;
import com.midarix.util.PageRequestInfo;
import com.midarix.vo.BaseCreateOrUpdateBean;
import com.midarix.vo.system.AuthUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.propertyeditors.StringTrimmerEditor;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

public class BaseController {

	private static final Logger log = LoggerFactory.getLogger(BaseController.class);

	@Autowired
	protected HttpServletRequest request;

	@Autowired
	protected HttpServletResponse response;

	@Autowired
	private BasicAuthService authService;

	@Autowired
	private ISysPlatformService iSysPlatformService;

	/**
	 * Injected with its leading slash, e.g. "/nvr"; after init it holds "nvr" and serves as the
	 * platform key.
	 */
	@Value("${server.servlet.context-path}")
	private String contextPath;

	@Autowired
	private JWTUtils jwtUtils;

	/**
	 * Runs once after injection; substring(1) drops the first character, so an empty property
	 * value makes this throw StringIndexOutOfBoundsException.
	 */
	@PostConstruct
	public void init(){
		contextPath = contextPath.substring(1);
	}

	/**
	 * With StringTrimmerEditor(true), a blank string such as "   " binds as null rather than "",
	 * for every String parameter bound by this controller.
	 */
	@InitBinder
	protected void initBinder(WebDataBinder webDataBinder) {
		// 转换所有传进来的String，不论是GET还是POST，都进行trim的处理
		webDataBinder.registerCustomEditor(String.class, new StringTrimmerEditor(true));
		webDataBinder.registerCustomEditor(Date.class,  new DateEditor(true));
	}

	protected AuthUser getAuthUser(){
		return authService.getAuthUser();
	}

	/**
	 * 填充 添加数据
	 */
	protected void fillBeanCreate(BaseCreateOrUpdateBean bean) {
		// The creator fields come from the authenticated user, so this only works inside a request
		// that getAuthUser can resolve to a user.
		AuthUser authUser = this.getAuthUser();
		bean.setCreateUserId(authUser.getId());
		bean.setCreateUserName(authUser.getNickName());
	}

	/**
	 * 填充 更新数据
	 */
	protected void fillBeanUpdate(BaseCreateOrUpdateBean bean) {
		AuthUser authUser = this.getAuthUser();
		bean.setUpdateUserId(authUser.getId());
		bean.setUpdateUserName(authUser.getNickName());
	}

	protected String redirect(String path) {
		return "redirect:" + path;
	}

	/**
	 * 重定向到一个地址，在返回的response头中设置重定向地址
	 */
	protected String redirect(HttpServletResponse response, String path) {
		try {
			response.sendRedirect(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads page and size from the query string, defaulting to page 1 and 15 per page when missing
	 * or blank; e.g. "?page=3" gives (3, 15). A non-numeric value makes Integer.parseInt throw
	 * NumberFormatException, and neither value is range-checked.
	 */
	protected PageRequestInfo getPageRequest(){
		int page = 1;
		int size = 15;
		String pageParam = request.getParameter("page");
		String sizeParam = request.getParameter("size");
		// 未传分页参数时使用默认值
		if (StringUtils.hasText(pageParam)) {
			page = Integer.parseInt(pageParam);
		}
		if (StringUtils.hasText(sizeParam)) {
			size = Integer.parseInt(sizeParam);
		}

		return new PageRequestInfo(page, size);
	}

	/**
	 * 全局校验业务对象参数,统一处理
	 */
	protected void validateParameters(BindingResult result) {
		// Only the first error's default message is reported, so with several invalid fields the
		// client sees one at a time.
		if (result.hasErrors()) {
			String errorMessage = result.getAllErrors().get(0).getDefaultMessage();
			throw new ParamException(errorMessage);
		}
	}

	/**
	 * 特殊参数校验接口，非实体类直接校验
	 * 校验map对象里面是否包含某个键
	 * 前提，前端传过来的参数必定为json的形式，否者无法转为map
	 */
	protected void validateParameters(String[] mapKeys, Map<String, Object> paramsMap) {
		// Checks presence only: a key mapped to null still passes, and an empty key array passes
		// any map.
		for( String key : mapKeys ){
			// 没有含此key,表名传过来的参数有问题
			if( ! paramsMap.containsKey(key) ){
				throw new ParamException("参数错误");
			}
		}
	}

	/**
	 * 校验是否是管理角色
	 */
	protected boolean checkIsSuper(Long roleId, Long userId) {

		return false;
	}

	/**
	 * 返回当前平台id
	 */
	protected List<Long> getCurrentPlatformId(){
		// The list always holds exactly one id; a cached value is a string and is parsed with
		// Long.valueOf.
		List<Long> ids = new ArrayList<>(1);
		// 返回key值，通过此key值去获取redis中保存的平台号
		String key = jwtUtils.genRedisPlatformKey(contextPath);
		log.info("当前系统key：{}", key);
		String platformId = jwtUtils.getRedisPlatformId(key);
		// On a cache miss the platform is loaded by contextPath and its id is stored under the
		// same key, so the next call can read it from Redis.
		if( StringUtils.isEmpty(platformId) ){
			SysPlatform sysPlatform = iSysPlatformService.getPlatFormByPlatformKey(contextPath);
			Long id = sysPlatform.getId();
			// 将平台号保存至缓存中
			jwtUtils.setRedisPlatformKey(key, id);
			ids.add(id);
		}else{
			ids.add(Long.valueOf(platformId));
		}
		return ids;
	}

	/**
	 * 返回当前系统的路由key
	 */
	protected String getCurrentPlatformKey(){
		return contextPath;
	}

}
