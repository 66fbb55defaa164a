/*
 * Something that renders itself as a fragment of HQL query text through builder.
 */
package com.zaltatro.where;

public interface IWhere {

    public abstract String builder();
}
