// Stand-in for Qiyu's YSFUserInfo: the user shown to customer service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
