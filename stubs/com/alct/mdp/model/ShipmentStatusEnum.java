// Stand-in for the AnLian shipment-reporting SDK's ShipmentStatusEnum (that SDK is not served):
// a shipment's states, in the order its events must come.
package com.alct.mdp.model;

public enum ShipmentStatusEnum {
    PICKUPED,
    UNLOADED,
    SIGNED,
    PODED
}
