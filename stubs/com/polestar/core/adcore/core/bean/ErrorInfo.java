// Stand-in for the ad SDK's error bean: keeps a code and a message.
package com.polestar.core.adcore.core.bean;

public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
