/*
 * Holds one employee's own tipping settings as a row of box_shopper_employee_config: a lower and
 * an upper award amount and three short messages, for before a tip, a successful tip and a failed
 * tip. It is a plain JPA entity with field access, so the persistence provider reads and writes
 * the fields directly and the getters and setters serve other callers only; no method validates a
 * value or relates one field to another.
 */
package com.zaltatro.entity.shopper.employee;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 员工自带配置，包括打赏金额和打赏话术
 *
 */
@Entity
@Table(name = "box_shopper_employee_config")
@Access(AccessType.FIELD)
public class EmployeeConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null on a new object; the database identity column fills it on insert, and the provider
     * copies it back once the row is written.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    @Column(name = "employee_id", columnDefinition = "int(11)")
    private Integer employeeId;

    /**
     * Nothing keeps maxAwardAmount at or above minAwardAmount, and either may be null. Where the
     * table was built from this definition, double(20,2) keeps two decimals, so 5.678 is stored as
     * 5.68.
     */
    @Column(name = "max_award_amount", columnDefinition = "double(20,2)")
    private Double maxAwardAmount;

    @Column(name = "min_award_amount", columnDefinition = "double(20,2)")
    private Double minAwardAmount;

    /**
     * The three message columns are varchar(32) in the generated schema, and the setters accept
     * text of any length.
     */
    @Column(name = "before_gratuity_words",columnDefinition = "varchar(32)")
    private String beforeGratuityWords;

    @Column(name = "gratuity_success_words",columnDefinition = "varchar(32)")
    private String gratuitySuccessWords;

    @Column(name = "gratuity_fail_words",columnDefinition = "varchar(32)")
    private String gratuityFailWords;



    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Double getMaxAwardAmount() {
        return maxAwardAmount;
    }

    public void setMaxAwardAmount(Double maxAwardAmount) {
        this.maxAwardAmount = maxAwardAmount;
    }

    public Double getMinAwardAmount() {
        return minAwardAmount;
    }

    public void setMinAwardAmount(Double minAwardAmount) {
        this.minAwardAmount = minAwardAmount;
    }

    public String getBeforeGratuityWords() {
        return beforeGratuityWords;
    }

    public void setBeforeGratuityWords(String beforeGratuityWords) {
        this.beforeGratuityWords = beforeGratuityWords;
    }

    public String getGratuitySuccessWords() {
        return gratuitySuccessWords;
    }

    public void setGratuitySuccessWords(String gratuitySuccessWords) {
        this.gratuitySuccessWords = gratuitySuccessWords;
    }

    public String getGratuityFailWords() {
        return gratuityFailWords;
    }

    public void setGratuityFailWords(String gratuityFailWords) {
        this.gratuityFailWords = gratuityFailWords;
    }
}
