/*
 * Shows the given message as an Android toast of short duration using the caller's context.
 */
package com.telsara.boot;

import android.content.Context;
import android.widget.Toast;

public class TToast {

    //短提示
    public static void show(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
