/*
 * JPA entity for the box_admin table that adds two columns to whatever Account maps, read and
 * written directly through fields because of field access.
 */
package com.zaltatro.entity;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "box_admin")
@Access(AccessType.FIELD)
public class Administrator extends Account {

    private static final long serialVersionUID = 1L;

    @Column(name="end_words")
    private String endWords;

    /**
     * Starts at 0 in Java, so a new row stores 0 unless the setter is called first.
     */
    @Column(name="is_reg_verify")
    private int isRegVerify = 0;

    public String getEndWords() {
        return endWords;
    }

    public void setEndWords(String endWords) {
        this.endWords = endWords;
    }

    public int getIsRegVerify() {
        return isRegVerify;
    }

    public void setIsRegVerify(int isRegVerify) {
        this.isRegVerify = isRegVerify;
    }
}
