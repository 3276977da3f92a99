/*
 * Serializable value/label pair; Lombok @Data adds accessors, equals and toString.
 */
package com.d.mobile.gogo.business.user;

import java.io.Serializable;

import lombok.Data;

@Data
public class GradeEntity implements Serializable {
    public String value;
    public String label;
}
