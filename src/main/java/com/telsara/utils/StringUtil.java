/*
 * Checks a string for content: null and "" count as empty, but whitespace does not.
 */
package com.telsara.utils;

public class StringUtil {

    //字符串非空
    public static boolean isNotEmpty(String str){
        return str!=null && str.length()>0;
    }
}
