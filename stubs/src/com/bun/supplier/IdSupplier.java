// Stand-in for the MSA OAID SDK com.bun.supplier.IdSupplier.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
