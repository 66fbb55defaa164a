/*
 * Abstract serializable entity base whose toString reflectively prints every non-static,
 * non-transient field, superclass fields included, one field per line.
 */
package com.zaltatro.entity.base;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 实体基本类
 */
public abstract class SilverEntity implements Serializable {

    private static final long serialVersionUID = 2103380855940120116L;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
