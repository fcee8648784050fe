/*
 * Stores dictionary entries and serves them grouped by type, using a Redis hash as a read-through
 * cache. findDicDtoByDicTypeKey first reads the JSON stored under the type key in the hash
 * gdn:dicDto. On a miss it loads rows through findByDicTypeKey, indexes them by dic key and writes
 * that map back as JSON. create batch-inserts new rows without writing to the hash, so a type that
 * is already cached keeps returning its cached map.
 */
package com.midarix.service.system.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysDic;
import com.midarix.mapper.system.SysDicMapper;
import com.midarix.param.system.DicCreateBean;
import com.midarix.service.system.ISysDicService;
import com.midarix.vo.system.DicDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class SysDicServiceImpl extends ServiceImpl<SysDicMapper, SysDic> implements ISysDicService {

	@Autowired
	private StringRedisTemplate stringRedisTemplate;

	/**
	 * Builds one SysDic per bean for the given type and creator, saves them in one batch, and
	 * returns dicKey to dicValue pairs. If a dicKey repeats, the map keeps the last value, but
	 * every row is still inserted.
	 */
	public Map<String, String> create(String dicTypeKey, List<DicCreateBean> dicCreateBeans,
									  Long createUserId, String createUserName) {
		// A null list throws NullPointerException here, before anything is saved.
		Map<String, String> map = new HashMap<>(dicCreateBeans.size());
		List<SysDic> sysDics = new ArrayList<>();
		for (DicCreateBean dicCreateBean : dicCreateBeans) {
			map.put(dicCreateBean.getDicKey(), dicCreateBean.getDicValue());
			SysDic sysDic = new SysDic();
			sysDic.setName(dicCreateBean.getName());
			sysDic.setDicTypeKey(dicTypeKey);
			sysDic.setDicKey(dicCreateBean.getDicKey());
			sysDic.setDicValue(dicCreateBean.getDicValue());
			sysDic.setRemark(dicCreateBean.getRemark());
			sysDic.setSort(dicCreateBean.getSort());
			sysDic.setCreateUserId(createUserId);
			sysDic.setCreateUserName(createUserName);
			sysDics.add(sysDic);
		}
		// If the insert throws, the exception propagates and no map is returned.
		saveBatch(sysDics);
		return map;
	}

	@Override
	public Map<String, DicDto> findDicDtoByDicTypeKey(String dicTypeKey) {
		Map<String, DicDto> result = null;
		// The hash field is the type key and its value is the JSON of that type's whole map, so
		// the one hash holds every cached type.
		Object dic = stringRedisTemplate.opsForHash().get("gdn:dicDto", dicTypeKey);
		if (dic != null) {
			result = JSON.parseObject(dic.toString(), new TypeReference<Map<String, DicDto>>() {
			});
		} else {
			// For an unknown type this list is empty, and the empty map is still cached as "{}",
			// so later calls for that type skip the database.
			List<DicDto> dicDtos = findByDicTypeKey(dicTypeKey);
			result = new HashMap<>(dicDtos.size());
			// Rows arrive sorted by sort ascending, but HashMap keeps no order. If a dicKey
			// repeats, the later row, the one with the higher sort, wins.
			for (DicDto dicDto : dicDtos) {
				result.put(dicDto.getDicKey(), dicDto);
			}
			stringRedisTemplate.opsForHash().put("gdn:dicDto", dicTypeKey, JSON.toJSONString(result));
		}
		return result;
	}


	/**
	 * Selects rows whose dic_type_key matches, ordered by sort ascending, and converts each one to
	 * a DicDto. It reads the database directly and bypasses the Redis cache.
	 */
	public List<DicDto> findByDicTypeKey(String dicTypeKey) {
		QueryWrapper<SysDic> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("dic_type_key", dicTypeKey).orderByAsc("sort");
		return list(queryWrapper).stream().map(this::toDicDto).collect(Collectors.toList());
	}

	/**
	 * Copies the row's fields into the DicDto constructor in its parameter order; a null row maps
	 * to null.
	 */
	private DicDto toDicDto(SysDic dic) {
		if (dic == null) {
			return null;
		}
		return new DicDto(dic.getId(), dic.getName(), dic.getDicTypeKey(), dic.getDicKey(), dic.getSort(), dic.getDicValue(), dic.getRemark(), dic.getColor());
	}
}
