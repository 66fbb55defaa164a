/*
 * Builder contract for combining conditions, ordering and limits, where each method returns the
 * builder for chaining.
 */
package com.zaltatro.where;

public interface MultiWhere extends IWhere {

    public MultiWhere defaultWhere();

    public MultiWhere limit(Long start, Long end);

    public MultiWhere addWhere(IWhere where);

    public MultiWhere order(String field, Sort sort);

}
