package com.talvetra.momo.mulog;

/**
 * A business whose logs are kept apart; override getBusinessName or its short name b.
 */
public abstract class AbsLogBusiness {
    public String getBusinessName() {
        return b();
    }

    public String b() {
        return getBusinessName();
    }
}
