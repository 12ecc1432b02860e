// Stand-in for the AnLian shipment-reporting SDK's Goods (that SDK is not served): one line of
// the goods signed for.
package com.alct.mdp.model;

public class Goods {
    private int itemNo;
    private String goodsName;
    private int quantity;
    private int receivedQuantity;
    private String unit;

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReceivedQuantity(int receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
