package com.d.mobile.gogo.webview;

import lombok.Data;

@Data
public class JsResponseEntity {
    /***
     * 标记页面webview是否可以回退，
     * true 可以回退，false 不可以回退
     */
    private boolean canBack;
}
