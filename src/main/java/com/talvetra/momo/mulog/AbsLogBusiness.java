package com.talvetra.momo.mulog;

/**
 * A business whose logs MULog sends; its name tags every log.
 */
public abstract class AbsLogBusiness {
    public abstract String getBusinessName();
}
