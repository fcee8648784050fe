/*
 * Manages dictionary types and their entries in the database, and mirrors each type's key-to-value
 * map into the Redis hashes "gdn:dic" and "gdn:dicDto", both keyed by the type key. create, update
 * and deleteBatch change the type row, rewrite its entries through the dictionary service, then
 * refresh or evict the cached entries for that key. findMapByDicTypeKey reads "gdn:dic" first; on
 * a miss it builds the map from the database and stores it. changeValueByDicType and parseDic use
 * that map through reflection to put dictionary values into object fields, and parseDic also
 * descends into lists and into nested objects reached by getters.
 */
package com.midarix.service.system.impl;

import cn.hutool.core.util.ReflectUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.midarix.entity.system.SysDic;
import com.midarix.entity.system.SysDicType;
import com.midarix.exception.ParamException;
import com.midarix.mapper.system.SysDicTypeMapper;
import com.midarix.param.system.DicQueryBean;
import com.midarix.param.system.DicTypeCreateBean;
import com.midarix.param.system.DicTypeUpdateBean;
import com.midarix.service.system.ISysDicTypeService;
import com.midarix.util.Dict;
import com.midarix.util.JsonResultT;
import com.midarix.vo.system.DicDto;
import com.midarix.vo.system.DicTypeDto;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 字典类型
 */

@Service
public class SysDicTypeServiceImpl extends ServiceImpl<SysDicTypeMapper, SysDicType> implements ISysDicTypeService {

    private static final Logger log = LoggerFactory.getLogger(SysDicTypeServiceImpl.class);

    /**
     * Creates a type's entries, lists them by type key, and removes them by query wrapper.
     */
    @Autowired
    private SysDicServiceImpl dicService;

    /**
     * In "gdn:dic", each hash field is a type key and its value is a JSON object of dicKey to
     * dicValue.
     */
    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public List<DicTypeDto> findAll(DicQueryBean queryBean) {
        return baseMapper.findAll(queryBean);
    }

    @Override
    public IPage<DicTypeDto> findPage(DicQueryBean queryBean) {
        // Page and size are unboxed with intValue, so a null in either throws NullPointerException
        // before any query runs.
        IPage<DicTypeDto> page = new Page<>(queryBean.getPage().intValue(), queryBean.getSize().intValue());
        page = baseMapper.findPage(page, queryBean);
        // Each record on the page triggers its own entry lookup, so a page of 10 types makes 10
        // extra queries.
        for (DicTypeDto dicTypeDto : page.getRecords()) {
            dicTypeDto.setDicDtos(dicService.findByDicTypeKey(dicTypeDto.getDicTypeKey()));
        }
        return page;
    }

    @Override
    @Transactional
    public JsonResultT create(DicTypeCreateBean bean) {
        String dicTypeKey = bean.getDicTypeKey();
        // Throws ParamException if the key already exists, so a duplicate key stops the call
        // before anything is inserted.
        checkDicTypeKey(dicTypeKey);
        SysDicType dicType = new SysDicType();
        dicType.setName(bean.getName());
        dicType.setDicTypeKey(dicTypeKey);
        dicType.setRemark(bean.getRemark());
        dicType.setCreateUserId(bean.getCreateUserId());
        dicType.setCreateUserName(bean.getCreateUserName());
        dicType.setPlatformId(bean.getPlatformId());
        this.save(dicType);
        // The returned map is cached as JSON under the new key, so the first read does not need
        // the database.
        Map<String, String> map =dicService.create(dicTypeKey,bean.getDicDtos(),bean.getCreateUserId(),bean.getCreateUserName());
        // 放入redis
        stringRedisTemplate.opsForHash().put("gdn:dic",bean.getDicTypeKey(),JSON.toJSONString(map));
        // The "gdn:dicDto" entry for this key is evicted so that it is rebuilt when next read.
        stringRedisTemplate.opsForHash().delete("gdn:dicDto",dicTypeKey);
        return JsonResultT.success();
    }

    @Override
    public DicTypeDto findById(Long id) {
        return baseMapper.findById(id);
    }

    @Override
    @Transactional
    public JsonResultT update(DicTypeUpdateBean bean) {
        // Evicts the cached map under the incoming key before the old row is even loaded.
        stringRedisTemplate.opsForHash().delete("gdn:dic",bean.getDicTypeKey());
        SysDicType oldDicType = getById(bean.getId());
        // When the id matches no row, only the eviction above has happened, and success is still
        // returned.
        if (oldDicType != null){
            // 删除该类别下所有字典
            QueryWrapper<SysDic> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("dic_type_key",oldDicType.getDicTypeKey());
            // All entries under the old key are deleted and then recreated from the bean, so an
            // update replaces the whole entry set.
            dicService.remove(queryWrapper);
            stringRedisTemplate.opsForHash().delete("gdn:dicDto",oldDicType.getDicTypeKey(),bean.getDicTypeKey());
            stringRedisTemplate.opsForHash().delete("gdn:dic",oldDicType.getDicTypeKey());
            // 修改字典分类
            String dicTypeKey = bean.getDicTypeKey();
            // Uniqueness is checked only when the key changes; otherwise the row itself would be
            // found as a duplicate. A thrown ParamException rolls back the database work in this
            // transaction, but the Redis deletions already made stay in effect.
            if (!dicTypeKey.equals(oldDicType.getDicTypeKey())){
                checkDicTypeKey(dicTypeKey);
                oldDicType.setDicTypeKey(dicTypeKey);
            }
            oldDicType.setName(bean.getName());
            oldDicType.setRemark(bean.getRemark());
            oldDicType.setUpdateUserId(bean.getUpdateUserId());
            oldDicType.setUpdateUserName(bean.getUpdateUserName());
            oldDicType.setPlatformId(bean.getPlatformId());
            this.updateById(oldDicType);
            // 添加该类别下的字典
            Map<String, String> map =dicService.create(dicTypeKey,bean.getDicDtos(),bean.getCreateUserId(),bean.getCreateUserName());
            // 放入redis
            stringRedisTemplate.opsForHash().put("gdn:dic",bean.getDicTypeKey(),JSON.toJSONString(map));
        }
        return JsonResultT.success();
    }

    @Override
    public JsonResultT deleteBatch(List<Long> ids) {
        // Ids with no matching row are dropped here, so only keys of types that exist are cleaned
        // up.
        List<String> dicTypeKeys = this.listByIds(ids).stream().map(SysDicType::getDicTypeKey).collect(Collectors.toList());
        QueryWrapper<SysDic> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("dic_type_key",dicTypeKeys);
        dicService.remove(queryWrapper);
        // 删除缓存
        for (String dicTypeKey : dicTypeKeys) {
            stringRedisTemplate.opsForHash().delete("gdn:dic",dicTypeKey);
            stringRedisTemplate.opsForHash().delete("gdn:dicDto",dicTypeKey);
        }
        // Type rows are removed after their entries and cache entries. This method has no
        // @Transactional, so each step commits on its own.
        this.removeByIds(ids);
        return JsonResultT.success();
    }

    /**
     * 按字段类型将字典值写入对象字段
     */
    private void setValueByType(String dicKey, String dicTypeKey, Object bean, Field field) throws IllegalAccessException {
        // This is the fully qualified name, such as "java.lang.String", which is why endsWith is
        // used. A field of any other type is left unchanged.
        String type = field.getType().getName();
        Map<String, String> map = findMapByDicTypeKey(dicTypeKey);
        // map.get returns null for a missing key, so a String field can receive null even though
        // the default is "".
        String dic_value ="";
        if (map != null){
            dic_value = map.get(dicKey);
        }
        if (type.endsWith("String")) {
            field.set(bean,dic_value);
        } else if (type.endsWith("Integer")) {
            // A missing or empty value yields a null Integer. Non-numeric text makes new Integer
            // throw NumberFormatException, which the caller does not catch.
            if (dic_value == null || dic_value.equals("")){
                field.set(bean,null);
            }else {
                field.set(bean,new Integer(dic_value));
            }
        }
    }

    @Override
    public Object changeValueByDicType(Class classType, String[] fields, String[] value, String[] dicType) {
        Object bean = null;
        try {
            // Needs an accessible no-arg constructor. A reflection failure is logged, and the bean
            // is returned null or partly filled.
            bean = classType.newInstance();
            // fields, value and dicType are parallel arrays: entry i of value is looked up in the
            // dictionary named by entry i of dicType and written to field i. The last two arrays
            // must be at least as long as fields.
            for (int i = 0; i < fields.length; i++) {
                Field field = classType.getDeclaredField(fields[i]);
                field.setAccessible(true);
                String currentValue= value[i];
                String dicTypeName = dicType[i];

                setValueByType(currentValue,dicTypeName,bean,field);
            }
        } catch (InstantiationException | IllegalAccessException | NoSuchFieldException e) {
            log.error("e",e);
        }
        return bean;
    }


    @Override
    public Map<String, String> findMapByDicTypeKey(String dicTypeKey) {
        Map<String, String> result = null;
        Object dic = stringRedisTemplate.opsForHash().get("gdn:dic",dicTypeKey);
        if (dic != null) {
            // Cached JSON is parsed back into a raw Map of key to value.
            result = JSON.parseObject(dic.toString(),Map.class);
        }else {
            // 查询出类型下的字典
            DicTypeDto dicTypeDto = this.findByDicTypeKey(dicTypeKey);
            // An unknown type key returns an empty map that is not cached, so every call for that
            // key queries the database again.
            if (dicTypeDto == null) {
                return new HashMap<>();
            }
            // Relies on getDicDtos being non-null for any type that is found.
            result = new HashMap<>(dicTypeDto.getDicDtos().size());
            for (DicDto dicDto : dicTypeDto.getDicDtos()) {
                result.put(dicDto.getDicKey(),dicDto.getDicValue());
            }
            // 放入redis
            stringRedisTemplate.opsForHash().put("gdn:dic",dicTypeKey, JSON.toJSONString(result));
        }
        return result;
    }

    @Override
    public DicTypeDto findByDicTypeKey(String dicTypeKey) {
        return baseMapper.findByDicTypeKey(dicTypeKey);
    }

    @Override
    public List<DicTypeDto> findByDicTypeKeys(List<String> dicTypeKey) {
        return baseMapper.findByDicTypeKeys(dicTypeKey);
    }

    /**
     * Throws ParamException when any row already uses the key. create and update call this before
     * they write.
     */
    private void checkDicTypeKey(String dicTypeKey){
        QueryWrapper<SysDicType> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dic_type_key",dicTypeKey);
        SysDicType one = getOne(queryWrapper);
        if(one != null){
            throw new ParamException("唯一标识不能重复");
        }
    }

    public void parseDic(Object o) {
        if (o == null)return;
        if (o instanceof List) {
            List<Object> list = (List<Object>)o;
            for (Object o1 : list) {
                parseDic(o1);
            }
        }else {
            Dict dict = o.getClass().getAnnotation(Dict.class);
            if (dict ==null)return;
            String[] fields = dict.field();
            String[] dicKeys = dict.dicKey();
            // The annotation's field and dicKey arrays are read pairwise, so unequal lengths are
            // rejected up front.
            if (fields.length != dicKeys.length){
                throw new ParamException("字段与字典可以必须一一对应!");
            }
            for (int i = 0; i < fields.length; i++) {
                // A blank dicKey marks a nested value: field "items" is read through getItems()
                // and passed back into parseDic, which also handles lists.
                if (StringUtils.isBlank(dicKeys[i])){
                    Object value = ReflectUtil.invoke(o, "get" + toUpperCaseFirst(fields[i]));
                    parseDic(value);
                }else {
                    Field field = null;
                    try {
                        field = o.getClass().getDeclaredField(fields[i]);
                        field.setAccessible(true);
                        Object value = field.get(o);
                        if (value != null){
                            Map<String, String> dicMap = this.findMapByDicTypeKey(dicKeys[i]);
                            // The field's raw value is used as the lookup key as text. For
                            // example, field "status" holding 1 looks up "1" and passes the
                            // translation to setDicStatus.
                            ReflectUtil.invoke(o, "setDic" + toUpperCaseFirst(field.getName()),dicMap.get(value.toString()));
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // A missing field is logged and the loop goes on to the next pair.
                        log.error("翻译字典失败", e);
                    }

                }
            }
        }
    }

    /**
     * Capitalizes only the first character to build getter and setter names. An empty string
     * throws ArrayIndexOutOfBoundsException.
     */
    private String toUpperCaseFirst(String str) {
        char[] ch = str.toCharArray();
        ch[0] = Character.toUpperCase(ch[0]);
        return new String(ch);
    }
}
