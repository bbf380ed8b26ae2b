package com.dalnorio.delhiford;

import java.io.Serializable;

/**
 * One insurance request as History reads it from the server's "insurance" array.
 */
public class InsuranceModel implements Serializable {
    private String insurance, car;

    public String getCar() {
        return car;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }
}
