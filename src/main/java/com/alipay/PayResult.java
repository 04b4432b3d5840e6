package com.alipay;

/**
 * Reads the string that the Alipay SDK's PayTask.pay returns, made of "key={value}" parts joined
 * by ';', e.g. "resultStatus={9000};memo={};result={...}".
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix)) {
            return null;
        }
        int end = part.lastIndexOf("}");
        return end < prefix.length() ? null : part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
