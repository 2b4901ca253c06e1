package com.sdk.zhbuy.internal.net.security;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;

/**
 * 获取url认证签发方法
 */

public class Signature {

    private static final char DELIMITER = '\n';
    /** post 方法 */
    public static final String METHOD_POST = "POST";
    private  static final String METHOD_GET = "GET";

    /**
     * 获取签发方法
     *
     * @param method      请求方法
     * @param uri         请求路径
     * @param secretKey   共享密钥
     * @param queryParams 查询串
     * @param postData    明文字串 json 字串
     * @return 获取url请求认证sign
     */
    public static String getSign(String method, String uri, String secretKey, String queryParams, String postData) {
        StringBuilder sb = new StringBuilder();
        sb.append(method)
                .append(DELIMITER)
                .append(uri)
                .append(DELIMITER)
                .append(queryParams)
                .append(DELIMITER)
                .append(postData);
        return sign(secretKey, sb.toString());
    }

    /**
     * 用 HmacSha256 签名并做 URL 安全的 Base64 编码
     */
    private static String sign(String secretKey, String value) {
        byte[] bytes = new HmacUtils(HmacAlgorithms.HMAC_SHA_256, secretKey).hmac(value);
        String ret = Base64.encodeBase64URLSafeString(bytes);
        return ret;
    }
}
