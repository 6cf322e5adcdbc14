/*
 * Performs one blocking GET or POST through HttpURLConnection and packs the status code into a
 * ConnectResult, plus the UTF-8 body for a 200 reply only. It does the network I/O on the calling
 * thread, which Android does not allow on the main thread, so callers such as WebAccessThread run
 * it on a worker thread.
 */
package com.telsara.utils.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpConnectionHelper {
    //连接、读取超时
    private static final int TIMEOUT=10000;

    /**
     * Does one request. params is a form-encoded string: the query for GET, the body for POST.
     * A request that fails still gives a result, with code -1 and no body.
     */
    public static ConnectResult request(String url, boolean isPost, String params){
        ConnectResult result=new ConnectResult();
        HttpURLConnection connection=null;
        try {
            // params must not be null, and an empty string adds nothing. The separator depends on
            // the url: "x?a=1" with "b=2" becomes "x?a=1&b=2", while "x" becomes "x?b=2".
            if(!isPost && !params.isEmpty()){
                url+=(url.contains("?") ? "&" : "?")+params;
            }
            connection=(HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if(isPost){
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
                try (OutputStream out=connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            result.responseCode=connection.getResponseCode();
            // Any other status, including other 2xx codes, leaves result null, so a caller must
            // check getResponseCode before reading the body.
            if(result.responseCode==HttpURLConnection.HTTP_OK){
                try (InputStream in=connection.getInputStream()) {
                    ByteArrayOutputStream body=new ByteArrayOutputStream();
                    in.transferTo(body);
                    result.result=body.toString(StandardCharsets.UTF_8.name());
                }
            }
        }catch (IOException e){
            // The code stays -1 only if the failure came before getResponseCode returned. A
            // failure while reading a 200 body leaves code 200 with a null result.
            Log.w("ydgame","请求失败:"+url+" "+e);
        }finally {
            if(connection!=null){
                connection.disconnect();
            }
        }
        return result;
    }

    public static class ConnectResult {
        private int responseCode=-1;
        private String result;

        public int getResponseCode() {
            return responseCode;
        }

        //响应内容
        public String getResult() {
            return result;
        }
    }
}
