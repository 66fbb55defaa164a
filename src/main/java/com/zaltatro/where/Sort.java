/*
 * Sort directions whose constant names are written as they are into the HQL order-by clause.
 */
package com.zaltatro.where;

public enum Sort {

    DESC, ASC;
}
