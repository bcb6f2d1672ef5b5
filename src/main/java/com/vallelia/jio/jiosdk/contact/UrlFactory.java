/*
 * Eagerly created singleton that supplies the base URL provider by passing the caller's context to
 * AppUrls.getInstance on each call.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.Context;

public class UrlFactory {
    private static UrlFactory instance = new UrlFactory();
    private UrlFactory(){

    }
    public IDefine.IBaseUrl getUrlClass(Context context){
        return AppUrls.getInstance(context);
    }
    public static UrlFactory getInstance(){
        return instance;
    }
}
