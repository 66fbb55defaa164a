/*
 * Maps short operator names to the SQL operator text used when building where conditions.
 */
package com.zaltatro.where;

/**
 * where条件的运算符
 */
public enum Operator {

    lk("like"), eq("="), ne("<>"), gt(">"), ge(">="), lt("<"), le("<="), in("in"), nin("not in");

    private String value;

    private Operator(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
