/*
 * Performs one blocking HTTP GET and packs the status code and body text into an HttpResult. Each
 * call creates a fresh client and shuts it down before returning. A protocol or I/O failure yields
 * status -999 with a null body.
 */
package com.tt.timeline.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 轻量级的 HTTP工具类
 */
public class HttpFetcher {

    public static HttpResult fetch(String url) {

        // 创建Http请求
        HttpClient client = new DefaultHttpClient();

        HttpParams params = client.getParams();
        // Both the connect and the read timeout are 15000 ms, so a stalled server makes the call
        // fail after about 15 s instead of hanging.
        HttpConnectionParams.setConnectionTimeout(params, 15000);
        HttpConnectionParams.setSoTimeout(params, 15000);

        HttpGet get = new HttpGet(url);

        try {
            HttpResponse resp = client.execute(get);

            int statusCode = resp.getStatusLine().getStatusCode();
            HttpEntity entity = resp.getEntity();
            String body = EntityUtils.toString(entity);

            return new HttpResult(statusCode, body);

        } catch (ClientProtocolException e) {
            // 请求失败，返回错误结果

        } catch (IOException e) {
            // 读写失败，返回错误结果

        } finally {
            get.abort();
            client.getConnectionManager().shutdown();
        }
        return new HttpResult(-999, null);
    }

}
