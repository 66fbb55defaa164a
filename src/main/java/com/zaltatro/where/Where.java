/*
 * Models one HQL condition: a joiner, a field path, an operator and a value, all rendered as query
 * text. AND and OR create a WhereOperand, whose comparison methods pick the operator and build the
 * Where. The constructor validates the field against a name pattern and converts the value into
 * literal text immediately, so builder only has to concatenate. The result can be passed to
 * HQLWhere.addWhere or appended directly through toString.
 */
package com.zaltatro.where;

public class Where implements IWhere {
    private String joinKey;
    private String field;
    private Operator operator;
    private Object value;

    public Where(String joinKey, String field, Operator operator, Object value) {
        super();
        this.joinKey = joinKey;
        this.field = checkField(field);
        // Only the field and value are checked or converted; a null operator fails later in
        // builder.
        this.value = sensitiveFilter(value);
        this.operator = operator;
    }

    // a string becomes a quoted HQL literal (quotes doubled, backslashes escaped for MySQL), an array a list of values
    private static Object sensitiveFilter(Object object) {
        // A null value stays null, and builder then writes the text "null".
        if (object == null) {
            return null;
        }
        if (object instanceof Object[]) {
            StringBuilder list = new StringBuilder("(");
            for (Object item : (Object[]) object) {
                // A length of 1 means only "(" has been written, so the first item gets no
                // separator; e.g. {1, "x"} gives "(1, 'x')", and nested arrays recurse.
                list.append(list.length() > 1 ? ", " : "").append(sensitiveFilter(item));
            }
            return list.append(")").toString();
        }
        if (String.class.isInstance(object)) {
            String str = (String) object;
            // E.g. it's becomes 'it''s', and a\b becomes 'a\\b'.
            return "'" + str.replace("\\", "\\\\").replace("'", "''") + "'";
        } else {
            // Numbers and other non-string values pass through and are later written with their
            // toString.
            return object;
        }

    }

    // a field or sort key is an HQL path: letters, digits, '_' and '.'
    static String checkField(String field) {
        // The whole string must match, so "user.name" passes, while "", null or "name desc" throw.
        if (field == null || !field.matches("[\\w.]+")) {
            throw new IllegalArgumentException("not a field: " + field);
        }
        return field;
    }

    @Override
    public String builder() {
        // The leading and trailing spaces let fragments be concatenated directly, with the
        // operator's getValue text placed between the field and the value.
        StringBuilder whereBuilder = new StringBuilder(" ");
        whereBuilder.append(this.joinKey).append(" ").append(this.field)
                .append(" ").append(this.operator.getValue()).append(" ")
                .append(this.value).append(" ");
        return whereBuilder.toString();
    }

    public static WhereOperand AND(String field) {
        return new WhereOperand("AND", field);
    }

    public static WhereOperand OR(String field) {
        return new WhereOperand("OR", field);
    }

    /**
     * Holds the joiner and the field until a comparison method chooses the operator and value, so
     * an invalid field throws only at that call.
     */
    public final static class WhereOperand {
        private String joinKey;
        private String field;

        private WhereOperand() {
        }

        public WhereOperand(String joinKey, String field) {
            this.joinKey = joinKey;
            this.field = field;
        }

        /**
         * The value is quoted as it is and no wildcard characters are added, so the caller must
         * include them.
         */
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
            // Returning null makes HQLWhere.addWhere drop the condition, so an empty list removes
            // the filter instead of rendering "()".
            if ((values == null) || (values.length == 0)) {
                return null;
            }
            return new Where(this.joinKey, this.field, Operator.in, values);

        }

        public Where notIn(Object... values) {
            // As in in(), an empty list yields null, and the condition is dropped.
            if ((values == null) || (values.length == 0)) {
                return null;
            }
            return new Where(this.joinKey, this.field, Operator.nin, values);
        }

    }

    @Override
    public String toString() {
        return this.builder();
    }

}
