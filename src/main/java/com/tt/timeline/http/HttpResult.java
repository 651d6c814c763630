/*
 * Holds one response: the HTTP status code and body text, or -999 and null after a failed fetch.
 */
package com.tt.timeline.http;

/**
 * 封装 Http 请求结果
 */
public class HttpResult {
    public int statusCode;
    public String body;

    public HttpResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

}
