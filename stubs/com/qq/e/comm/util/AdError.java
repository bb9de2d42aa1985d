// Stand-in for the YLH ad SDK, which can't be had here: only the members that the library calls.
package com.qq.e.comm.util;

public class AdError {
    /**
     * The stand-in's only failure: a request with an empty position id.
     */
    public static final int NO_POSITION_ID = 5001;
    public static final String NO_POSITION_ID_MESSAGE = "no ad: the position id is empty";

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
