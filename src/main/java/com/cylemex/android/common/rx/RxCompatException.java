package com.cylemex.android.common.rx;

import com.cylemex.android.common.net.exception.BizException;
import com.cylemex.android.common.net.exception.TickOutException;

import java.io.IOException;

/**
 * The one error type the Rx subscribers hand on: the server's code, its message and trace, or a
 * network failure with code -1. A login that the server ended (TickOutException) carries
 * KICKOUT_CODE, on which the callers send the user back to log in.
 */
public class RxCompatException extends RuntimeException {
    public static final int DEFAULT_CODE = -1;
    public static final int KICKOUT_CODE = 10061960;

    private final int code;
    private final String originMsg;
    private final String trace;

    public RxCompatException() {
        this(DEFAULT_CODE, "请求失败", null, null, null);
    }

    public RxCompatException(int code, String message, String originMsg, String trace, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.originMsg = originMsg == null ? message : originMsg;
        this.trace = trace == null ? "" : trace;
    }

    public int getCode() {
        return code;
    }

    /** The message as the server or the failing call gave it. */
    public String getOriginMsg() {
        return originMsg;
    }

    public String getTrace() {
        return trace;
    }

    public static RxCompatException of(Throwable e) {
        if (e instanceof RxCompatException) {
            return (RxCompatException) e;
        }
        if (e instanceof BizException) {
            BizException biz = (BizException) e;
            return new RxCompatException(biz.getErrCode(), biz.getMessage(), biz.getMessage(), biz.getTrace(), e);
        }
        if (e instanceof TickOutException) {
            String msg = ((TickOutException) e).getDetailMsg();
            return new RxCompatException(KICKOUT_CODE, msg, msg, null, e);
        }
        if (e instanceof IOException) {
            return new RxCompatException(DEFAULT_CODE, "网络连接失败，请稍后重试", e.getMessage(), null, e);
        }
        return new RxCompatException(DEFAULT_CODE, e.getMessage() == null ? e.toString() : e.getMessage(), null, null, e);
    }
}
