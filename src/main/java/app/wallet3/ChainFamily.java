package app.wallet3;

/** Chains grouped by how their accounts sign. */
public enum ChainFamily {
    NEAR
}
