/*
 * Issues, checks and tracks HMAC256-signed JWTs whose identity claim is the user name, using Redis
 * to record which token is current. sign stores each new token under a per-user key with the
 * token's own lifetime. verify accepts a token only when its signature and username claim check
 * out and it equals that stored value. reSign adds a per-user "old->new" entry, so a client still
 * sending the replaced token is checked as if it sent the new one. Other helpers decode claims
 * without checking the signature and store a platform id per context path for 24 hours.
 */
package com.midarix.shiro;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.midarix.vo.system.AuthUser;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.shiro.authc.AuthenticationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class JWTUtils {

    private static final Logger log = LoggerFactory.getLogger(JWTUtils.class);
    public static final String FIELD_USERNAME = "username";

    public static final String PLATFORM_KEY = "platform_key";

    /**
     * Both prefixes are followed by ":" and the user name, e.g. "gdn:auth:jwt:user1".
     */
    private static final String REDIS_KEY_JWT = "gdn:auth:jwt";
    private static final String REDIS_KEY_JWT_CACHE = "gdn:auth:jwt-cache";
    @Value("${jwt.secret}")
    private String salt;

    public static final String PLATFROM_KEY_PREFIX = "gdn:platformkey";

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    public boolean verify(String token, Map<String, String> params) {
        // token缓冲区key
        String redisKeyOfTokenCache = keyOfUserTokenCache(params);
        // 缓存字段中的旧token
        String oldTokenMapper = stringRedisTemplate.opsForValue().get(redisKeyOfTokenCache);

        // token缓冲区字段存在
        if (!StringUtils.isEmpty(oldTokenMapper)) {
            // The cached value is "old->new" as written by reSign: split[0] is the replaced token
            // and split[1] is its successor.
            String[] split = oldTokenMapper.split("->");

            // 若前端提交的token等于缓冲区的旧token，则尝试使用缓冲区的新token进行校验
            if (token.equals(split[0])) {
                // The stale token is swapped for its successor before verification, so both pass
                // while the cache entry lives.
                token = split[1];
            }
            // 若前端提交的token等于缓冲区的新token，则尝试延长缓冲区的过期时间
            else if (token.equals(split[1])) {
                // Each use of the new token pushes the cache entry's lifetime to one hour from
                // now.
                stringRedisTemplate.expire(redisKeyOfTokenCache, 1, TimeUnit.HOURS);
            }
        }

        try {
            // Fails on a bad signature, an expired token or a username claim different from
            // params, and each of these is caught below as false.
            JWTVerifier verifier = JWT.require(Algorithm.HMAC256(salt))
                    .withClaim(FIELD_USERNAME, params.get("username"))
                    .build();

            verifier.verify(token);

            // 获取缓存字段中最新的token
            return Objects.equals(stringRedisTemplate.opsForValue().get(keyOfUserToken(params)), token);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * 获得token中的信息无需secret解密也能获得
     *
     * @return 用户名
     */
    public String getUsername(String token) {
        // Malformed input throws JWTDecodeException; a missing claim yields null.
        DecodedJWT jwt = JWT.decode(token);
        return jwt.getClaim(FIELD_USERNAME).asString();
    }

    public String getPlatformKey(String token) {
        DecodedJWT jwt = JWT.decode(token);
        return jwt.getClaim(PLATFORM_KEY).asString();
    }

    // 获取token
    public String getToken(Map<String, String> params) {
        return stringRedisTemplate.opsForValue().get(keyOfUserToken(params));
    }

    // 从token里获取平台标识
    public String getPlatformKey(Map<String, String> params) {
        String token = stringRedisTemplate.opsForValue().get(keyOfUserToken(params));
        if (!StringUtils.isEmpty(token)) {
            return getPlatformKey(token);
        }
        return null;
    }

    /**
     * 校验token时是否过期不需要secret解密也能校验
     */
    public boolean isTokenExpired(String token) {
        Date now = Calendar.getInstance().getTime();
        DecodedJWT jwt = null;
        try {
            jwt = JWT.decode(token);
        } catch (JWTDecodeException e) {
            // Unlike getIssuedAt and getExpireAt, which return null, undecodable input here is
            // reported as a Shiro authentication failure.
            throw new AuthenticationException("认证无效");
        }
        return jwt.getExpiresAt().before(now);
    }

    public Date getIssuedAt(String token) {
        try {
            DecodedJWT jwt = JWT.decode(token);
            return jwt.getIssuedAt();
        } catch (JWTDecodeException e) {
            return null;
        }
    }

    public Date getExpireAt(String token) {
        try {
            DecodedJWT jwt = JWT.decode(token);
            return jwt.getExpiresAt();
        } catch (JWTDecodeException e) {
            return null;
        }
    }

    /**
     * JWT生成Token.
     * 登录成功后生成Jwt
     *
     * @param params 登录的参数
     * @param duration 过期时长
     */
    public String sign(Map<String, String> params, Duration duration) {
        //Token添加过期时间
        Date expireAt = new Date(System.currentTimeMillis() + duration.getSeconds() * 1000);
        Date issueAt = new Date();
        // The token carries only username, iat and exp, and params beyond "username" are ignored;
        // expiry uses whole seconds of the duration. Storing it below replaces any earlier token
        // for the user, which verify then rejects.
        String sign = JWT.create()
                .withClaim(FIELD_USERNAME, params.get("username"))
                .withExpiresAt(expireAt)
                .withIssuedAt(issueAt)
                .sign(Algorithm.HMAC256(salt));

        // redis缓存jwt, 并设置时间

        stringRedisTemplate.opsForValue().set(keyOfUserToken(params), sign, duration);

        return sign;
    }

    public String reSign(Map<String, String> params, String oldToken, Duration duration) {
        // Signing first overwrites the user's current token; the mapping set next gets no expiry
        // from this call and only gains one when verify extends it.
        String newToken = sign(params, duration);
        stringRedisTemplate.opsForValue().set(keyOfUserTokenCache(params), String.format("%s->%s", oldToken, newToken));
        return newToken;
    }

    public void unSign(Map<String, String> params) {
        // keys treats the token key as a pattern, so this deletes the user's token key but leaves
        // the old-to-new cache entry in place.
        for (String key : userKeys(params)) {
            log.error("移除的用户key：{}", key);
            stringRedisTemplate.delete(key);
        }
    }

    public String keyOfUserToken(Map<String, String> params) {
        return String.format("%s:%s", REDIS_KEY_JWT, params.get("username"));
    }

    private String keyOfUserTokenCache(Map<String, String> params) {
        return String.format("%s:%s", REDIS_KEY_JWT_CACHE, params.get("username"));
    }

    private Set<String> userKeys(Map<String, String> params) {
        String s = keyOfUserToken(params);
        return stringRedisTemplate.keys(s);
    }

    // 用户标识转map
    public Map<String, String> userTransMap(AuthUser user) {
        // Only the user name is copied, which is all that sign, verify and the key builders read.
        HashMap<String, String> maps = new HashMap<>();
        maps.put(FIELD_USERNAME, user.getUserName());
        return maps;
    }

    // 生成用户平台标识的redis key
    public String genRedisPlatformKey(String contextPath) {
        // E.g. context path "web" gives "gdn:platformkey:web".
        return PLATFROM_KEY_PREFIX + ":" + contextPath;
    }

    // 设置用户平台标识到redis
    public void setRedisPlatformKey(String redisPlatformKey, Long platformId) {
        // Stored as the decimal string of the id for 24 hours; a null id is stored as "null".
        stringRedisTemplate.opsForValue().set(redisPlatformKey, String.valueOf(platformId), Duration.ofHours(24));
    }

    //根据redis的key获取缓存在redis中的用户平台id
    public String getRedisPlatformId(String redisPlatformKey) {
        return stringRedisTemplate.opsForValue().get(redisPlatformKey);
    }

}
