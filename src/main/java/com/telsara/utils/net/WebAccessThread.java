/*
 * executeSafe builds the form string and starts this one-shot thread. run calls
 * HttpConnectionHelper.request off the main thread and posts the ConnectResult to the main Looper
 * for the WebAccessResponse. Each instance can be executed once, because Thread.start throws on a
 * second call.
 */
package com.telsara.utils.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Runs one request off the main thread and hands its result to the callback on the main looper.
 */
public class WebAccessThread extends Thread {
    private final String url;
    private final boolean isPost;
    private final WebAccessResponse response;
    private String params="";

    public WebAccessThread(String url, boolean isPost, WebAccessResponse response){
        this.url=url;
        this.isPost=isPost;
        this.response=response;
    }

    /**
     * GET sends params as the query string, POST as a form body. A JSONException from the callback
     * is logged, not thrown.
     */
    public void executeSafe(Map<String, Object> params){
        StringBuilder form=new StringBuilder();
        for(Map.Entry<String, Object> param : params.entrySet()){
            if(form.length()>0){
                form.append('&');
            }
            // Keys and values are URL-encoded as UTF-8, and each value goes through
            // String.valueOf, so a null value is sent as "null". {a=1, b="x y"} becomes
            // "a=1&b=x+y" in the map's iteration order.
            form.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
        }
        // params is set before start(), which makes the new value visible to run on the worker
        // thread.
        this.params=form.toString();
        start();
    }

    @Override
    public void run() {
        HttpConnectionHelper.ConnectResult result=HttpConnectionHelper.request(url, isPost, params);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                response.onResponse(result);
            }catch (JSONException e){
                Log.e("ydgame","解析响应失败:"+url, e);
            }
        });
    }

    public interface WebAccessResponse {
        void onResponse(HttpConnectionHelper.ConnectResult result) throws JSONException;
    }
}
