package com.zaltatro.where;

import java.util.Arrays;

public class Where implements IWhere {
    private String joinKey;
    private String filed;
    private Operator operator;
    private Object value;

    public Where(String joinKey, String filed, Operator operator, Object value) {
        super();
        this.joinKey = joinKey;
        this.filed = filed;
        this.value = sensitiveFilter(value);
        this.operator = operator;
    }

    // strips quotes, semicolons and comment markers from string values
    private Object sensitiveFilter(Object object) {
        if (object == null) {
            return null;
        }
        if (String.class.isInstance(object)) {
            String str = (String) object;
            return str.replaceAll("([';])+|(--)+", "");
        } else {
            return object;
        }

    }

    @Override
    public String builder() {
        StringBuilder whereBuilder = new StringBuilder(" ");
        whereBuilder.append(this.joinKey).append(" ").append(this.filed)
                .append(" ").append(this.operator.getValue()).append(" ")
                .append(this.value).append(" ");
        return whereBuilder.toString();
    }

    public static WhereOperand AND(String filed) {
        return new WhereOperand("AND", filed);
    }

    public static WhereOperand OR(String filed) {
        return new WhereOperand("OR", filed);
    }

    public final static class WhereOperand {
        private String joinKey;
        private String field;

        private WhereOperand() {
        }

        public WhereOperand(String joinKey, String field) {
            this.joinKey = joinKey;
            this.field = field;
        }

        public Where like(String value) {
            return new Where(this.joinKey, this.field, Operator.lk, value);
        }

        public Where equal(Object value) {
            return new Where(this.joinKey, this.field, Operator.eq, value);
        }

        public Where notEqual(Object value) {
            return new Where(this.joinKey, this.field, Operator.ne, value);
        }

        public Where greatThan(Object value) {
            return new Where(this.joinKey, this.field, Operator.gt, value);
        }

        public Where greatEqualThan(Object value) {
            return new Where(this.joinKey, this.field, Operator.ge, value);
        }

        public Where lessThan(Object value) {
            return new Where(this.joinKey, this.field, Operator.lt, value);
        }

        public Where lessEqualThan(Object value) {
            return new Where(this.joinKey, this.field, Operator.le, value);
        }

        public Where in(Object... values) {
            if ((values == null) || (values.length == 0)) {
                return null;
            }
            String result = Arrays.toString(values).replace("[", "(")
                    .replace("]", ")");
            return new Where(this.joinKey, this.field, Operator.in, result);

        }

        public Where notIn(Object... values) {
            if ((values == null) || (values.length == 0)) {
                return null;
            }
            String result = Arrays.toString(values).replace("[", "(")
                    .replace("]", ")");
            return new Where(this.joinKey, this.field, Operator.nin, result);
        }

    }

    @Override
    public String toString() {
        return this.builder();
    }

}
