package com.syrovio.common_library.bean;

import java.util.Map;

/**
 * The pay SDK's result map read into its two parts the pay screen checks: resultStatus ("9000"
 * when paid) and result, the signed answer to verify.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A missing key leaves its field null, so check for null before comparing the status.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
