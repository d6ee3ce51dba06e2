// Stand-in for the Baidu OCR SDK (not served here): the fields read from a bank card picture.
package com.baidu.ocr.sdk.model;

import org.json.JSONObject;

import java.util.Map;

public class BankCardResult {
    public enum BankCardType { Unknown, Debit, Credit }

    private final Map<String, String> fields;

    public BankCardResult(Map<String, String> fields) {
        this.fields = fields;
    }

    public String getBankCardNumber() {
        return fields.get("bankCardNumber");
    }

    public String getBankName() {
        return fields.get("bankName");
    }

    /** "debit" / "credit" (any case) in the picture's fields; anything else is Unknown. */
    public BankCardType getBankCardType() {
        for (BankCardType type : BankCardType.values()) {
            if (type.name().equalsIgnoreCase(fields.get("bankCardType"))) return type;
        }
        return BankCardType.Unknown;
    }

    /** The fields as the JSON answer of the service. */
    public String getJsonRes() {
        return new JSONObject(fields).toString();
    }
}
