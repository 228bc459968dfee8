/*
 * Pairs a result callback with its contract, so the lifecycle observer can store both under one
 * key in the registry's callbacks map.
 */
package app.result;

import contracts.ResultContract;

public final class ContractHolder {

    public final ResultCallback callback;
    public final ResultContract contract;

    public ContractHolder(ResultCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
