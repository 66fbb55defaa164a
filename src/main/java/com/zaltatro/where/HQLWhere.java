/*
 * Assembles the condition and ordering tail of an HQL query. builder writes an optional "where 1=1
 * " prefix, then the text of each added condition in insertion order, then an order-by clause.
 * Each condition carries its own AND/OR joiner, so the 1=1 prefix gives the first one something to
 * follow. The limits are only stored for callers to read through the getters, and builder never
 * writes them. Every fluent method returns this, so calls can be chained.
 */
package com.zaltatro.where;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HQLWhere implements MultiWhere {

    private boolean defaultWhere = false;
    private Long startLimt;
    private Long endLimit;
    private Map<String, Sort> order = new LinkedHashMap<String, Sort>();
    private List<IWhere> whereList = new ArrayList<IWhere>();

    @Override
    public MultiWhere defaultWhere() {
        this.defaultWhere = true;
        return this;
    }

    @Override
    public MultiWhere limit(Long start, Long end) {
        this.startLimt = start;
        this.endLimit = end;
        return this;
    }

    @Override
    public MultiWhere addWhere(IWhere where) {
        // Null is dropped, which is what in() and notIn() return for an empty value list.
        if (where != null) {
            whereList.add(where);
        }
        return this;
    }

    @Override
    public MultiWhere order(String field, Sort sort) {
        // Re-ordering a field that is already present replaces its direction but keeps its
        // original position in the LinkedHashMap.
        order.put(Where.checkField(field), sort);
        return this;
    }


    @Override
    public String builder() {
        StringBuilder whereBuilder = new StringBuilder();
        if (this.defaultWhere) {
            // Without this prefix the output starts with a joiner, e.g. " AND age ...", so the
            // caller must supply its own where clause.
            whereBuilder.append("where 1=1 ");
        }
        for (IWhere where : whereList) {
            // Appends through toString, which for Where and HQLWhere returns builder().
            whereBuilder.append(where);
        }

        if (!(order.isEmpty())) {
            whereBuilder.append(" order by ");
            for (Map.Entry<String, Sort> item : order.entrySet()) {
                whereBuilder.append(item.getKey()).append(" ")
                        .append(item.getValue()).append(", ");
            }
            // order("a", ASC) then order("b", DESC) produce " order by a ASC, b DESC, ", and
            // cutting 2 characters removes the trailing ", ".
            whereBuilder.setLength(whereBuilder.length() - 2);
        }
        return whereBuilder.toString();
    }

    public Long getStartLimt() {
        return startLimt;
    }

    public Long getEndLimit() {
        return endLimit;
    }

    @Override
    public String toString() {
        return this.builder();
    }

}
