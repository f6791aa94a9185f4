/*
 * Models a card-or-cash payment as a choice that has no tag of its own. getClassInfo passes a null
 * name with PseudoElement, so card or cash and the currency attribute sit directly inside the
 * enclosing element, such as an order. Both branches are marked Mandatory within the choice.
 */
package com.daltenex.ltxmllib8.sample;

import com.daltenex.ltxmllib8.AttributeInfo;
import com.daltenex.ltxmllib8.ElementInfo;
import com.daltenex.ltxmllib8.ParentElementInfo;
import com.daltenex.ltxmllib8.XmlElementGroupType;
import com.daltenex.ltxmllib8.XmlElementType;
import com.daltenex.ltxmllib8.data.ElementInfoPrim;

/** A pseudo element choice (card or cash) nested in a sequence, its attribute goes on the parent's element. */
public class Payment extends Bound {
    private String card;
    private Integer cash;
    private String currency;

    public String getCard() { return card; }
    public void setCard(String card) { this.card = card; }
    public Integer getCash() { return cash; }
    public void setCash(Integer cash) { this.cash = cash; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }

    /**
     * The null name goes with PseudoElement, since no element of its own is written for it.
     */
    protected ParentElementInfo getClassInfo() { return info(XmlElementGroupType.Choice, XmlElementType.PseudoElement, null); }

    /**
     * currency is bound through the same property-name get and set lookup as the child elements.
     */
    protected AttributeInfo[] getClassAttributeInfo() throws Exception {
        return new AttributeInfo[] { new AttributeInfo("currency", null, false, get("Currency"), set("Currency", String.class)) };
    }

    protected ElementInfo[] getClassElementInfo() throws Exception {
        return new ElementInfo[] { new ElementInfoPrim("card", get("Card"), set("Card", String.class), String.class, ElementInfo.Mandatory),
                new ElementInfoPrim("cash", get("Cash"), set("Cash", Integer.class), Integer.class, ElementInfo.Mandatory) };
    }
}
